/*
 * Supplies a base dockable tree view over resource catalog elements, built lazily: the first
 * getGUI call wraps the subclass's root element in an ElementTreeViewAdapter and puts it into a
 * BoilerplatePanel with a help hyperlink. A context menu, also created on demand, lists the
 * subclass's toggle actions. It renames the new-connection item after the selected connection
 * type. ControllerImpl handles IDE commands by trying its own handlers (open, new connection,
 * delete, filter, refresh) before the View's controller and then the add-in controller. Delete,
 * filter and refresh each run one check routine with a perform flag, so the same rules decide both
 * enablement and action. getGUI must run before any selection, delete, filter or position helper,
 * since these read the tree adapter it creates.
 */
package oracle.jdeveloper.rescat2.dockable;

import java.awt.Component;
import java.awt.Point;
import java.awt.dnd.DnDConstants;
import java.text.MessageFormat;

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
import oracle.ide.controls.ToggleAction;
import oracle.ide.controls.WaitCursor;
import oracle.ide.controls.elementtree.ElementTree;
import oracle.ide.controls.elementtree.ElementTreeNode;
import oracle.ide.controls.elementtree.ElementTreeViewAdapter;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.editor.OpenEditorOptions;
import oracle.ide.help.HelpInfo;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Element;
import oracle.ide.view.View;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.rescat2.ResCatAddin;
import oracle.jdeveloper.rescat2.ResCatController;
import oracle.jdeveloper.rescat2.dialogs.FilterDialog;
import oracle.jdeveloper.rescat2.dnd.DropUtils;
import oracle.jdeveloper.rescat2.nodes.ConnectionTypeNode;
import oracle.jdeveloper.rescat2.nodes.DirContextNode;
import oracle.jdeveloper.rescat2.nodes.GenericNode;
import oracle.jdeveloper.rescat2.nodes.RepositoryRootNode;
import oracle.jdeveloper.rescat2.nodes.RescatContext;
import oracle.jdeveloper.rescat2.res.ResCat;
import oracle.jdeveloper.rescat2.util.ConnectionUtil;
import oracle.jdeveloper.rescat2.util.boilerplate.BoilerplatePanel;

/*
 * Base view for the resource catalog trees: builds the tree UI, its
 * context menu and the controller handling open, new connection, delete,
 * filter and refresh commands.
 */
public abstract class AbstractBaseTreeView
  extends View
{
  // ----------------------------------------------
  protected final ResCatController addinController;

  // ----------------------------------------------
  public AbstractBaseTreeView(final String viewId)
  {
    super(viewId);
    // The add-in controller is resolved once here; because resCatController is called from the
    // constructor, an override of it runs before any subclass field initializers.
    this.addinController = resCatController();
  }

  /**
   * Finds the registered ResCatAddin through the add-in manager and returns its controller; the
   * cast assumes the registered add-in has exactly that class.
   */
  protected ResCatController resCatController() {
    AddinManager addinManager = AddinManager.getAddinManager();
    ResCatAddin addin = (ResCatAddin)addinManager.getAddin(ResCatAddin.class);
    return addin.getController();
  }

  // ----------------------------------------------
  private JPanel ui;

  /**
   * Stays null until the first getGUI call; tree(), getSelectionFromUI and selectionFromUI all
   * dereference it.
   */
  private ElementTreeViewAdapter treeViewAdapter;

  // ----------------------------------------------
  @Override
  public Component getGUI()
  {
    // A null ui doubles as the not-yet-built flag. The adapter must be created first because
    // createUI reads its tree model and scroll component.
    if (this.ui == null) {
      this.treeViewAdapter = new ElementTreeViewAdapter(this, rootNode());

      createUI();
    }

    return this.ui;
  }

  // ----------------------------------------------
  protected final Element[] getSelectionFromUI()
  {
    return treeViewAdapter.getSelectionFromUI();
  }

  private void createUI()
  {
    // The panel receives the same model as the adapter's tree, plus the subclass's tip text and
    // the help hyperlink listener.
    this.ui =
      new BoilerplatePanel(treeModel(), treeScrollPane(),
                           emptyTipText(), uiHyperLinkListener());

    // Set copy here.
    this.treeViewAdapter.setDragAction(DnDConstants.ACTION_COPY);

    // Naming the tree after the concrete subclass's class gives each subclass's tree a distinct
    // component name.
    tree().setName(this.getClass().getName());
  }

  private TreeModel treeModel()
  {
    return this.treeViewAdapter.getElementTree().getModel();
  }

  private JComponent treeScrollPane()
  {
    return this.treeViewAdapter.getComponent();
  }

  // ----------------------------------------------
  private HyperlinkListener uiHyperLinkListener()
  {
    // Activated links open this view's help topic.
    return new HyperlinkListener() {
      public void hyperlinkUpdate(HyperlinkEvent e)
      {
        // Hover enter and exit events fall through here, so only a click on the link opens help.
        if (HyperlinkEvent.EventType.ACTIVATED != e.getEventType())
          return;

        // Reads the topic through getHelpInfo, so a subclass override of getHelpInfo also changes
        // where the link leads.
        String helpTopicId =
          AbstractBaseTreeView.this.getHelpInfo().getHelpTopicID();

        HelpSystem.getHelpSystem().goTo(helpTopicId);
      }
    };
  }

  // ------------------------------------------------

  private class ContextMenuListenerImpl implements ContextMenuListener {

    @Override
    public void menuWillShow(ContextMenu cm)
    {
      // The ordinal counts only non-null actions, so nulls leave no gap: for [a, null, b], a gets
      // position 0 and b position 1.
      int ordinal = 0;
      ToggleAction actions[] = getContextMenuActions();

      if (actions == null)
        return; // nothing to render ...

      for (ToggleAction action : actions) {
        if (action != null) {
          JMenuItem mi = cm.createMenuItem(action, ordinal++);
          // Only the item whose action equals the new-connection action is relabelled; every other
          // item keeps the text its action supplies.
          IdeAction newConnectionAction =
            IdeAction.find(ResCatController.NEW_CONNECTION_ID);

          // We'll set the text within the menu item, outside of the Action.
          if (newConnectionAction.equals(action))
            mi = fixupNewMenuItemLabel(mi);

          // Copies the action's section id onto the menu item so the menu can group items; when
          // present, the value must be a Float or the cast fails.
          Float sectionId = (Float)action.getValue("menu-section-id");
          if (sectionId != null)
            mi.putClientProperty("menu-section-id", sectionId);

          cm.add(mi);
        }
      }
    }

    @Override
    public void menuWillHide(ContextMenu cm)
    {
    }

    @Override
    public boolean handleDefaultAction(Context context)
    {
      // The default action opens an editor for the context, and it reports true only when an
      // editor was returned.
      return onOpenEditor(context);
    }

    // --------------------------------------------------------
    // Labels the "New" item after the selected connection type.
    private JMenuItem fixupNewMenuItemLabel(JMenuItem mi)
    {
      // Any selection other than exactly one ConnectionTypeNode keeps the action's own label;
      // otherwise the node's short label fills slot {0} of the ACTION_NEW_CONNECTION2 pattern.
      Element nodes[] = getSelection();
      if (nodes == null)
        return mi; // no change

      if (nodes.length != 1)
        return mi; // no change

      Element node = nodes[0];

      if (!(node instanceof ConnectionTypeNode))
        return mi;

      ConnectionTypeNode connTypeNode = (ConnectionTypeNode)node;
      String shortLabel = connTypeNode.getShortLabel();
      String finalLabelString =
        MessageFormat.format(ResCat.getString(ResCat.ACTION_NEW_CONNECTION2),
                             shortLabel);
      mi.setText(finalLabelString);
      return mi;
    }
  }

  /**
   * One listener instance is created per view and attached to its single lazily built context
   * menu.
   */
  private final ContextMenuListener contextMenuListener =
    new ContextMenuListenerImpl();

  // ---------------------------------------------- 
  private ContextMenu contextMenu;

  public HelpInfo getHelpInfo()
  {
    // A fixed topic id, used both for the view's help and by the panel's hyperlink.
    return new HelpInfo("f1_rpresourcepalette_html");
  }

  public ContextMenu getContextMenu()
  {
    // Built on first request; later calls return the same menu with its listeners already
    // attached.
    if (this.contextMenu == null)
      createContextMenu();

    return this.contextMenu;
  }

  private void createContextMenu()
  {
    this.contextMenu = new ContextMenu();

    this.contextMenu.addContextMenuListener(contextMenuListener);

    // Add the listeners registered for "rescat" through the extension hook.
    ContextMenuListenersHook hook = contextMenuListenersHooks();
    // With no ContextMenuListenersHook registered, the menu keeps only this view's own listener.
    if (hook != null)
      contextMenu.addContextMenuListener(hook.getListener("rescat"));
  }

  private ContextMenuListenersHook contextMenuListenersHooks()
  {
    ExtensionRegistry reg = ExtensionRegistry.getExtensionRegistry();

    return (ContextMenuListenersHook)reg.getHook(ContextMenuListenersHook.ELEMENT);
  }

  /**
   * Element wrapped by the tree adapter on the first getGUI call.
   */
  protected abstract Element rootNode();

  protected abstract String emptyTipText();

  /**
   * Actions are rendered in array order; a null array adds nothing and null entries are skipped by
   * menuWillShow.
   */
  protected abstract ToggleAction[] getContextMenuActions();

  /**
   * Result has the same length and order as the ids, holding whatever IdeAction.find returns for
   * each; an empty id array yields an empty action array.
   */
  protected ToggleAction[] id2Action(int[] actionIDs)
  {
    ToggleAction actions[] = new ToggleAction[actionIDs.length];

    for (int i = 0; i < actions.length; i++) {
      actions[i] = IdeAction.find(actionIDs[i]);
    }

    return actions;
  }
  
  /**
   * Varargs shorthand for building id arrays, e.g. array(1, 2) returns {1, 2}, which is the
   * varargs array itself.
   */
  protected final int[] array(int...ints) {
    return ints;
  }

  private boolean onOpenEditor(Context context)
  {
    OpenEditorOptions options = new OpenEditorOptions(context);
    options.setFlags(8, true);
    Editor editor = EditorManager.getEditorManager().openEditor(options);
    // Reports success only when the editor manager returned an editor.
    return editor != null;
  }

  // ----------------------------------------------
  private class ControllerImpl
      implements Controller
  {
    /**
     * The view's handlers run first, so for the command ids they claim, the parent and add-in
     * controllers are never consulted.
     */
    public boolean handleEvent(IdeAction action, Context context)
    {
      if (openResourceHandled(action, context))
        return true;

      if (newConnectionHandled(action, context))
        return true;

      if (deleteEventHandled(action, context))
        return true;

      if (filterEventHandled(action))
        return true;

      if (refreshEventHandled(action))
        return true;

      if (eventHandledByParentController(action, context))
        return true;

      return addinController.handleEvent(action, context);
    }

    private boolean openResourceHandled(IdeAction action, Context context)
    {
      if (action.getCommandId() != ResCatController.OPEN_RESOURCE_ID)
        return false;

      onOpenEditor(context);
      return true;
    }

    private boolean newConnectionHandled(IdeAction action, Context context)
    {
      if (action.getCommandId() != ResCatController.NEW_CONNECTION_ID)
        return false;

      // Returning true while disabled still consumes the command, so it is not passed on to the
      // parent or add-in controller.
      if (!newConnectionMenuItemEnabled())
        return true; // shouldn't have get here when disabled

      // The cast depends on the check above having confirmed a single ConnectionTypeNode selection
      // with a non-null connection type.
      ConnectionTypeNode connTypeNode =
        (ConnectionTypeNode)getSelection()[0];

      ConnectionUtil.showWizard(connTypeNode.getConnectionType(), context);
      return true;
    }

    private boolean deleteEventHandled(IdeAction action, Context context)
    {
      // Command id 20 is routed to the delete logic with perform set, which asks for confirmation.
      if (action.getCommandId() != 20)
        return false;

      deleteHandled(action, context, true);
      return true;
    }

    private boolean filterEventHandled(IdeAction action)
    {
      if (action.getCommandId() != ResCatController.FILTER_ID)
        return false;

      // The command counts as handled even when filterHandled rejects the selection.
      filterHandled(true);
      return true;
    }

    private boolean refreshEventHandled(IdeAction action)
    {
      if (action.getCommandId() != 51)
        return false;

      // Unlike delete and filter, an unsuitable selection returns false here, letting the command
      // continue to the parent and add-in controllers.
      return refreshHandled(true);
    }

    private boolean eventHandledByParentController(IdeAction action,
                                                   Context context)
    {
      Controller controller = parentController();
      return controller != null && controller.handleEvent(action, context);
    }

    /**
     * Checks run in the same order as handleEvent, so the handler that claims a command also sets
     * its enabled state.
     */
    public boolean update(IdeAction action, Context context)
    {
      if (openResourceUpdateHandled(action))
        return true;

      if (newConnectionUpdateHandled(action))
        return true;

      if (deleteUpdateHandled(action))
        return true;

      if (filterUpdateHandled(action))
        return true;

      if (refreshUpdateHandled(action))
        return true;

      if (updateHandledByParentController(action, context))
        return true;

      return addinController.update(action, context);
    }

    private boolean openResourceUpdateHandled(IdeAction action)
    {
      if (action.getCommandId() != ResCatController.OPEN_RESOURCE_ID)
        return false;

      action.setEnabled(openMenuItemEnabled());
      return true;
    }

    private boolean openMenuItemEnabled()
    {
      Element[] nodes = getSelection();

      if (nodes == null || nodes.length == 0)
        return false;

      if (nodes.length > 1)
        return false;

      // Enabled only for exactly one selected element for which the editor manager has editors.
      return EditorManager.getEditorManager().hasEditors(nodes[0]);
    }

    private boolean newConnectionUpdateHandled(IdeAction action)
    {
      if (action.getCommandId() != ResCatController.NEW_CONNECTION_ID)
        return false;

      action.setEnabled(newConnectionMenuItemEnabled());
      return true;
    }

    private boolean newConnectionMenuItemEnabled()
    {
      Element nodes[] = getSelection();
      if (nodes == null)
        return false;
      if (nodes.length != 1)
        return false;
      Element node = nodes[0];
      if (!(node instanceof ConnectionTypeNode))
        return false;
      ConnectionTypeNode connTypeNode = (ConnectionTypeNode)node;
      // A connection-type node without a connection type gives the wizard nothing to open, so the
      // item stays disabled.
      if (connTypeNode.getConnectionType() == null)
        return false;
      return true;
    }

    private boolean deleteUpdateHandled(IdeAction action)
    {
      if (action.getCommandId() != 20)
        return false;

      // Runs the delete checks with perform false and a null context; no confirmation dialog or
      // connection helper runs because both require perform.
      action.setEnabled(deleteHandled(action, null, false));
      return true;
    }

    private boolean filterUpdateHandled(IdeAction action)
    {
      if (action.getCommandId() != ResCatController.FILTER_ID)
        return false;

      action.setEnabled(filterHandled(false));
      return true;
    }

    private boolean refreshUpdateHandled(IdeAction action)
    {
      if (action.getCommandId() != 51)
        return false;

      // Returning the check result means a disabled refresh still goes on to the parent and add-in
      // update, which may change its enabled state again.
      boolean handled = refreshHandled(false);
      action.setEnabled(handled);
      return handled;
    }

    private boolean updateHandledByParentController(IdeAction action,
                                                    Context context)
    {
      Controller controller = parentController();
      return controller != null && controller.update(action, context);
    }
  }

  /**
   * Calls super because getController is overridden to return ControllerImpl; calling it on this
   * would make the controller delegate to itself.
   */
  private Controller parentController()
  {
    return super.getController();
  }

  // -------------------------------------------------------------------------
  private boolean deleteHandled(IdeAction action, Context context,
                                boolean perform)
  {
    // Every selected path must pass; the loop stops at the first path that fails. With perform
    // set, paths before it have already been processed.
    TreePath[] paths = tree().getSelectionPaths();

    if (paths == null || paths.length == 0)
      return false;
    for (TreePath treePath : paths) {
      if (!deleteHandled(action, context, treePath, perform))
        return false;
    }

    return true;
  }

  protected final ElementTree tree()
  {
    return this.treeViewAdapter.getElementTree();
  }

  private boolean deleteHandled(IdeAction action, Context context,
                                TreePath treePath, boolean perform)
  {
    // A path whose parent is null is the tree root, which cannot be deleted.
    TreePath treePathParent = treePath.getParentPath();
    // -----------------------------------------------------------------------
    // Root has no parent!
    if (treePathParent == null)
      return false;

    ElementTreeNode treeNodeParent =
      (ElementTreeNode)treePathParent.getLastPathComponent();

    Element nodeParent = treeNodeParent.getElement();
    // Only children of a GenericNode can be deleted, and the parent carries out or checks the
    // deletion through whenDelete.
    if (!(nodeParent instanceof GenericNode))
      return false;

    ElementTreeNode treeNode =
      (ElementTreeNode)treePath.getLastPathComponent();

    // Declining returns true, so this path counts as handled and the loop still asks about each
    // remaining selected path.
    if (perform && !deleteConfirmed(treeNode))
      return true;

    // Repository roots first go through the connection helper; if it returns false, whenDelete is
    // skipped but the path still counts as handled.
    if (perform && treeNode.getElement() instanceof RepositoryRootNode) {
      boolean bRet =
        DropUtils.callConnectionHelper(action, context,
                                       (RepositoryRootNode)treeNode.getElement());
      if (!bRet)
        return true;
    }

    GenericNode genericNode = (GenericNode)nodeParent;
    return genericNode.whenDelete(treeNode.getElement(), perform);
  }

  private boolean deleteConfirmed(ElementTreeNode treeNode)
  {
    // Repository roots use the connection-specific message built with their name; all other
    // elements use the generic message with their tooltip text.
    Element element = treeNode.getElement();
    String displayName = null;

    // Repository roots are named by getName() in the connection message; every other element by
    // its tooltip text.
    if (element instanceof RepositoryRootNode)
      return MessageDialog.confirm(Ide.getMainWindow(), ResCat.format(ResCat.CONFIRM_DELETE_CONNECTION_MESSAGE, ((RepositoryRootNode)element).getName()),
                                   ResCat.getString(ResCat.CONFIRM_DELETE_TITLE), null, true);
    else
      displayName = element.getToolTipText();

    return deleteConfirmed(displayName);
  }

  protected final boolean deleteConfirmed(String displayName)
  {
    String pattern = ResCat.getString(ResCat.CONFIRM_DELETE_MESSAGE);
    // The display name fills slot {0} of the CONFIRM_DELETE_MESSAGE pattern.
    String msg = MessageFormat.format(pattern, displayName);
    String title = ResCat.getString(ResCat.CONFIRM_DELETE_TITLE);
    return MessageDialog.confirm(Ide.getMainWindow(), msg, title, null, true);
  }

  private boolean filterHandled(boolean perform)
  {
    Element[] nodes = getSelection();
    // Filtering applies only to exactly one selected DirContextNode.
    if (nodes == null || nodes.length != 1)
      return false;

    Element node = nodes[0];
    if (!(node instanceof DirContextNode))
      return false;

    // Enablement checks stop here, before any dialog is created.
    if (!perform)
      return true;

    DirContextNode dirContextNode = (DirContextNode)node;
    // The dialog starts from the node's current filter expression.
    FilterDialog filterDialog = new FilterDialog(dirContextNode.getFilter());
    boolean retOK = filterDialog.runDialog();

    if (!retOK)
      return true; // user canceled

    // A cancelled dialog leaves the node's filter and children unchanged; only an accepted one
    // reaches here.
    clearChildrenCache(dirContextNode, filterDialog.getFilterExpr());

    return true;
  }

  private void clearChildrenCache(DirContextNode dirContextNode,
                                  String newFilterExpr)
  {
    // Check for wildcard
    if (newFilterExpr.length() != 0 && newFilterExpr.indexOf('*') == -1)
      newFilterExpr = "*" + newFilterExpr + "*"; // default

    dirContextNode.setFilter(newFilterExpr);
    // Setting the filter alone does not reload the children; forceRefresh makes the node use the
    // new expression.
    dirContextNode.forceRefresh();
  }

  private boolean refreshHandled(boolean perform)
  {
    Element[] nodes = getSelection();
    if (nodes == null || nodes.length != 1)
      return false;

    Element node = nodes[0];
    // Refresh is offered for exactly one selected GenericNode, whatever its subtype.
    if (!(node instanceof GenericNode))
      return false;

    if (perform) {
      WaitCursor wc = Ide.getWaitCursor();
      try {
        wc.show();
        GenericNode genericNode = (GenericNode)node;
        genericNode.forceRefresh();
      } finally {
        // Hidden in finally so the wait cursor does not stay visible if the refresh throws.
        wc.hide();
      }
    }

    return true;
  }

  protected final Element[] selectionFromUI()
  {
    // Same result as getSelectionFromUI; it reads the adapter's current UI selection.
    return treeViewAdapter.getSelectionFromUI();
  }

  protected final Element elementAt(Point pos)
  {
    ElementTreeNode treeNode = elementTreeNodeAt(pos);
    return treeNode == null ? null : treeNode.getElement();
  }

  protected final ElementTreeNode elementTreeNodeAt(Point pos)
  {
    // Row is -1 when the point is not over any row, e.g. below the last visible node.
    int row = tree().getRowForLocation(pos.x, pos.y);
    if (row == -1)
      return null;

    return elementTreeNodeAt(row);
  }

  protected final ElementTreeNode elementTreeNodeAt(int row)
  {
    TreePath treePath = tree().getPathForRow(row);
    // getPathForRow returns null for a row outside the visible range.
    if (treePath == null)
      return null;

    return (ElementTreeNode)treePath.getLastPathComponent();
  }

  protected abstract RescatContext rescatContext();

  /**
   * A single controller per view, returned by getController and used for both handleEvent and
   * update.
   */
  private final Controller controller = new ControllerImpl();

  @Override
  public Controller getController()
  {
    return this.controller;
  }
}
