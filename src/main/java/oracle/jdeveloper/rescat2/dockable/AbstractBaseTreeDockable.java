/*
 * Serves as a shared base for IDE dockable windows that show an element tree. Subclasses supply
 * the root element, the empty-tree tip text, the context menu action ids and a context, and this
 * class builds the tree view lazily in getGUI and routes IDE actions. update and handleEvent first
 * try the delete, filter and refresh branches. Each branch is backed by a when... method whose
 * boolean doit argument chooses between only checking availability and actually acting. Other
 * commands go to the inherited controller and then to the add-in controller. getTree, and so every
 * tree-based method, needs getGUI to have run first, because the view adapter is created there.
 */
package oracle.jdeveloper.rescat2.dockable;

import java.awt.Component;
import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import oracle.ide.AddinManager;
import oracle.ide.Context;
import oracle.ide.ExtensionRegistry;
import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.ContextMenuListenersHook;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.WaitCursor;
import oracle.ide.controls.elementtree.ElementTree;
import oracle.ide.controls.elementtree.ElementTreeNode;
import oracle.ide.controls.elementtree.ElementTreeRootNode;
import oracle.ide.controls.elementtree.ElementTreeViewAdapter;
import oracle.ide.docking.DockableWindow;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.editor.OpenEditorOptions;
import oracle.ide.help.HelpInfo;
import oracle.ide.help.HelpSystem;
import oracle.ide.layout.Layout;
import oracle.ide.model.Element;
import oracle.jdeveloper.rescat2.ResCatAddin;
import oracle.jdeveloper.rescat2.ResCatController;
import oracle.jdeveloper.rescat2.dialogs.FilterDialog;
import oracle.jdeveloper.rescat2.nodes.DirContextNode;
import oracle.jdeveloper.rescat2.nodes.GenericNode;
import oracle.jdeveloper.rescat2.nodes.RescatContext;
import oracle.jdeveloper.rescat2.util.boilerplate.BoilerplatePanel;

/**
 * Acts as its own Controller and as the listener of its context menu, so both action routing and
 * menu filling happen in this class.
 */
public abstract class AbstractBaseTreeDockable
    extends DockableWindow
    implements Controller, ContextMenuListener {

    /**
     * Looked up once in the constructor; it receives every command that neither this class nor the
     * inherited controller accepts.
     */
    ResCatController _addinController;
    /**
     * Null until the first getGUI call, then reused for the life of the window.
     */
    private JPanel _ui;
    /**
     * Created together with _ui in getGUI; getTree and getSelectionFromUI dereference it, so
     * calling them before getGUI throws a NullPointerException.
     */
    private ElementTreeViewAdapter _elementTreeViewAdapter;
    /**
     * Built lazily by getContextMenu, with this window registered as its first listener.
     */
    private ContextMenu _contextMenu;

    protected abstract Element getRootNode();

    protected abstract String getEmptyTipText();

    /**
     * The ResCatAddin must already be registered, because the result of getAddin is cast and used
     * without a null check.
     */
    public AbstractBaseTreeDockable(final String viewId) {
        super(viewId);
        // capture ResCAT Controller for handling non-concrete Dockable actions
        AddinManager addinManager = AddinManager.getAddinManager();
        ResCatAddin addin = (ResCatAddin)addinManager.getAddin(ResCatAddin.class);
        _addinController = addin.getController();
    }

    /**
     * Returning this makes the IDE send actions to update and handleEvent below; those methods
     * still reach the inherited controller through super.getController().
     */
    public final Controller getController() {
        return this;
    }

    /**
     * Enables or disables an action and returns true when this window answered for it. The three
     * known command ids run their when... method with doit false. The refresh branch falls through
     * when refresh is unavailable, so another controller may still enable it, while the delete and
     * filter branches always claim the command.
     */
    public boolean update(final IdeAction action, final Context context) {
        boolean trySuper = false;
        final int commandId = action.getCommandId();
        
        if (commandId == 20) {
            boolean canHandle = whenDelete(false);
            action.setEnabled(canHandle);
        } else if (commandId == ResCatController.FILTER_ID) {
            boolean canDo = whenFilter(false);
            action.setEnabled(canDo);
        } else if (commandId == 51) {
            boolean canDo = whenRefresh(false);
            action.setEnabled(canDo);
            if (!canDo) {
                trySuper = true;
            }
        } else {
            trySuper = true;
        }

        if (trySuper) {
            // super.getController() bypasses the override above, which returns this; calling
            // getController() here would recurse into this same method.
            Controller superController = super.getController();
            if (superController == null ||
                !superController.update(action, context)) {
                // This is ResCAT glue;
                //  the ResCATController decides if the command is available;
                //  we foward to it for centralized handling
                return _addinController.update(action, context);
            }
        }
        return true;
    }

    /**
     * Mirrors update's routing with doit true. Delete and filter results are ignored and true is
     * returned. Refresh falls through to the other controllers when no single DirContextNode is
     * selected.
     */
    public boolean handleEvent(final IdeAction action, final Context context) {
        boolean trySuper = false;
        final int commandId = action.getCommandId();
        if (commandId == 20) {
            whenDelete(true);
        } else if (commandId == ResCatController.FILTER_ID) {
            whenFilter(true);
        } else if (commandId == 51) {
            if (!whenRefresh(true)) {
                trySuper = true;
            }
        } else {
            trySuper = true;
        }
        if (trySuper) {
            Controller superController = super.getController();
            if (superController == null ||
                !superController.handleEvent(action, context)) {
                // This is ResCAT glue;
                //  the ResCATController decides if the command is available;
                //  we foward to it for centralized handling
                return _addinController.handleEvent(action, context);
            }
        }
        return true;
    }

    /**
     * Builds the view once: an element-tree adapter over the subclass root is wrapped in a
     * BoilerplatePanel, which is given the tree model, the scrolling component, the empty tip text
     * and a link listener. Later calls return the same panel, so getRootNode and getEmptyTipText
     * are consulted only on the first call.
     */
    public Component getGUI() {
        if (_ui == null) {
            Element root = getRootNode();
            _elementTreeViewAdapter = new ElementTreeViewAdapter(this, root);
            ElementTree elementTree = _elementTreeViewAdapter.getElementTree();
            JComponent scrollPane = _elementTreeViewAdapter.getComponent();
            TreeModel treeModel = elementTree.getModel();
            String emptyTipText = getEmptyTipText();
            // Help link behavior; open the help topic of the HelpInfo for this area.
            HyperlinkListener hyperlinkListener =
                new HyperlinkListener() {
                  @Override
                  public void hyperlinkUpdate(HyperlinkEvent e) {
                      // Only activated links open help; entered and exited events are ignored. The
                      // topic is read from getHelpInfo at click time, not when the view is built.
                      if (HyperlinkEvent.EventType.ACTIVATED == e.getEventType()) {
                          HelpInfo helpInfo = getHelpInfo();
                          String helpTopicID = helpInfo.getHelpTopicID();
                          HelpSystem helpSystem = HelpSystem.getHelpSystem();
                          helpSystem.goTo(helpTopicID);
                      }
                  }
                };
            // Provide our custom ElementTree component and tree model.
            //   Provide empty tip text (/w hyperlink to related HelpTopic).
            //   Provide the configured HTML link listener to open the HelpTopic.
            _ui = new BoilerplatePanel(treeModel, scrollPane, emptyTipText, hyperlinkListener);
        }
        return _ui;
    }
    
    /**
     * Creates the menu only once, so the listeners below are added a single time however often the
     * IDE asks for the menu.
     */
    public ContextMenu getContextMenu() {
        if (_contextMenu == null) {
            _contextMenu = new ContextMenu();
            _contextMenu.addContextMenuListener(this);
            // also add the listener registered for "rescat" via the context menu hook
            final ExtensionRegistry extensionRegistry = ExtensionRegistry.getExtensionRegistry();
            final ContextMenuListenersHook hook = (ContextMenuListenersHook)extensionRegistry.getHook(ContextMenuListenersHook.ELEMENT);
            // If the hook is absent, only this window's own listener fills the menu.
            if (hook != null) {
                final ContextMenuListener listener = hook.getListener("rescat");
                _contextMenu.addContextMenuListener(listener);
            }
        }
        return _contextMenu;
    }

    /**
     * Valid only after getGUI has created the adapter.
     */
    final ElementTree getTree() {
        return _elementTreeViewAdapter.getElementTree();
    }

    /**
     * Swaps in a new root node wrapping the given element, so the tree shows a different element
     * hierarchy without rebuilding the panel.
     */
    public void updateRootNode(final Element rootNode) {
            ElementTreeRootNode elementRootNode = new ElementTreeRootNode(rootNode);
            getTree().setRoot(elementRootNode);
    }

    public final String getTitleName() {
        return getTabName();
    }
    
    /**
     * Adds one item for each non-negative id from getContextMenuActionIds, in order, and treats
     * each negative id as a section break. For ids {5, 7, -1, 9}, items 5 and 7 get section 0.0
     * and item 9 gets section 1.0. The array index i is passed to createMenuItem, so separator
     * positions still count in that numbering.
     */
    public void menuWillShow(final ContextMenu contextMenu) {
        int[] actionIds = getContextMenuActionIds();
        float currentSectionId = 0.0f;
        for (int i = 0; i < actionIds.length; i++) {
          int actionId = actionIds[i];
          // add non-separator actions
          if (actionId >= 0) {
              // Store the section id via the menu item client property.
              IdeAction action = IdeAction.find(actionId);
              JMenuItem menuItem = contextMenu.createMenuItem(action, i);
              // The float is boxed into a Float client property under the key "menu-section-id".
              menuItem.putClientProperty("menu-section-id", currentSectionId);
              contextMenu.add(menuItem);
          } else {
              // increment section for separators (negative values)
              currentSectionId += 1.0f;
          }
        }
    }
    
    /**
     * Ids in display order; negative entries mark separators and are never passed to
     * IdeAction.find.
     */
    protected abstract int[] getContextMenuActionIds();
    
    public void menuWillHide(final ContextMenu contextMenu) {
        // nothing
    }
    
    /**
     * The tree's default action opens an editor for the given context; the result tells whether an
     * editor actually opened.
     */
    public final boolean handleDefaultAction(final Context context) {
        return whenOpenEditor(context);
    }

    public int getDefaultVisibility(Layout layout) {
        return 1;
    }
    
    /**
     * The options are built from the context with flag 8 set. The method returns true only when
     * EditorManager hands back a non-null editor.
     */
    private boolean whenOpenEditor(final Context context) {
        // Let OpenEditorOptions figure out the Editors for the context.
        // Then call EditorManager.openEditor(options)
        boolean ret = false;
        final OpenEditorOptions openEditorOptions = new OpenEditorOptions(context);
        openEditorOptions.setFlags(8, true);
        final EditorManager editorManager = EditorManager.getEditorManager();
        final Editor editor = editorManager.openEditor(openEditorOptions);
        if (editor != null) {
            ret = true;
        }
        return ret;
    }

    /**
     * Available only when exactly one DirContextNode is selected. With doit true, that node is
     * forced to reload while the wait cursor shows, and the finally block hides the cursor even if
     * the reload throws.
     */
    private boolean whenRefresh(boolean doit) {
        boolean ret = false;
        // refresh the contents of the selected directory
        Element[] selection = getSelection();
        if (selection.length == 1) {
            Element sel = selection[0];
            if (sel instanceof DirContextNode) {
                final DirContextNode dirContextNode = (DirContextNode) sel;
                ret = true;
                if (doit) {
                    WaitCursor wc = Ide.getWaitCursor();
                    try {
                        wc.show();
                        dirContextNode.forceRefresh();
                    } finally {
                        wc.hide();
                    }
                }
            }
        }
        return ret;
    }

    /**
     * Returns true when every selected path can be deleted by its parent, and stops at the first
     * path that cannot. With doit true, the paths before a failing one have already been passed to
     * their parents for deletion.
     */
    private boolean whenDelete(boolean doit) {
        boolean ret = true;
        // Every selected node must be deletable via its parent.
        final ElementTree tree = getTree();
        TreePath[] treePaths = tree.getSelectionPaths();
        if (treePaths != null && treePaths.length > 0) {
            for (TreePath sel : treePaths) {
                if (!whenDelete(sel, doit)) {
                    ret = false;
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * Deletion is decided by the parent element on the path, not by the selected element. A path
     * with no parent, or a parent that is not a GenericNode, gives false.
     */
    private boolean whenDelete(TreePath sel, boolean doit) {
        boolean ret = false;
        ElementTreeNode deletedTNode = (ElementTreeNode) sel.getLastPathComponent();
        TreePath parentPath = sel.getParentPath();
        if (parentPath != null) {
            ElementTreeNode parentNode = (ElementTreeNode) parentPath.getLastPathComponent();
            Element parentData = parentNode.getElement();
            if (parentData instanceof GenericNode) {
                // this capability depends on the parent - not on the selection!
                GenericNode genericNode = (GenericNode) parentData;
                Element deletedElement = deletedTNode.getElement();
                if (genericNode.whenDelete(deletedElement, doit)) {
                    ret = true;
                }
            }
        }
        return ret;
    }

    /**
     * Like whenRefresh, this is available only for a single selected DirContextNode. With doit
     * true, it shows a FilterDialog seeded with the node's current filter. If runDialog returns
     * true, it stores the new expression and reloads the node, and also its parent when that
     * parent is a GenericNode.
     */
    private boolean whenFilter(final boolean doit) {
        boolean ret = false;
        // Provide an Element selection dependent filter dialog...
        Element[] selection = getSelection();
        if (selection != null && selection.length == 1) {
            Element sel = selection[0];
            if (sel instanceof DirContextNode) {
                ret = true;
                if (doit) {
                    DirContextNode dirContextNode = (DirContextNode) sel;
                    String filterExpr = dirContextNode.getFilter();
                    FilterDialog dialog = new FilterDialog(filterExpr);
                    if (dialog.runDialog()) {
                        String newFilterExpr = dialog.getFilterExpr();
                        // add implicit wildcards if no wildcard was found.
                        if (newFilterExpr.length() != 0 &&
                            newFilterExpr.indexOf('*') == -1) {
                            newFilterExpr = '*' + newFilterExpr + '*';
                        }
                        dirContextNode.setFilter(newFilterExpr);
                        WaitCursor wc = Ide.getWaitCursor();
                        try {
                            wc.show();
                            dirContextNode.forceRefresh();
                            // refresh the parent as well
                            final Element parent = dirContextNode.getParent();
                            if (parent instanceof GenericNode) {
                                GenericNode genericParent = (GenericNode)parent;
                                genericParent.forceRefresh();
                            }
                        } finally {
                            wc.hide();
                        }
                    }
                }
            }
        }
        return ret;
    }

    /**
     * Reads the selection straight from the tree view through the adapter, so it needs getGUI to
     * have run.
     */
    protected final Element[] getSelectionFromUI() {
        return _elementTreeViewAdapter.getSelectionFromUI();
    }

    // Returns the nearest element of the given type on the path of the single selection.
    protected final Element getSelectionRoot(final Class<? extends Element> ofInstance) {
        // Only a single(!) selection is considered.
        final ElementTree tree = getTree();
        // Walks from the selected node toward the root and returns the first element whose class
        // is ofInstance or a subtype of it. For a path Root > Dir > File with ofInstance Dir, File
        // is checked first and then Dir is returned. No selection, several selections, or no match
        // on the path all give null.
        TreePath[] treePaths = tree.getSelectionPaths();
        if (treePaths != null && treePaths.length == 1) {
            TreePath treePath = treePaths[0];
            while (treePath != null) {
                ElementTreeNode elementTreeNode = (ElementTreeNode)treePath.getLastPathComponent();
                Element element = elementTreeNode.getElement();
                // Tree nodes without an element are skipped, and the walk continues with their
                // parent.
                if (element != null) {
                    Class<? extends Element> elementClass = element.getClass();
                    if (ofInstance.isAssignableFrom(elementClass)) {
                        return element;
                    }
                }
                // move treePath one up and try again.
                treePath = treePath.getParentPath();
            }
        }
        return null;
    }

    /**
     * Maps a point in tree coordinates to the element on the row at that point. It returns null
     * when getRowForLocation reports -1, that is, when the point is not on any row.
     */
    final Element getElementAt(Point point) {
        final ElementTree tree = getTree();
        final int row = tree.getRowForLocation(point.x, point.y);
        if (row != -1) {
            TreePath treePathForRow = tree.getPathForRow(row);
            ElementTreeNode elementTreeNode = (ElementTreeNode)treePathForRow.getLastPathComponent();
            return elementTreeNode.getElement();
        }
        return null;
    }

    // methods to override
    protected abstract RescatContext getRescatContext();

}
