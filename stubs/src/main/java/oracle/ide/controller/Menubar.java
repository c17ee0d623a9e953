// Stand-in for the IDE host: oracle.ide.controller.Menubar, the main window's menu bar and the maker of action menu items.
package oracle.ide.controller;

import java.awt.Component;
import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public class Menubar {
    private final JMenuBar _bar;

    public Menubar(JMenuBar bar) {
        _bar = bar;
    }
    public JMenuBar getJMenuBar() { return _bar; }

    /** A top-level menu of the bar, made on first use; its items' actions are updated each time it opens. */
    public JMenu getMenu(String name) {
        for (int i = 0; i < _bar.getMenuCount(); i++) {
            if (_bar.getMenu(i).getText().equals(name)) return _bar.getMenu(i);
        }
        JMenu menu = createSubMenu(name, null);
        _bar.add(menu);
        return menu;
    }
    /**
     * This stub ignores the section argument and appends the item at the end of the menu, unlike
     * the IDE's Menubar, which places the item within the given section of that menu.
     */
    public void add(JMenuItem item, Object menu, Object section) {
        ((JMenu) menu).add(item);
    }
    public JMenuItem createMenuItem(oracle.ide.controls.ToggleAction action) {
        JMenuItem item = Boolean.TRUE.equals(action.getValue("Radio")) ? new JRadioButtonMenuItem(action)
                       : action.getValue(oracle.ide.controls.ToggleAction.STATE) != null ? new JCheckBoxMenuItem(action) : new JMenuItem(action);
        if (item instanceof JRadioButtonMenuItem || item instanceof JCheckBoxMenuItem) {
            item.setSelected(action.getState());
            action.addPropertyChangeListener(e -> item.setSelected(action.getState()));
        }
        return item;
    }

    public JMenu createSubMenu(Object label, String mnemonic) {
        JMenu menu = new JMenu(String.valueOf(label));
        if (mnemonic != null && !mnemonic.isEmpty()) menu.setMnemonic(mnemonic.charAt(0));
        menu.addMenuListener(new MenuListener() {
            public void menuSelected(MenuEvent e) { updateActions(menu.getPopupMenu()); }
            public void menuDeselected(MenuEvent e) { }
            public void menuCanceled(MenuEvent e) { }
        });
        return menu;
    }

    /** Makes the popup update its items' actions each time it opens. */
    public static void updateOnShow(JPopupMenu popup) {
        popup.addPopupMenuListener(new PopupMenuListener() {
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) { updateActions(popup); }
            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) { }
            public void popupMenuCanceled(PopupMenuEvent e) { }
        });
    }
    static void updateActions(JPopupMenu popup) {
        for (Component c : popup.getComponents()) {
            if (c instanceof JMenuItem) {
                Action a = ((JMenuItem) c).getAction();
                if (a instanceof IdeAction) ((IdeAction) a).updateAction();
            }
        }
    }
}
