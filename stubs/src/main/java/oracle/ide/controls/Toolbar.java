// Stand-in for the IDE host: type oracle.ide.controls.Toolbar, members the project calls only.
package oracle.ide.controls;

public class Toolbar extends javax.swing.JComponent {
    public Toolbar() {
    }
}
