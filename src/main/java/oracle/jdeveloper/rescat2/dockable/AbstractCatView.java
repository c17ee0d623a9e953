/*
 * Makes a resource catalog tree a drag-and-drop target and sends catalog IDE commands to the
 * add-in controller. Each drag event goes through handleEvent, which accepts only when the node
 * under the cursor is a catalog folder, the transfer carries a TransferableContext, and
 * validActions leaves a non-zero action mask for every dragged element. A drop on a catalog folder
 * adds each dragged element to it; if the drag started in this same view, the elements are first
 * deleted from their parent catalog folders, so the drop acts as a move. The DropTarget is created
 * on the first getGUI call, after the superclass has produced its component.
 */
package oracle.jdeveloper.rescat2.dockable;

import java.awt.Component;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.IOException;
import java.net.URL;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.WaitCursor;
import oracle.ide.controls.elementtree.ElementTree;
import oracle.ide.controls.elementtree.ElementTreeNode;
import oracle.ide.datatransfer.TransferableContext;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.util.BitField;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.rescat2.ResCatController;
import oracle.jdeveloper.rescat2.RescatContextRegistry;
import oracle.jdeveloper.rescat2.nodes.CatalogContextNode;
import oracle.jdeveloper.rescat2.nodes.DirContextNode;
import oracle.jdeveloper.rescat2.nodes.RescatContext;
import oracle.jdeveloper.rescat2.nodes.ResourceNodeFactory;

public abstract class AbstractCatView extends AbstractBaseTreeView {
    /**
     * Empty action mask, used as the starting value in handleEvent and as the result of
     * validActions when nothing is allowed.
     */
    private static final int CANNOT_DO_ANYTHING = 0;
    /**
     * Enter, over and action-change all share handleEvent, so accept or reject is worked out again
     * whenever the cursor moves or the user changes the drop action.
     */
    private class DropTargetListenerImpl implements DropTargetListener {
        @Override
        public void dragEnter(DropTargetDragEvent dtde) {
            handleEvent(dtde);
        }

        @Override
        public void dragOver(DropTargetDragEvent dtde) {
            handleEvent(dtde);
        }

        @Override
        public void dropActionChanged(DropTargetDragEvent dtde) {
            handleEvent(dtde);
        }

        /**
         * No drag state is kept between events, so there is nothing to reset on exit.
         */
        @Override
        public void dragExit(DropTargetEvent dte) {
        }

        @Override
        public void drop(DropTargetDropEvent dtde) {
            // handleEvent keeps no state, so the target is checked again here; a drop on anything
            // but a catalog folder is ignored.
            Element dropTarget = elementAt(dtde.getLocation());
            if (!isCatalogFolder(dropTarget))
                return;
            CatalogContextNode catalogContextNode = (CatalogContextNode)dropTarget;
            // The finally block hides the wait cursor on every path, including the early return
            // for a null selection.
            WaitCursor wc = Ide.getWaitCursor();
            try {
                wc.show();
                // The source view id shows whether the drag started in this same view.
                String sourceViewId =
                    transferableContext(dtde).getContext().getView().getId();
                Element[] selection =
                    transferableContext(dtde).getContext().getSelection();
                if (selection == null)
                    return;
                Element[] parentFolders = new Element[selection.length];
                // For a drag within this view, the rows currently selected in this tree are read,
                // not the transferred elements, and each is removed from its parent before being
                // added below.
                if (sourceViewId.equals(getId())) {
                    ElementTree tree = tree();
                    int[] selectedRows = tree.getSelectionRows();
                    // Rows are walked from last to first, so selection rows [2, 5] handle row 5
                    // before row 2 and removing a later row cannot shift an earlier index still to
                    // be read.
                    for (int i = selectedRows.length - 1; i >= 0; i--) {
                        ElementTreeNode selectedNode =
                            elementTreeNodeAt(selectedRows[i]);
                        ElementTreeNode parentNode = selectedNode.getParent();
                        Element parentElement = parentNode.getElement();
                        // Only a parent that is a catalog folder is asked to delete; a child of
                        // any other node stays in place and is only added to the target.
                        if (isCatalogFolder(parentElement)) {
                            CatalogContextNode parentFolder =
                                (CatalogContextNode)parentElement;
                            parentFolder.whenDelete(selectedNode.getElement(), true);
                        }
                    }
                }
                // Each element is added under its short label, whatever drop action the user
                // chose.
                for (Element selectedElement : selection) {
                    catalogContextNode.addToCatalog(selectedElement, selectedElement.getShortLabel());
                }
            } catch (IOException e) {
                // Read errors on the transfer data are shown in a dialog instead of escaping the
                // drag-and-drop callback.
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                                                    e);
            } catch (UnsupportedFlavorException e) {
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                                                    e);
            } finally {
                wc.hide();
            }
        }

        private TransferableContext transferableContext(DropTargetDropEvent e)
            throws UnsupportedFlavorException, IOException {
            return (TransferableContext)e.getTransferable().getTransferData(TransferableContext.contextFlavor);
        }
    }

    /**
     * handleEvent runs a catalog command by calling the add-in controller with true; update calls
     * the same add-in methods with false, and for new folder, new dynamic folder and rename it
     * uses the result as the enabled state.
     */
    private class ControllerImpl implements Controller {
        @Override
        public boolean handleEvent(IdeAction action, Context context) {
            // Each check returns true once it knows the command id, so only one handler runs, and
            // unknown commands go to the superclass controller.
            if (advancedSearchEventHandled(action))
                return true;
            if (exportEventHandled(action, context))
                return true;
            if (newCatalogEventHandled(action, context))
                return true;
            if (newFolderEventHandled(action, context))
                return true;
            if (newDynamicFolderEventHandled(action, context))
                return true;
            if (renameEventHandled(action, context))
                return true;
            return parentController().handleEvent(action, context);
        }
        
        private boolean advancedSearchEventHandled(IdeAction action) {
            if (!isAdvancedSearchAction(action))
                return false;
            addinController.whenAdvancedSearch(tree());
            return true;
        }
        
        private boolean exportEventHandled(IdeAction action, Context context) {
            if (!isExportAction(action))
                return false;
            addinController.whenExport(context, true);
            return true;
        }
        
        private boolean newCatalogEventHandled(IdeAction action, Context context) {
            if (action.getCommandId() != ResCatController.NEW_CATALOG_ID)
                return false;
            addinController.whenNewCatalog(context, rescatContext(), true);
            return true;
        }
        
        private boolean newFolderEventHandled(IdeAction action, Context context) {
            if (action.getCommandId() != ResCatController.NEW_FOLDER_ID)
                return false;
            addinController.whenNewFolder(context, true);
            return true;
        }
        
        private boolean newDynamicFolderEventHandled(IdeAction action, Context context) {
            if (action.getCommandId() != ResCatController.NEW_DYNAMIC_FOLDER_ID)
                return false;
            addinController.whenNewDynamicFolder(context, rescatContext(), true);
            return true;
        }
        
        private boolean renameEventHandled(IdeAction action, Context context) {
            if (action.getCommandId() != ResCatController.RENAME_ID)
                return false;
            addinController.whenRenameCatalog(context, true);
            return true;
        }

        @Override
        public boolean update(IdeAction action, Context context) {
            // Export has no check in update, so its enabled state comes from the superclass
            // controller.
            if (advancedSearchUpdateHandled(action))
                return true;
            if (newCatalogUpdateHandled(action, context))
                return true;
            if (newFolderUpdateHandled(action, context))
                return true;
            if (newDynamicFolderUpdateHandled(action, context))
                return true;
            if (renameUpdateHandled(action, context))
                return true;
            return parentController().update(action, context);
        }
        
        /**
         * Reports advanced search as handled without changing the action's enabled state.
         */
        private boolean advancedSearchUpdateHandled(IdeAction action) {
            if (!isAdvancedSearchAction(action))
                return false;
            return true;
        }

        private boolean isAdvancedSearchAction(IdeAction action) {
            return action.getCommandId() == ResCatController.ADVANCED_SEARCH_ID;
        }
        
        private boolean isExportAction(IdeAction action) {
            return action.getCommandId() == ResCatController.EXPORT_ID;
        }
        
        private boolean newCatalogUpdateHandled(IdeAction action, Context context) {
            if (action.getCommandId() != ResCatController.NEW_CATALOG_ID)
                return false;
            // The add-in result is ignored here, so the new catalog action keeps its enabled state
            // and is still reported as handled.
            addinController.whenNewCatalog(context, rescatContext(), false);
            return true;
        }
        
        private boolean newFolderUpdateHandled(IdeAction action, Context context) {
            if (action.getCommandId() != ResCatController.NEW_FOLDER_ID)
                return false;
            action.setEnabled(addinController.whenNewFolder(context, false));
            return true;
        }
        
        private boolean newDynamicFolderUpdateHandled(IdeAction action, Context context) {
            if (action.getCommandId() != ResCatController.NEW_DYNAMIC_FOLDER_ID)
                return false;
            action.setEnabled(addinController.whenNewDynamicFolder(context, rescatContext(), false));
            return true;
        }
        
        private boolean renameUpdateHandled(IdeAction action, Context context) {
            if (action.getCommandId() != ResCatController.RENAME_ID)
                return false;
            action.setEnabled(addinController.whenRenameCatalog(context, false));
            return true;
        }
    }

    /**
     * One listener instance is created per view and passed to the DropTarget.
     */
    private final DropTargetListener dropTargetListener =
        new DropTargetListenerImpl();
    private final Controller controller = new ControllerImpl();
    /**
     * Null until the first getGUI call; the null check there keeps later calls from attaching a
     * second DropTarget to the tree.
     */
    private DropTarget dropTarget;

    public AbstractCatView(String viewId) {
        super(viewId);
    }
    
    /**
     * ControllerImpl falls back to this, because getController is overridden to return
     * ControllerImpl itself.
     */
    private Controller parentController() {
        return super.getController();
    }

    @Override
    public Component getGUI() {
        Component gui = super.getGUI();
        if (dropTarget == null)
            createDropTarget();
        return gui;
    }

    @Override
    public Controller getController() {
        return controller;
    }

    /**
     * ACTION_COPY_OR_MOVE | ACTION_LINK is passed as the action mask that the tree's DropTarget accepts.
     */
    private void createDropTarget() {
        // link, copy and move actions
        dropTarget =
                new DropTarget(tree(),
                               DnDConstants.ACTION_COPY_OR_MOVE | DnDConstants.ACTION_LINK, dropTargetListener);
    }

    /**
     * Accepts or rejects a drag in progress; it is called on enter, on over and when the drop
     * action changes.
     */
    private void handleEvent(DropTargetDragEvent dtde) {
        Element dropTarget = elementAt(dtde.getLocation());
        if (dropTarget == null) {
            dtde.rejectDrag();
            return;    
        }
        // A target that is not a catalog folder, or a transfer without the context flavor, is
        // rejected before any transfer data is read.
        if (!isCatalogFolder(dropTarget) || !isDataFlavorSupported(dtde)) {
            dtde.rejectDrag();
            return;
        }
        int validActions = CANNOT_DO_ANYTHING;
        try {
            Element[] selection =
                transferableContext(dtde).getContext().getSelection();
            if (selection == null) {
                dtde.rejectDrag();
                return;
            }
            if (dropTarget instanceof CatalogContextNode) {
                CatalogContextNode dropNode = (CatalogContextNode)dropTarget;
                // Dragging a catalog root, or the very folder under the cursor, rejects the whole
                // drag even if the other elements are valid.
                for (int i = 0; i < selection.length; i++) {
                    if (selection[i] instanceof CatalogContextNode) {
                        CatalogContextNode selNode = (CatalogContextNode)selection[i];
                        if (selNode.isCatalogRoot()) {
                            dtde.rejectDrag();
                            return;
                        }
                        if (selNode.equals(dropNode)) {
                            dtde.rejectDrag();
                            return;
                        }
                    }
                }
            }
            // Starts from the user's current action and narrows it element by element, stopping
            // once the mask is zero. Example: MOVE with a catalog node keeps MOVE, but a later
            // directory node changes it to LINK.
            validActions = dtde.getDropAction();
            for (int i = 0; validActions != CANNOT_DO_ANYTHING &&
                            i < selection.length; i++) {
                validActions = validActions(selection[i], validActions);
            }
        } catch (IOException e) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                                                e);
        } catch (UnsupportedFlavorException e) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                                                e);
        }
        if (validActions == CANNOT_DO_ANYTHING) {
            dtde.rejectDrag();
            return;
        }
        // The drag is accepted with the user's own action, not the narrowed mask; the mask only
        // decides accept or reject.
        dtde.acceptDrag(dtde.getDropAction());
    }

    /**
     * Narrows the drag and drop actions that are valid for the given
     * <code>selectedElement</code>.
     * @param selectedElement the dragged element to test
     * @param currentValidActions the actions that are valid so far
     * @return the actions still valid, or <code>0</code> if none
     */
    private int validActions(Element selectedElement, int currentValidActions) {
        // Catalog and directory nodes are tested before the Locatable branch. A catalog node may
        // be copied or moved but not linked: COPY stays COPY, and a pure LINK request becomes
        // zero.
        if (selectedElement instanceof CatalogContextNode) {
            return BitField.unset(currentValidActions,
                                  DnDConstants.ACTION_LINK);
        } else if (selectedElement instanceof DirContextNode) {
            // Replaces the mask with only the ACTION_LINK bit and drops whatever earlier elements
            // allowed.
            return DnDConstants.ACTION_LINK;
        } else if (selectedElement instanceof Locatable) {
            // Any other locatable element may only be linked, and only when its decoded URL names
            // this view's own rescat context; otherwise nothing is allowed.
            Locatable selectedNode = (Locatable)selectedElement;
            URL url = selectedNode.getURL();
            String[] decodedUrl =
                ResourceNodeFactory.getInstance().decodeURL(url);
            if (decodedUrl != null) {
                // Index 2 of the decoded URL is read as the context name.
                String contextName = decodedUrl[2];
                RescatContextRegistry registry =
                    RescatContextRegistry.getInstance();
                RescatContext rescatContext =
                    registry.getRescatContext(contextName);
                // If the registry returns null for the name, the equals test is false and the
                // element allows nothing.
                if (rescatContext().equals(rescatContext))
                    return DnDConstants.ACTION_LINK;
            }
            return CANNOT_DO_ANYTHING;
        }
        // Elements of any other type leave the mask unchanged.
        return currentValidActions;
    }

    /**
     * A null element gives false, since instanceof is false for null.
     */
    private boolean isCatalogFolder(Element e) {
        if (!(e instanceof CatalogContextNode))
            return false;
        CatalogContextNode c = (CatalogContextNode)e;
        return c.isCatalogFolder();
    }

    private boolean isDataFlavorSupported(DropTargetDragEvent dtde) {
        return dtde.isDataFlavorSupported(TransferableContext.contextFlavor);
    }

    private TransferableContext transferableContext(DropTargetDragEvent e)
        throws UnsupportedFlavorException, IOException {
        return (TransferableContext)e.getTransferable().getTransferData(TransferableContext.contextFlavor);
    }
}
