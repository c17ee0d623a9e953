// Stand-in for the IDE host: type oracle.ide.controls.JWrappedLabel, members the project calls only.
package oracle.ide.controls;

public class JWrappedLabel extends javax.swing.JComponent {
    public JWrappedLabel() {
    }
    public JWrappedLabel(String a0) {
    }
    public void setText(String a0) {}
}
