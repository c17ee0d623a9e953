// Stand-in for the IDE host: type oracle.ide.controls.MenuToolButton, members the project calls only.
package oracle.ide.controls;

public class MenuToolButton extends javax.swing.JComponent {
    public MenuToolButton(oracle.ide.controller.IdeAction a0) {
    }
    public void addPopupItem(oracle.ide.controller.IdeAction a0) {}
}
