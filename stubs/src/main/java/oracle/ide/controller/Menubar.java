// Stand-in for the IDE host: type oracle.ide.controller.Menubar, members the project calls only.
package oracle.ide.controller;

public class Menubar {
    public void add(javax.swing.JMenuItem a0, Object a1, Object a2) {}
    public javax.swing.JMenuItem createMenuItem(oracle.ide.controller.IdeAction a0) { throw new UnsupportedOperationException(); }
    public javax.swing.JMenu createSubMenu(Object a0, String a1) { throw new UnsupportedOperationException(); }
}
