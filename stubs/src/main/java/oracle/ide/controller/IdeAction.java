// Stand-in for the IDE host: type oracle.ide.controller.IdeAction, members the project calls only.
package oracle.ide.controller;

public class IdeAction extends oracle.ide.controls.ToggleAction {
    public static final Object ACCELERATOR_KEY = new Object();
    public static void addController(int a0, oracle.ide.controller.Controller a1) {}
    public static oracle.ide.controller.IdeAction find(int a0) { throw new UnsupportedOperationException(); }
    public static oracle.ide.controller.IdeAction get(int a0) { throw new UnsupportedOperationException(); }
    public static oracle.ide.controller.IdeAction get(int a0, Object a1, String a2, Object a3, Object a4, javax.swing.Icon a5, Object a6, boolean a7) { throw new UnsupportedOperationException(); }
    public static oracle.ide.controller.IdeAction getEnabled(int a0, String a1) { throw new UnsupportedOperationException(); }
    public static oracle.ide.controller.IdeAction getEnabled(int a0, String a1, Object a2) { throw new UnsupportedOperationException(); }
    public static oracle.ide.controller.IdeAction newLocalAction(int a0, oracle.ide.view.View a1) { throw new UnsupportedOperationException(); }
    public void addController(oracle.jdevimpl.rescat2.ResCatControllerImpl a0) {}
    public int getCommandId() { throw new UnsupportedOperationException(); }
    public Object getValue(String a0) { throw new UnsupportedOperationException(); }
    public void putValue(Object a0, Object a1) {}
    public void setEnabled(boolean a0) {}
    public void setState(boolean a0) {}
}
