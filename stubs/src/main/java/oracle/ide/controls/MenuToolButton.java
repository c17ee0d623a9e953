// Stand-in for the IDE host: oracle.ide.controls.MenuToolButton, a tool button that drops down a menu of actions;
// components added to it go into that menu.
package oracle.ide.controls;

import java.awt.Component;
import javax.swing.JButton;
import javax.swing.JPopupMenu;
import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.Menubar;

public class MenuToolButton extends JButton {
    private final JPopupMenu _popup = new JPopupMenu();

    public MenuToolButton(IdeAction action) {
        super(String.valueOf(action.getValue(javax.swing.Action.NAME)) + " \u25BE", (javax.swing.Icon) action.getValue(javax.swing.Action.SMALL_ICON));
        Menubar.updateOnShow(_popup);
        addActionListener(e -> _popup.show(this, 0, getHeight()));
    }
    public void addPopupItem(IdeAction action) { _popup.add(Ide.getMenubar().createMenuItem(action)); }
    public Component add(Component c) { return _popup.add(c); }
    /** The drop-down menu. */
    public JPopupMenu getPopupMenu() { return _popup; }
}
