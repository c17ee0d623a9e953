// Stand-in for the IDE host: type oracle.ide.controls.DescriptionScrollPane, members the project calls only.
package oracle.ide.controls;

public class DescriptionScrollPane extends javax.swing.JComponent {
    public DescriptionScrollPane() {
    }
    public javax.swing.JComponent getLabelComponent() { throw new UnsupportedOperationException(); }
    public void setText(String a0) {}
}
