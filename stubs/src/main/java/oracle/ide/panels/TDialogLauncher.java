// Stand-in for the IDE host: type oracle.ide.panels.TDialogLauncher, members the project calls only.
package oracle.ide.panels;

public class TDialogLauncher {
    public TDialogLauncher(Object a0, String a1, oracle.ide.panels.DefaultTraversablePanel a2, oracle.ide.util.Namespace a3) {
    }
    public oracle.bali.ewt.dialog.JEWTDialog initDialog() { throw new UnsupportedOperationException(); }
    public boolean showDialog() { throw new UnsupportedOperationException(); }
}
