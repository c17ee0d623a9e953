// Stand-in for the IDE host: type oracle.ide.controls.WaitCursor, members the project calls only.
package oracle.ide.controls;

public class WaitCursor {
    public void hide() {}
    public void show() {}
}
