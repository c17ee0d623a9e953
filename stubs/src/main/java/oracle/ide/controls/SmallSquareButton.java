// Stand-in for the IDE host: type oracle.ide.controls.SmallSquareButton, members the project calls only.
package oracle.ide.controls;

public class SmallSquareButton extends javax.swing.JComponent {
    public SmallSquareButton(javax.swing.Icon a0, String a1) {
    }
    public void addActionListener(java.awt.event.ActionListener a0) {}
}
