// Stand-in for the IDE host: type oracle.ide.panels.DialogCallbacks, members the project calls only.
package oracle.ide.panels;

public class DialogCallbacks {
    public void enableOKButton(boolean a0) {}
}
