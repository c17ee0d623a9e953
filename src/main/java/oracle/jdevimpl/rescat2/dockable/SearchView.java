/*
 * Shows search results as a tree in a drawer of the catalog window. showSearchResults stores the
 * search parameters, puts this view back as the first, expanded drawer and copies the result's
 * children into a private container that serves as the tree root. A non-null _searchParams marks a
 * search as shown, and the controller enables refine and save based on it. ControllerImpl handles
 * refine, new, save and discard and passes every other command to the base tree view's controller.
 * hideResults empties the tree, clears the parameters and removes the drawer.
 */
package oracle.jdevimpl.rescat2.dockable;

import java.util.Iterator;

import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.ToggleAction;
import oracle.ide.docking.DrawerConfig;
import oracle.ide.docking.DrawerWindow;
import oracle.ide.help.HelpInfo;
import oracle.ide.layout.ViewId;
import oracle.ide.model.DefaultContainer;
import oracle.ide.model.Element;
import oracle.ide.model.UpdateMessage;
import oracle.jdeveloper.rescat2.ResCatController;
import oracle.jdeveloper.rescat2.dockable.AbstractBaseTreeView;
import oracle.jdeveloper.rescat2.nodes.CatalogContextNode;
import oracle.jdeveloper.rescat2.nodes.DirContextNode;
import oracle.jdeveloper.rescat2.nodes.RepositoriesRootNode;
import oracle.jdeveloper.rescat2.nodes.RescatContext;
import oracle.jdeveloper.rescat2.res.ResCat;
import oracle.jdeveloper.rescat2.util.NodesUtil;
import oracle.jdevimpl.rescat2.dialogs.savesearch.SaveSearchDialog;
import oracle.jdevimpl.rescat2.search.SearchParameters;

/**
 * This Dockable view contains the results of a search.
 */
public class SearchView extends AbstractBaseTreeView {
    /**
     * Matched only against the name of a ViewId; the superclass receives the prefixed form.
     */
    private static final String VIEW_ID = "RESCAT2_SEARCH_VIEW";

    public static boolean matchesViewId(ViewId viewId) {
        return VIEW_ID.equals(viewId.getName());
    }

    private class ControllerImpl implements Controller {

        // ---Controller interface impl-------------------------------------------------
        public boolean handleEvent(IdeAction action, Context context) {
            // Checks run in the order refine, new, save, discard; an id that none claims goes to
            // the base class controller.
            if (refineSearchEventHandled(action)) return true;
            if (newSearchEventHandled(action)) return true;
            if (saveSearchEventHandled(action)) return true;
            if (discardResultsEventHandled(action)) return true;
            return parentController().handleEvent(action, context);
        }


        private boolean discardResultsEventHandled(IdeAction action) {
            if (!discardResultsAction(action)) return false;

            onDiscardSearchResults(true);
            return true;
        }

        private boolean saveSearchEventHandled(IdeAction action) {
            if (!saveSearchAction(action)) return false;

            onSaveSearch(true);
            return true;
        }

        private boolean newSearchEventHandled(IdeAction action) {
            if (!newSearchAction(action)) return false;

            onNewSearch();
            return true;
        }

        private boolean refineSearchEventHandled(IdeAction action) {
            if (!refineSearchAction(action)) return false;

            onRefineSearch();
            return true;
        }

        public boolean update(IdeAction action, Context context) {
            if (refineSearchUpdateHandled(action)) return true;
            if (newSearchUpdateHandled(action)) return true;
            if (saveSearchUpdateHandled(action)) return true;
            if (discardResultsUpdateHandled(action)) return true;
            return parentController().update(action, context);
        }

        private boolean discardResultsUpdateHandled(IdeAction action) {
            if (!discardResultsAction(action)) return false;

            // onDiscardSearchResults(false) returns true without acting, so discard is always
            // enabled, even when no results are shown.
            action.setEnabled(onDiscardSearchResults(false));
            return true;
        }

        private boolean saveSearchUpdateHandled(IdeAction action) {
            if (!saveSearchAction(action)) return false;

            // Runs the save checks without opening the dialog; the action is enabled only when
            // every check passes.
            action.setEnabled(onSaveSearch(false));
            return true;
        }

        private boolean newSearchUpdateHandled(IdeAction action) {
            if (!newSearchAction(action)) return false;

            action.setEnabled(true);
            return true;
        }

        private boolean refineSearchUpdateHandled(IdeAction action) {
            if (!refineSearchAction(action)) return false;

            // Refine is possible only while a search is shown, that is, between showSearchResults
            // and hideResults.
            if (_searchParams != null) {
                action.setEnabled(true);
            } else {
                action.setEnabled(false);
            }
            return true;
        }

        private boolean refineSearchAction(IdeAction action) {
            return action.getCommandId() == ResCatController.REFINE_SEARCH_ID;
        }

        private boolean newSearchAction(IdeAction action) {
            return action.getCommandId() == ResCatController.NEW_SEARCH_ID;
        }

        private boolean saveSearchAction(IdeAction action) {
            return action.getCommandId() == ResCatController.SAVE_SEARCH_ID;
        }

        private boolean discardResultsAction(IdeAction action) {
            return action.getCommandId() == ResCatController.DISCARD_SEARCH_RESULTS_ID;
        }
    }    

    /**
     * Private container holding the result children; rootNode() hands it to the base tree view and
     * it is refilled on each search.
     */
    private final DefaultContainer _rootNode = new DefaultContainer() {
    };
    private final Controller controller = new ControllerImpl();
    /**
     * Parameters of the search now shown; null when none is shown.
     */
    private SearchParameters _searchParams = null;

    public SearchView() {
        super("RESCAT2.RESCAT2_SEARCH_VIEW");
    }
    
    /**
     * Calls the base class controller directly, because getController() is overridden to return
     * this view's controller and would loop back here.
     */
    private Controller parentController() {
        return super.getController();
    }
    
    private void onRefineSearch() {
        addinController.whenRefineSearch(_searchParams);
    }

    /**
     * With perform false it only answers whether saving is possible; with true it also runs the
     * dialog. Saving needs parameters with a search root, at least one result, and, for a
     * DirContextNode root, an enclosing repository root node.
     */
    private boolean onSaveSearch(boolean perform) {
        // verify something to save
        Element searchRoot = _searchParams == null ? null : _searchParams.getSearchRoot();
        if (searchRoot == null) return false;
        
        if (!rootNodeHasChildren()) return false; 

        // can't do dynamic folders in file system
        if ((searchRoot instanceof DirContextNode) && (NodesUtil.getRepositoryRootNode(searchRoot) == null)) return false;
        
        // needed to perform action
        if (!perform) return true;

        SaveSearchDialog dialog = new SaveSearchDialog();
        // The dynamic-folder option is offered only when the search root lies under a repository
        // root node.
        dialog.setDynamicFolderEnabled(NodesUtil.getRepositoryRootNode(searchRoot) != null );
        // A cancelled dialog still returns true, because the action itself was available.
        if (!dialog.runDialog(getGUI())) return true;
        CatalogContextNode catalogNode = dialog.getCatalogNode();
        if (catalogNode != null) {
            String folderName = dialog.getFolderName();
            // A dynamic folder saves the search parameters; otherwise the result elements now in
            // _rootNode are saved under the chosen folder name. If no catalog node is chosen,
            // nothing is saved.
            if (dialog.isDynamicFolder()) {
                catalogNode.saveSearchResults(_searchParams, folderName);
            } else {
                catalogNode.saveSearchResults(_rootNode, folderName);
            }
        }
        
        return true;
    }

    private boolean onNewSearch() {
        // Always starts from the repositories root node, not from the root of the last search.
        addinController.whenAdvancedSearch(RepositoriesRootNode.getInstance());
        return true;
        
    }

    private boolean rootNodeHasChildren() {
        // True as soon as the result container holds one child.
        return rootNode().getChildren().hasNext();
    }

    private boolean onDiscardSearchResults(boolean perform) {
        if (!perform) return true;
        hideResults();
        return true;
    }

    protected Element rootNode() {
        return _rootNode;
    }

    protected String emptyTipText() {
        return ResCat.getString(ResCat.SEARCH_VIEW_EMPTY_TEXT);
    }

    protected ToggleAction[] getContextMenuActions() {
        return id2Action(array(ResCatController.ADD_TO_CATALOG_ID, -1,
                          ResCatController.REFINE_SEARCH_ID, ResCatController.NEW_SEARCH_ID,
                          ResCatController.SAVE_SEARCH_ID, ResCatController.DISCARD_SEARCH_RESULTS_ID,
                          56));
    }

    public HelpInfo getHelpInfo() {
        return new HelpInfo("f1_rpsearchresults_html");
    }

    public Controller getController() {
        return controller;
    }

    public void showSearchResults(SearchParameters params, Element results) {
        // Parameters are stored before the drawer is shown and filled, so the controller's update
        // checks see the new search.
        _searchParams = params;
        beAddedAsExpandedDrawer();
        rootNode(results);
    }

    private void beAddedAsExpandedDrawer() {
        DrawerWindow drawerWindow = CatFactory.drawerWindow();
        // Removing the drawer first keeps a repeated search from adding the view twice; index 0
        // puts it first among the drawers, and it is expanded after it is added.
        drawerWindow.removeIfPresent(this);
        DrawerConfig config = new DrawerConfig(ResCat.getString(ResCat.SEARCH_VIEW_TITLE));
        config.index(0);
        drawerWindow.addDrawer(this, config);
        drawerWindow.expand(this);
    }

    public void hideResults() {
        // Clears results and parameters before removing the drawer, so refine and save are
        // disabled afterwards.
        rootNode(null);
        _searchParams = null;
        DrawerWindow drawerWindow = CatFactory.drawerWindow();
        drawerWindow.removeIfPresent(this);
    }

    protected RescatContext rescatContext() {
        return RescatContext.getInstance();
    }

    /**
     * Old results are removed even when the new root is null, which is how hideResults empties the
     * tree. The given element's children are added to the private container, not the element
     * itself, and one structure-changed message follows the whole batch.
     */
    private void rootNode(Element newRootNode) {

        _rootNode.removeAll(true);
        if (newRootNode == null) return;
        Iterator children = newRootNode.getChildren();
        while (children.hasNext()) {
            _rootNode.add((Element)children.next(), false);
        }
        UpdateMessage.fireStructureChanged(_rootNode);
    }
}
