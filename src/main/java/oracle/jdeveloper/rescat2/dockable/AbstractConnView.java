/*
 * Replaces the view's controller so connection views handle advanced search and export, and sends
 * everything else to the controller the superclass supplies. Advanced search runs only when the
 * context's view is the repositories view; in any other view handleEvent falls through, and the
 * superclass controller gets the command. Export always goes to the add-in controller, and update
 * reports both commands as handled without changing their enabled state.
 */
package oracle.jdeveloper.rescat2.dockable;

import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.view.View;
import oracle.jdeveloper.rescat2.ResCatController;
import oracle.jdevimpl.rescat2.dockable.CatFactory;

public abstract class AbstractConnView extends AbstractBaseTreeView {
    private class ControllerImpl implements Controller {
        @Override
        public boolean handleEvent(IdeAction action, Context context) {
            if (advancedSearchEventHandled(action, context))
                return true;
            if (exportEventHandled(action, context))
                return true;
            return parentController().handleEvent(action, context);
        }
        
        private boolean advancedSearchEventHandled(IdeAction action, Context context) {
            if (!isAdvancedSearchAction(action))
                return false;
            View view = context.getView();
            // Returning false for other views lets the command reach the export check and then the
            // superclass controller.
            if (view.equals(CatFactory.repositoriesView())) {
                addinController.whenAdvancedSearch(tree());
                return true;
            }
            return false;
        }
        
        private boolean exportEventHandled(IdeAction action, Context context) {
            if (!isExportAction(action))
                return false;
            addinController.whenExport(context, true);
            return true;
        }
        
        @Override
        public boolean update(IdeAction action, Context context) {
            if (advancedSearchUpdateHandled(action))
                return true;
            if (exportUpdateHandled(action))
                return true;
            return parentController().update(action, context);
        }
        
        private boolean advancedSearchUpdateHandled(IdeAction action) {
            if (!isAdvancedSearchAction(action))
                return false;
            return true;
        }
        
        private boolean exportUpdateHandled(IdeAction action) {
            if (!isExportAction(action))
                return false;
            return true;
        }

        private boolean isAdvancedSearchAction(IdeAction action) {
            return action.getCommandId() == ResCatController.ADVANCED_SEARCH_ID;
        }
        
        private boolean isExportAction(IdeAction action) {
            return action.getCommandId() == ResCatController.EXPORT_ID;
        }
    }
    
    /**
     * Created once per view and returned by every getController call.
     */
    private final Controller controller = new ControllerImpl();
    
    public AbstractConnView(String viewId) {
        super(viewId);
    }
    
    /**
     * Gives ControllerImpl the inherited controller, since getController below returns
     * ControllerImpl itself.
     */
    private Controller parentController() {
        return super.getController();
    }

    @Override
    public Controller getController() {
        return controller;
    }
}
