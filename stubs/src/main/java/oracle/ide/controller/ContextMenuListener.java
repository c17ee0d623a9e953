// Stand-in for the IDE host: oracle.ide.controller.ContextMenuListener, fills a context menu before it shows and
// answers its default (double-click) action.
package oracle.ide.controller;

import oracle.ide.Context;

public interface ContextMenuListener {
    boolean handleDefaultAction(Context context);
    void menuWillHide(ContextMenu menu);
    void menuWillShow(ContextMenu menu);
}
