// Stand-in for the IDE host: type oracle.ide.panels.DefaultTraversablePanel, members the project calls only.
package oracle.ide.panels;

public class DefaultTraversablePanel {
    public DefaultTraversablePanel() {
    }
    public void add(javax.swing.JComponent a0, java.awt.Component a1) {}
    public java.awt.Component gbc(int a0, int a1, int a2, int a3, double a4, double a5, int a6, int a7, java.awt.Insets a8) { throw new UnsupportedOperationException(); }
    public void onEntry(oracle.ide.panels.TraversableContext a0) {}
    public void onExit(oracle.ide.panels.TraversableContext a0) {}
    public void setHelpID(String a0) {}
    public void setLayout(java.awt.GridBagLayout a0) {}
}
