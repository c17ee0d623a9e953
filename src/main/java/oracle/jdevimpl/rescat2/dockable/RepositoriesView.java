/*
 * Tree view of repositories rooted at the RepositoriesRootNode singleton, shown as the
 * Repositories drawer. Its constructor registers this view's controller for the advanced search
 * command. The context menu comes from the selected node when it supplies actions, otherwise from
 * ResCatController's defaults for the node's class. Any selection other than exactly one node gets
 * a fixed pair of ids.
 */
package oracle.jdevimpl.rescat2.dockable;

import oracle.ide.controller.IdeAction;
import oracle.ide.controls.ToggleAction;
import oracle.ide.help.HelpInfo;
import oracle.ide.layout.ViewId;
import oracle.ide.model.Element;
import oracle.jdeveloper.rescat2.ResCatController;
import oracle.jdeveloper.rescat2.dockable.AbstractConnView;
import oracle.jdeveloper.rescat2.dockable.ActionProvider;
import oracle.jdeveloper.rescat2.nodes.RepositoriesRootNode;
import oracle.jdeveloper.rescat2.nodes.RescatContext;
import oracle.jdeveloper.rescat2.res.ResCat;

/**
 * View of repositories.<p>
 */
public final class RepositoriesView extends AbstractConnView {
    /**
     * Name part of the view id, giving the full id string "RESCAT2.RESCAT2_REPOS". matchesViewId
     * compares only this name.
     */
    private static final String VIEW_ID = "RESCAT2_REPOS";

    /**
     * Whether id matches repositories view.

     * @param viewId id
     * @return whether matches connections view
     */
    public static boolean matchesViewId(ViewId viewId) {
        return VIEW_ID.equals(viewId.getName());
    }

    /**
     * Constructor.<p>
     *
     * Adds an action controller.
     */
    public RepositoriesView() {
        super(CatFactory.VIEW_TYPE + '.' + VIEW_ID);
        // Each new instance adds another registration. CatFactory.repositoriesView creates only
        // one instance, so through it this runs once.
        IdeAction.addController(ResCatController.ADVANCED_SEARCH_ID, getController());
    }

    protected Element rootNode() {
        return RepositoriesRootNode.getInstance();
    }

    protected String emptyTipText() { 
        return ResCat.getString(ResCat.REPOSITORIES_VIEW_EMPTY_TEXT); 
    }

    /**
     * Help info location.
     *
     * @return help info
     */
    public HelpInfo getHelpInfo() {
        return new HelpInfo("f1_rpconnections_html");
    }

    protected ToggleAction[] getContextMenuActions() {
        Element[] selection = getSelection();
        if (selection != null && selection.length == 1) {
            Element nodeSelected = selection[0];
            if(nodeSelected instanceof ActionProvider) {
                return ((ActionProvider)nodeSelected).getActions( resCatController(), getController() );
            } 
            // A node that is not an action provider falls back to default actions looked up by its
            // runtime class.
            return resCatController().getDefaultActions(nodeSelected.getClass(), true);
        } 
        // Reached for no selection as well as for several, since a null or empty selection fails
        // the check above.
        return id2Action(multipleNodeSelectedMenuActionIds());
    }

    private int[] multipleNodeSelectedMenuActionIds() {
        return new int[] { 20,
               56 
            };
    }

    /**
     * Gets rescat context.
     *
     * @return rescat context
     */
    protected RescatContext rescatContext() {
        return RescatContext.getInstance();
    }

    public String getTabName() {
        return ResCat.getString(ResCat.ACCORDION_REPOSITORIES);
    }
}
