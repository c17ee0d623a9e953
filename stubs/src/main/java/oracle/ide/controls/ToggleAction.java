// Stand-in for the IDE host: type oracle.ide.controls.ToggleAction, members the project calls only.
package oracle.ide.controls;

public class ToggleAction {
    public Object getValue(String a0) { throw new UnsupportedOperationException(); }
    public void putValue(String a0, float a1) {}
}
