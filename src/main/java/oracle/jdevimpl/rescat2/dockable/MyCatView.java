/*
 * Tree view of the catalogs under the MyCatalogsNode root, with context menus and delete handling.
 * Its controller intercepts command 20 and REMOVE_ID and routes them to deleteHandled. It passes
 * perform false during update, to enable or disable the action, and true when the action runs. All
 * other commands go to the controller the superclass provides. getContextMenuActions picks an id
 * array by the kind of the single selected node and turns it into actions through id2Action.
 * getGUI registers the resource catalog view's connection listeners before the tree component is
 * built.
 */
package oracle.jdevimpl.rescat2.dockable;

import java.awt.Component;
import java.text.MessageFormat;

import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.ToggleAction;
import oracle.ide.controls.elementtree.ElementTree;
import oracle.ide.controls.elementtree.ElementTreeNode;
import oracle.ide.help.HelpInfo;
import oracle.ide.layout.ViewId;
import oracle.ide.model.Element;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.rescat2.ResCatController;
import oracle.jdeveloper.rescat2.dockable.AbstractCatView;
import oracle.jdeveloper.rescat2.dockable.ActionProvider;
import oracle.jdeveloper.rescat2.nodes.CatalogContextNode;
import oracle.jdeveloper.rescat2.nodes.MyCatalogsNode;
import oracle.jdeveloper.rescat2.nodes.RescatContext;
import oracle.jdeveloper.rescat2.res.ResCat;

/**
 * View of the resource catalogs.<p>
 */
public final class MyCatView extends AbstractCatView {
    /**
     * Name part of this view's id, giving the full id string "RESCAT2.RESCAT_MYCAT_VIEW".
     * matchesViewId compares only this name.
     */
    static final String VIEW_ID = "RESCAT_MYCAT_VIEW";


    /**
     * Delete commands stop here. Everything else is forwarded through parentController, because
     * getController is overridden to return this object.
     */
    private class ControllerImpl implements Controller {

        public boolean handleEvent(IdeAction action, Context context) {
            if (deleteEventHandled(action, context)) 
                return true;
            return parentController().handleEvent(action, context);
        }

        private boolean deleteEventHandled(IdeAction action, Context context) {
            if (!isDeleteAction(action)) 
                return false;
            deleteHandled(context, true)
                ;
            // Returns true even when deleteHandled did nothing, so a delete command is never
            // passed on to the parent controller.
            return true;
        }

        public boolean update(IdeAction action, Context context) {
            if (deleteUpdateHandled(action, context)) 
                return true;
            return parentController().update(action, context);
        }

        private boolean deleteUpdateHandled(IdeAction action, Context context) {
            if (!isDeleteAction(action)) 
                return false;
            // During update perform is false, so the action is only enabled or disabled. Nothing
            // is deleted and no confirmation dialog appears.
            action.setEnabled(
                deleteHandled(context, false)
            );
            return true;
        }
        
                
        private boolean isDeleteAction(final IdeAction action) {
            final int commandId = action.getCommandId();
            return commandId == 20 || commandId == ResCatController.REMOVE_ID;
        }
    }    

    public MyCatView() {
        super(CatFactory.VIEW_TYPE + '.' + VIEW_ID);
        // When the view is expanded, the listener calls viewShown on the MyCatalogsNode singleton.
        addViewStateListener(new MyCatalogsViewStateListener());
    }

    /**
     * Check whether view id corresponds to this {@code MyCatView}.
     *
     * @param viewId id
     * @return whether ID matches
     */
    public static boolean matchesViewId(final ViewId viewId) {
        return VIEW_ID.equals(viewId.getName());
    }

    private Controller parentController() {
        // Calls super explicitly, because this class's getController returns the delete-handling
        // wrapper and calling it from there would recurse without end.
        return super.getController();
    }

    /**
     * Help info location.<p>
     *
     * @return help info
     */
    public HelpInfo getHelpInfo() {
        return new HelpInfo("f1_rpmycatalogs_html");
    }


    /**
     * Returns this view's controller, which handles delete actions
     * and delegates everything else to the parent controller.
     */
    public Controller getController() {
        return controller;
    }

    // PROTECTED

    /**
     * {@inheritDoc}
     */
    protected Element rootNode() {
        return MyCatalogsNode.getInstance();
    }

    /**
     * {@inheritDoc}
     */
    protected String emptyTipText() {
        return ResCat.getString(ResCat.MY_CATEGORIES_VIEW_EMPTY_TEXT);
    }

    protected ToggleAction[] getContextMenuActions() {
        final Element[] selection = getSelection();
        // A null, empty or multiple selection skips every node check and falls to the fixed pair
        // of ids at the end.
        if (selection != null && selection.length == 1) {
            final Element element = selection[0];
            // Nodes that supply their own actions take precedence over the folder checks below.
            if(element instanceof ActionProvider) {
                return ((ActionProvider)element).getActions( resCatController(), getController() );
            } else if (element instanceof CatalogContextNode) {
                final CatalogContextNode catalogContextNode = (CatalogContextNode)element;
                // Dynamic folders are tested first, so a dynamic folder that is also a catalog
                // folder still gets dynamicFolderActions.
                if (catalogContextNode.isDynamicFolder()) {
                    return id2Action(dynamicFolderActions());
                } else if (!catalogContextNode.isCatalogFolder()) {
                    return id2Action(nonCatalogActions());
                } else {
                    // Only a folder whose parent is the MyCatalogsNode gets EXPORT_ID. Nested
                    // catalog folders get catalogActions, which lacks only that id.
                    if (isTopCatalogFolder(catalogContextNode))
                        return id2Action(topCatalogFolderActions());
                    else
                        return id2Action(catalogActions());
                }
            } else {
                return id2Action(anyResourceActions());
            }
        } else {
            return id2Action(new int[] { 20, 56 });
        }
    }

    /**
     * Gets the GUI object; first registers the connection listeners
     * of the resource catalog view.
     *
     * {@inheritDoc}
     */
    public Component getGUI() {
        // Done before super.getGUI, so the listeners are registered by the time the tree component
        // is returned.
        CatFactory.resCatView().registerConnectionListeners();
        return super.getGUI();
    }

    /**
     * Each id array is turned into actions by id2Action in the order listed, with -1 entries
     * placed between groups of ids.
     */
    private int[] dynamicFolderActions() {
        return new int[] {
            ResCatController.FILTER_ID,
            ResCatController.ADVANCED_SEARCH_ID,
            51,
            -1,
            ResCatController.EXPORT_ID,
            -1,
            20,
            ResCatController.RENAME_ID,
            56
        };
    }


    /**
     * Whether top catalog folder.
     *
     * @param catalogContextNode catalog folder
     * @return whether top-level catalog
     */
    private boolean isTopCatalogFolder(final CatalogContextNode catalogContextNode) {
        return catalogContextNode.getParent() instanceof MyCatalogsNode;
    }

    /**
     * The same ids as catalogActions, plus EXPORT_ID before the second -1.
     */
    private int[] topCatalogFolderActions() {
        return new int[] {
            ResCatController.FILTER_ID,
            ResCatController.ADVANCED_SEARCH_ID,
            51,
            -1,
            ResCatController.NEW_FOLDER_ID,
            ResCatController.NEW_DYNAMIC_FOLDER_ID,
            ResCatController.EXPORT_ID,
            -1,
            20,
            ResCatController.RENAME_ID,
            56
        };
    }

    private int[] catalogActions() {
        return new int[] {
            ResCatController.FILTER_ID,
            ResCatController.ADVANCED_SEARCH_ID,
            51,
            -1,
            ResCatController.NEW_FOLDER_ID,
            ResCatController.NEW_DYNAMIC_FOLDER_ID,
            -1,
            20,
            ResCatController.RENAME_ID,
            56};
    }

    /**
     * Holds the same ids in the same order as catalogActions.
     */
    private int[] nonCatalogActions() {
        return new int[] {
            ResCatController.FILTER_ID,
            ResCatController.ADVANCED_SEARCH_ID,
            51,
            -1,
            ResCatController.NEW_FOLDER_ID,
            ResCatController.NEW_DYNAMIC_FOLDER_ID,
            -1,
            20,
            ResCatController.RENAME_ID,
            56};
    }

    /**
     * Used for a single selected node that is neither an action provider nor a catalog context
     * node. It is the only list that starts with OPEN_RESOURCE_ID.
     */
    private int[] anyResourceActions() {
        return new int[] {
            ResCatController.OPEN_RESOURCE_ID,
            -1,
            ResCatController.FILTER_ID,
            ResCatController.ADVANCED_SEARCH_ID,
            51,
            -1,
            20,
            ResCatController.RENAME_ID,
            56};
    }


    /**
     * Gets rescat context.
     *
     * @return rescat context
     */
    protected RescatContext rescatContext() {
        return RescatContext.getInstance();
    }

    /**
     * Handles deletion of a node in MyCatView.
     * When performing, the deletion must be confirmed first.
     * @param context The context in which action occurs
     * @param perform Whether event handled by controller, not update
     * @return Whether the event was handled
     */
    private boolean deleteHandled(final Context context, final boolean perform) {
        // Uses the selection carried by the action's context, not the view's getSelection. No
        // selection or a multiple selection is never handled, which disables the action during
        // update.
        Element[] selection = context.getSelection();
        if (selection == null || selection.length != 1) 
            return false;
        Element selectedElement = selection[0];
        if (selectedElement instanceof CatalogContextNode) {
            CatalogContextNode catalogContextNode = (CatalogContextNode)selectedElement;
            // A declined confirmation still returns true, so the command counts as handled and is
            // not passed on, but nothing is deleted.
            if (perform && !deleteConfirmed(catalogContextNode)) 
                return true;
            // The node itself decides whether it can be deleted. With perform false this is only
            // the enable check.
            return catalogContextNode.whenDelete(perform);
        } else {
            // determine if selectedElement is a resource node,
            // whose parent is a catalog context node
            TreePath parentPath = null;
            // The parent is taken from the tree's selection path. A null tree, model or path at
            // any step leaves parentPath null, and the delete is then not handled.
            final ElementTree tree = tree();
            if (tree != null) {
                TreeSelectionModel model = tree.getSelectionModel();
                if (model != null) {
                    TreePath path = model.getSelectionPath();
                    if (path != null) 
                        parentPath = path.getParentPath();
                    
                }                    
            }
            if (parentPath == null)
                return false;
            // Each tree path component is cast to ElementTreeNode, so any other node type throws
            // ClassCastException here.
            ElementTreeNode parentNode = (ElementTreeNode)parentPath.getLastPathComponent();
            Element parent = parentNode.getElement();
            if (parent instanceof CatalogContextNode) {
                CatalogContextNode catalogContextNode = (CatalogContextNode)parent;
                // A resource is confirmed with the plain label prompt. The catalog-root message
                // applies only to catalog context nodes themselves.
                if (perform && !deleteConfirmed(selectedElement.getShortLabel())) 
                    return true;
                // The parent catalog context node performs or checks the removal of the child. A
                // resource whose parent is not a catalog context node falls through to false.
                return catalogContextNode.whenDelete(selectedElement, perform);
            }
        }
        return false;
    }


    /* Handles delete actions and delegates the rest to the parent controller. */
    private final Controller controller = new ControllerImpl();


    /**
     * A catalog root gets its own formatted message and title in a direct dialog. Every other node
     * goes to the deleteConfirmed(String) overload from the superclass.
     */
    private boolean deleteConfirmed(CatalogContextNode toDelete) {
        if (toDelete.isCatalogRoot()) {
            final String message = 
                MessageFormat.format(ResCat.getString(ResCat.CONFIRM_DELETE_CATALOG_ROOT_MESSAGE), 
                                     toDelete.getShortLabel());
            final String title = ResCat.getString(ResCat.CONFIRM_DELETE_TITLE);
            return MessageDialog.confirm(Ide.getMainWindow(), message, title, null, true);
        }
        return deleteConfirmed(toDelete.getShortLabel());
    }

    public String getTabName() {
        return ResCat.getString(ResCat.ACCORDION_MY_CATALOGS);
    }
}
