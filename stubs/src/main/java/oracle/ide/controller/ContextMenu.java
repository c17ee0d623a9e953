// Stand-in for the IDE host: type oracle.ide.controller.ContextMenu, members the project calls only.
package oracle.ide.controller;

public class ContextMenu {
    public ContextMenu() {
    }
    public void add(javax.swing.JMenuItem a0) {}
    public void addContextMenuListener(Object a0) {}
    public javax.swing.JMenuItem createMenuItem(Object a0, int a1) { throw new UnsupportedOperationException(); }
}
