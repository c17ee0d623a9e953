// Stand-in for the IDE host: type oracle.ide.Ide, members the project calls only.
package oracle.ide;

public class Ide {
    public static int createCmdID(String a0) { throw new UnsupportedOperationException(); }
    public static oracle.ide.model.Workspace getActiveWorkspace() { throw new UnsupportedOperationException(); }
    public static oracle.ide.keyboard.KeyStrokeContextRegistry getKeyStrokeContextRegistry() { throw new UnsupportedOperationException(); }
    public static javax.swing.JFrame getMainWindow() { throw new UnsupportedOperationException(); }
    public static oracle.ide.controller.Menubar getMenubar() { throw new UnsupportedOperationException(); }
    public static oracle.ide.controls.WaitCursor getWaitCursor() { throw new UnsupportedOperationException(); }
    public static String getWorkDirectory() { throw new UnsupportedOperationException(); }
    public static java.util.List getWorkspaces() { throw new UnsupportedOperationException(); }
}
