/*
 * Handles two resource-catalog commands in connection dockables and passes every other command to
 * the superclass. update always reports advanced search and export as handled, and handleEvent
 * runs advanced search on the tree and consumes export without acting.
 */
package oracle.jdeveloper.rescat2.dockable;

import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.jdeveloper.rescat2.ResCatController;

public abstract class AbstractConnDockable extends AbstractBaseTreeDockable {
    public AbstractConnDockable(String viewId) {
        super(viewId);
    }
    
    @Override
    public boolean update(IdeAction action, Context context) {
        int commandId = action.getCommandId();
        if (commandId == ResCatController.ADVANCED_SEARCH_ID ||
                commandId == ResCatController.EXPORT_ID) {
            // Returning true without calling setEnabled leaves the action's enabled state as it
            // is.
            return true;
        }
        return super.update(action, context);
    }

    @Override
    public boolean handleEvent(IdeAction action, Context context) {
        int commandId = action.getCommandId();
        if (commandId == ResCatController.ADVANCED_SEARCH_ID) {
            _addinController.whenAdvancedSearch(getTree());
        } else if (commandId == ResCatController.EXPORT_ID) {
            // Export is consumed without doing anything
        } else {
            return super.handleEvent(action, context);
        }
        return true;
    }
}
