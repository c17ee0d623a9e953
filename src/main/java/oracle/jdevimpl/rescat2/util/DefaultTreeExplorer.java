/*
 * Tree explorer whose context menu is created on first request; every later call returns that
 * same, initially empty menu.
 */
package oracle.jdevimpl.rescat2.util;

import oracle.ide.controller.ContextMenu;
import oracle.ideimpl.explorer.BaseTreeExplorer;

public class DefaultTreeExplorer extends BaseTreeExplorer {

    public DefaultTreeExplorer() {

    }

    public ContextMenu getContextMenu() {
        if (_contextMenu == null) {
            _contextMenu = new ContextMenu();
        }
        return _contextMenu;
    }

    private ContextMenu _contextMenu;

}
