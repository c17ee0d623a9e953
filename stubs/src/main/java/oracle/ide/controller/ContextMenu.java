// Stand-in for the IDE host: oracle.ide.controller.ContextMenu, a popup filled by its listeners each time it opens.
package oracle.ide.controller;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import oracle.ide.Context;
import oracle.ide.Ide;

public class ContextMenu {
    private final List<ContextMenuListener> _listeners = new ArrayList<>();
    private final JPopupMenu _popup = new JPopupMenu();
    private Object _lastSection;

    public ContextMenu() {
        _popup.addPopupMenuListener(new PopupMenuListener() {
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) { }
            // an item chosen is performed after the popup closes: the view is let go once it has run
            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) { SwingUtilities.invokeLater(() -> IdeAction.menuView = null); }
            public void popupMenuCanceled(PopupMenuEvent e) { }
        });
    }
    public void addContextMenuListener(ContextMenuListener listener) {
        if (listener != null) _listeners.add(listener);
    }
    public JMenuItem createMenuItem(oracle.ide.controls.ToggleAction action, int ordinal) {
        return Ide.getMenubar().createMenuItem(action);
    }
    /** Adds an item; a change of its "menu-section-id" starts a new section after a separator. */
    public void add(JMenuItem item) {
        Object section = item.getClientProperty("menu-section-id");
        if (_popup.getComponentCount() > 0 && section != null && !section.equals(_lastSection)) _popup.addSeparator();
        _lastSection = section;
        _popup.add(item);
    }
    /**
     * Fills the menu from its listeners and shows it; nothing shows when they add no item. Its items act on the view
     * that is active now, wherever the focus goes before one is chosen.
     */
    public void show(Component invoker, int x, int y) {
        IdeAction.menuView = Ide.getActiveView();
        _popup.removeAll();
        _lastSection = null;
        for (ContextMenuListener l : _listeners) l.menuWillShow(this);
        if (_popup.getComponentCount() == 0) {
            IdeAction.menuView = null;
            return;
        }
        Menubar.updateActions(_popup);
        _popup.show(invoker, x, y);
    }
    /** The double-click action: the first listener that handles it wins. */
    public boolean handleDefaultAction(Context context) {
        for (ContextMenuListener l : _listeners) {
            if (l.handleDefaultAction(context)) return true;
        }
        return false;
    }
}
