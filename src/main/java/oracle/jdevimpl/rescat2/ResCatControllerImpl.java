/*
 * Implements the resource palette's controller for the IDE. It registers the palette's menu
 * actions and accelerators, and it enables and dispatches the view, add-to-catalog,
 * add-to-application, properties and import commands. Dialog-driven operations (search, refine,
 * catalog and folder creation, rename, dynamic folders, export) are reached through the overridden
 * when* methods, and most of them take a doit flag: false only asks whether the command applies to
 * the current selection, true also performs it. Context menus are built from a class-to-command-id
 * table that getDefaultActions turns into actions tagged with menu sections. Palette caches and
 * the shared executor are released through the shutdown hook.
 */
package oracle.jdevimpl.rescat2;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import javax.ide.extension.ExtensionRegistry;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import oracle.adf.rc.catalog.Catalog;
import oracle.adf.rc.core.RCSession;
import oracle.adf.rc.query.Predicate;
import oracle.adfinternal.rc.concurrent.RCExecutor;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeMainWindow;
import oracle.ide.cmd.ExitCommand;
import oracle.ide.cmd.ShutdownHook;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuConstants;
import oracle.ide.controller.MenuManager;
import oracle.ide.controller.Menubar;
import oracle.ide.controls.ToggleAction;
import oracle.ide.controls.elementtree.ElementTree;
import oracle.ide.controls.elementtree.ElementTreeNode;
import oracle.ide.docking.DockStation;
import oracle.ide.docking.Dockable;
import oracle.ide.keyboard.KeyStrokeContextRegistry;
import oracle.ide.layout.LayoutResetEvent;
import oracle.ide.layout.LayoutResetListener;
import oracle.ide.layout.Layouts;
import oracle.ide.layout.ViewId;
import oracle.ide.model.Element;
import oracle.ide.model.Workspace;
import oracle.ide.navigator.ApplicationChangeEvent;
import oracle.ide.navigator.ApplicationChangeListener;
import oracle.ide.navigator.ApplicationChangeNotifier;
import oracle.ide.navigator.NavigatorManager;
import oracle.ide.navigator.NavigatorWindow;
import oracle.ide.resource.IdeArb;
import oracle.ide.view.View;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.search.SearchCategory;
import oracle.javatools.ui.search.SearchEvent;
import oracle.javatools.ui.search.SearchField;
import oracle.jdeveloper.rescat2.ResCatController;
import oracle.jdeveloper.rescat2.dnd.DropUtils;
import oracle.jdeveloper.rescat2.nodes.AllConnectionsNode;
import oracle.jdeveloper.rescat2.nodes.CatalogContextNode;
import oracle.jdeveloper.rescat2.nodes.ConnectionTypeNode;
import oracle.jdeveloper.rescat2.nodes.DirContextNode;
import oracle.jdeveloper.rescat2.nodes.GenericNode;
import oracle.jdeveloper.rescat2.nodes.MyCatalogsNode;
import oracle.jdeveloper.rescat2.nodes.PaletteRootNode;
import oracle.jdeveloper.rescat2.nodes.RepositoriesRootNode;
import oracle.jdeveloper.rescat2.nodes.RepositoryRootNode;
import oracle.jdeveloper.rescat2.nodes.RescatContext;
import oracle.jdeveloper.rescat2.res.ResCat;
import oracle.jdeveloper.rescat2.util.Settings;
import oracle.jdevimpl.connection.hook.ConnectionTypeHook;
import oracle.jdevimpl.rescat2.dialogs.NameDialog;
import oracle.jdevimpl.rescat2.dialogs.addtocat.AddToCatalogDialog;
import oracle.jdevimpl.rescat2.dialogs.advancedsearch.AdvancedSearchDialog;
import oracle.jdevimpl.rescat2.dialogs.createcat.CatalogDialog;
import oracle.jdevimpl.rescat2.dialogs.importexport.ExportDialog;
import oracle.jdevimpl.rescat2.dialogs.importexport.ImportDialog;
import oracle.jdevimpl.rescat2.dockable.CatFactory;
import oracle.jdevimpl.rescat2.dockable.ResCatView;
import oracle.jdevimpl.rescat2.search.ResCatSearchCategory;
import oracle.jdevimpl.rescat2.search.ResCatSearchListener;
import oracle.jdevimpl.rescat2.search.SearchParameters;

/**
 * Singleton-style controller created by package code: the constructor is package-private, and it
 * registers itself as the controller of the view action and as an exit hook, so one instance is
 * expected per IDE session.
 */
public class ResCatControllerImpl 
  extends ResCatController implements ShutdownHook
 {
  // used for search type menu radio buttons
  private static String SEARCH_TYPE_GROUP = "RC2.searchType";

  
  /**
   * Default action ids by node class
   */
  private HashMap<Class, int[]> defaultActions_ = null;

  /**
   * Order matters: actions must exist before createDefaultActions refers to their ids and before
   * id2Action looks them up, and the exit hook is registered once so shutdown can clear caches
   * when the IDE closes.
   */
  ResCatControllerImpl()
   {
    createActions();
    createDefaultActions();
    ExitCommand.addShutdownHook(this);

    // show the resource palette on layout activation, but only once a workspace is open
    Layouts layouts = Layouts.getLayouts();
    // Shows the palette on every layout activation, but skips it when no workspace is open, so an
    // empty IDE does not pop the palette up on its own.
    layouts.addLayoutResetListener(
      new LayoutResetListener()
       {
        public void beforeLayoutActivation(LayoutResetEvent layoutevent)
         {
          if (Ide.getWorkspaces().size() == 0)
            return;
          showResCat();
         }
       });
   }

  /**
   * Creates or fetches each palette command with IdeAction.get or getEnabled, so every command id
   * exists before any menu or the default-action table looks it up; only the view action gets a
   * menu entry and this controller here.
   */
  private void createActions()
   {
    // default rescat view action
    IdeAction viewAction = IdeAction.get(VIEW_RES_CAT_ID, null, ResCat.getString(ResCat.VIEW_TITLE), // view
      IdeMainWindow.ACTION_CATEGORY_VIEW, null /* no mnemonic */, OracleIcons.getIcon("resourcepalette.png"), null, true);
    // Routes handleEvent and update for the view command to this class; the other actions here get
    // no controller in this method.
    viewAction.addController(this);
    // add rescat view menu entry
    Menubar menubar   = Ide.getMenubar();
    JMenuItem viewMI = menubar.createMenuItem(viewAction);
    menubar.add(viewMI, 
                MenuManager.getJMenu("View"),
                MenuConstants.SECTION_VIEW_ALPHABETIZED_VIEWS);
    KeyStrokeContextRegistry registry = Ide.getKeyStrokeContextRegistry();
    // Loads keyboard accelerator definitions from a classpath resource through this class's own
    // loader, so the XML is found inside the extension's jar.
    registry.addAcceleratorDefinitionFile(this.getClass().getClassLoader(),
                                                 "oracle/jdevimpl/rescat2/res/accelerators.xml");

    // icons and accelators
    IdeAction delAction = 
      IdeAction.getEnabled(REMOVE_ID, ResCat.getString(ResCat.ACTION_REMOVE) /* Remove */,
                           OracleIcons.getIcon("delete.png"));
    // Binds the plain Delete key, with no modifier mask, to the remove command.
    delAction.putValue(IdeAction.ACCELERATOR_KEY /* accelerator key */,KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
    IdeAction openResAction = 
      IdeAction.getEnabled(OPEN_RESOURCE_ID, ResCat.getString(ResCat.ACTION_OPEN_RESOURCE) /* Open */);
    
    IdeAction filterAction = 
      IdeAction.getEnabled(FILTER_ID, ResCat.getString(ResCat.ACTION_FILTER) /* filter */);
    
    IdeAction newConAction = 
      IdeAction.getEnabled(NEW_CONNECTION_ID, ResCat.getString(ResCat.ACTION_NEW_CONNECTION) /* new con */, OracleIcons.getIcon("new.png"));
    
    IdeAction advSearchAction = 
      IdeAction.getEnabled(ADVANCED_SEARCH_ID, ResCat.getString(ResCat.ACTION_ADVANCED_SEARCH) /* adv ser */);
    
    IdeAction newFolderAction = 
      IdeAction.getEnabled(NEW_FOLDER_ID,  ResCat.getString(ResCat.ACTION_NEW_FOLDER) /* new folder */);
    
    IdeAction newDynamicFolderAction = 
      IdeAction.getEnabled(NEW_DYNAMIC_FOLDER_ID, ResCat.getString(ResCat.ACTION_NEW_DYNAMIC_FOLDER) /* dynamic folder */);
    
    
    IdeAction addToCatAction = 
      IdeAction.getEnabled(ADD_TO_CATALOG_ID,
                           ResCat.getString(ResCat.ACTION_ADD_TO_CATALOG) /* add to cat */);
    
    IdeAction addToAppAction = 
      IdeAction.getEnabled(ADD_TO_APPLICATION_ID,/* add to app */
                           ResCat.getString(ResCat.ACTION_ADD_TO_APPLICATION));
    
    IdeAction exportAction = 
      IdeAction.getEnabled(EXPORT_ID, ResCat.getString(ResCat.ACTION_EXPORT) /* export... */);
    
    IdeAction importAction = 
      IdeAction.getEnabled(IMPORT_ID, ResCat.getString(ResCat.ACTION_IMPORT) /* imports... */);
    
    IdeAction renameAction = 
      IdeAction.getEnabled(RENAME_ID,
                           ResCat.getString(ResCat.ACTION_RENAME) /* Rename */);
    
    IdeAction newCatAction = 
      IdeAction.getEnabled(NEW_CATALOG_ID, ResCat.getString(ResCat.ACTION_NEW_CATALOG) /* New cat */);
    
    IdeAction newRepoConnectionAction = 
      IdeAction.getEnabled(NEW_REPOS_CONN_ID,
                           ResCat.getString(ResCat.ACTION_NEW_REPOSITORY_CONNECTION) /* new rep conn */);
    
    IdeAction newAction = 
      IdeAction.getEnabled(NEW_ACTION_ID, ResCat.getString(ResCat.ACTION_NEW),
                           OracleIcons.getIcon("folderNew.png"));

    IdeAction refineSearchAction = 
      IdeAction.getEnabled(REFINE_SEARCH_ID, ResCat.getString(ResCat.ACTION_REFINE_SEARCH) /* Refine... */,
                           IdeArb.getInstance());
    
    IdeAction newSearchAction = 
      IdeAction.getEnabled(NEW_SEARCH_ID, ResCat.getString(ResCat.ACTION_NEW_SEARCH) /* New Search... */,
                           IdeArb.getInstance());

    IdeAction saveAction = 
      IdeAction.getEnabled(SAVE_SEARCH_ID, ResCat.getString(ResCat.ACTION_SAVE_SEARCH) /* Save Search */,
                           IdeArb.getInstance());

    IdeAction discardAction = 
      IdeAction.getEnabled(DISCARD_SEARCH_RESULTS_ID, ResCat.getString(ResCat.ACTION_DISCARD_RESULTS) /* Discard Results */,
                           IdeArb.getInstance());
    
    IdeAction searchNameAction = 
      IdeAction.getEnabled(SEARCH_NAME_ID, ResCat.getString(ResCat.ACTION_SEARCH_NAME) /* By Name */);
    // The three search-by actions share one radio group name, so checking one of them in a menu
    // unchecks the other two; search by name is then set as the initial choice.
    searchNameAction.putValue("Radio", true);
    searchNameAction.putValue("RadioGroupName", SEARCH_TYPE_GROUP);
    
    IdeAction searchTypeAction = 
      IdeAction.getEnabled(SEARCH_TYPE_ID, ResCat.getString(ResCat.ACTION_SEARCH_TYPE) /* By Type */);
    searchTypeAction.putValue("Radio", true);
    searchTypeAction.putValue("RadioGroupName", SEARCH_TYPE_GROUP);
    
    IdeAction searchDescrAction = 
      IdeAction.getEnabled(SEARCH_DESCR_ID, ResCat.getString(ResCat.ACTION_SEARCH_DESCRIPTION) /* By Description */);
    searchDescrAction.putValue("Radio", true);
    searchDescrAction.putValue("RadioGroupName", SEARCH_TYPE_GROUP);

    // default search type is by name
    searchNameAction.setState(true);
  }
   
  
  /**
   * Resource Palette actions
   * -----------------------------------------------------------------
   * handle event using private 'handler' methods by action
   */
  @Override
    public boolean handleEvent(IdeAction action, Context context) 
   {
    // Tries each handler in turn and stops at the first that recognises the command id; each
    // handler checks the id before acting, so at most one of them runs. Unknown ids return false
    // so the event can pass to other controllers.
    if (viewResCatEventHandled(action))
      return true;

    if (addToCatalogEventHandled(action, context))
      return true;

    if (addToApplicationEventHandled(action, context))
      return true;

    if (propertiesEventHandled(action, context))
      return true;

    if (importEventHandled(action))
      return true;
    
    return false;
   }   
  
  /*
   * @return true if event has been handled
   */
  private boolean viewResCatEventHandled(IdeAction action)
   {
    // Only the view command is handled here; any other id falls through to the next handler in
    // handleEvent.
    if (!viewResCatAction(action))
      return false;

    onViewResCat();      
    return true;
   }  

  /*
   * @return true if event has been handled
   */
  private boolean addToCatalogEventHandled(IdeAction action, Context context)
   {
    if (!addToCatalogAction(action))
      return false;

    addToCatalog(context);
    return true;
   }
  
  
  /*
   * @return true if event has been handled
   */
  private boolean addToApplicationEventHandled(IdeAction action, Context context) 
   {
    if (!addToApplicationAction(action))
      return false;
    
    addToApplication(action, context);
    return true;
   }

  /*
   * @return true if event has been handled
   */
  private boolean propertiesEventHandled(IdeAction action, Context context)
   {
    if (!propertiesAction(action))
      return false;

    onProperties(context, true);
    return true;
   }
  
  /*
   * @return true if event has been handled
   */
  private boolean importEventHandled(IdeAction action) 
   {
    // Import has no separate id-check helper and compares the command id inline; it also has no
    // matching update handler, so its enabled state is never changed by this controller.
    if (action.getCommandId() != IMPORT_ID)
      return false;
    
    onImport();
    return true;
   }
  
  
  /*
   * -----------------------------------------------------------------
   * handle updates using private 'handler' methods by action
   */
  @Override
    public boolean update(IdeAction action, Context context) 
   {
    
    // Same first-match chain as handleEvent but for enabling. Returning true tells the framework
    // the action's state has been decided here.
    if (viewResCatUpdateHandled(action))
      return true;
    
    if (addToCatalogUpdateHandled(action, context))
      return true;
    
    if (addToApplicationUpdateHandled(action, context))
      return true;
    
    if (propertiesUpdateHandled(action, context))
      return true;
    
    return false;
   }

  /*
   * @return true if event has been handled
   */
  private boolean viewResCatUpdateHandled(IdeAction action) 
   {
    // The view command is claimed but its enabled state is left as it was, so the palette can
    // always be opened.
    if (!viewResCatAction(action))
      return false;

    return true;
   }

  /*
   * @return true if event has been handled
   */
  private boolean addToCatalogUpdateHandled(IdeAction action, Context context) 
   {
    if (!addToCatalogAction(action))
      return false;

    // Recomputed on every update from the live context, so the action follows the current
    // selection and catalog list.
    action.setEnabled(addToCatalogActionEnabled(context));
    return true;
   }
  

  /*
   * @return true if event has been handled
   */
  private boolean addToApplicationUpdateHandled(IdeAction action, Context context) 
  {
    if (!addToApplicationAction(action))
      return false;

    action.setEnabled(addToApplicationActionEnabled(context));
    return true;
   }
  
  /*
   * @return true if event has been handled
   */
  private boolean propertiesUpdateHandled(IdeAction action, Context context) 
   {
    if (!propertiesAction(action))
      return false;

    // Passing false makes onProperties only ask the node whether it supports properties, without
    // opening anything.
    action.setEnabled(onProperties(context, false));
    return true;
   }

  /*
   * private action checking methods
   */
  private boolean viewResCatAction(IdeAction action)
   {
    return action.getCommandId() == VIEW_RES_CAT_ID;
   }
  
  private boolean addToCatalogAction(IdeAction action)
   {
    return action.getCommandId() == ADD_TO_CATALOG_ID;
   }
  
  private boolean addToApplicationAction(IdeAction action)
   {
    return action.getCommandId() == ADD_TO_APPLICATION_ID;
   }
 
  private boolean propertiesAction(IdeAction action)
   {
    // Matches command id 56, the same raw id that appears in the default-action list for
    // repository root nodes.
    return action.getCommandId() == 56;
   }
   
  /**
   * Resource Palette handlers
   * -----------------------------------------------------------------
   */
  private void onViewResCat()
   {
    // Creates the palette GUI if needed, then activates its dockable, which both shows and focuses
    // it, as is expected from an explicit View menu request.
    CatFactory.ensureGUICreated();
    DockStation.getDockStation().activateDockable(resourcePaletteDockable());
   }
  
  private void showResCat() 
   {
    CatFactory.ensureGUICreated();
    // Unlike onViewResCat this only makes the dockable visible without activating it, so automatic
    // showing from listeners does not take focus away from the user.
    DockStation.getDockStation().setDockableVisible(resourcePaletteDockable(), true);
   }
  
  private Dockable resourcePaletteDockable() 
   {
    // The dockable is found by the view id supplied by CatFactory, so this lookup and the GUI
    // created by CatFactory must agree on that id.
    ViewId viewId = (CatFactory.drawerWindowViewId());
    return DockStation.getDockStation().findDockable(viewId);
   }
  
  private void addToCatalog(Context context) 
   {
    // Does nothing when the selection is null or empty. With several elements selected, only the
    // first one is added.
    Element[] selectedNodes = context.getSelection();
    if ((selectedNodes == null) || (selectedNodes.length == 0))
      return;

    Element selectedNode = selectedNodes[0];
    // prompt with AddToCatalogDialog
    AddToCatalogDialog addToCatalog = new AddToCatalogDialog();
    // Pre-fills the dialog with the element's short label; the user may change it, and the name
    // returned by the dialog is the one stored.
    addToCatalog.setResourceName(selectedNode.getShortLabel());
    boolean doit = addToCatalog.runDialog(context.getView().getGUI());
    if (!doit)
      return;
    
    CatalogContextNode catNode = addToCatalog.getCatalogNode();
    // A confirmed dialog may still return no catalog node, in which case nothing is added.
    if (catNode != null) 
      catNode.addToCatalog(selectedNode, addToCatalog.getResourceName());
   }

  // returns true if there is a selection and at least one catalog
  private boolean addToCatalogActionEnabled(Context context)
   {
    // Enabled only when something is selected and the user's catalogs node has at least one child
    // catalog; for example, a selection with zero catalogs yields false because the iterator is
    // empty.
    Element[] selectedNodes = context.getSelection();
    boolean selection = (selectedNodes != null) && (selectedNodes.length > 0);
    if (!selection)
      return false;

    MyCatalogsNode catalogsNode = MyCatalogsNode.getInstance();
    Iterator<Element> catalogs = catalogsNode.getChildren();
    return catalogs.hasNext();
   }
  
  private void addToApplication(final IdeAction action, final Context context) 
   {
    // Repaints and shows the wait cursor first, then queues the connection work with invokeLater,
    // so the cursor change is painted before the work runs on the event thread.
    Ide.getMainWindow().repaint();
    Ide.getWaitCursor().show();
    Runnable taskToRun = new Runnable()
       {
        @Override
          public void run() 
         {
          DropUtils.addConnection(action, context);
          // The wait cursor is hidden only after DropUtils.addConnection returns, within the same
          // queued task.
          Ide.getWaitCursor().hide();
         }
       };    
      SwingUtilities.invokeLater(taskToRun);      
   }
  
  
  private boolean addToApplicationActionEnabled(Context context) 
   {
    // Requires a non-empty selection and an open workspace to add connections into.
    Element[] selectedNodes = context.getSelection();
    boolean selection = (selectedNodes != null) && (selectedNodes.length > 0);
    if (!selection)
      return false;

    Workspace ws = context.getWorkspace();
    if (ws == null)
      return false; // cannot add if no opened workspace

    ExtensionRegistry extRegistry = ExtensionRegistry.getExtensionRegistry();
    ConnectionTypeHook conTypeHook = 
      (ConnectionTypeHook)extRegistry.getHook(ConnectionTypeHook.NAME);

    
     // Every selected element must be a repository root whose connection type the connection-type
     // hook reports as an application connection; for example, with two elements selected where
     // the second is a folder, the loop returns false at index 1.
     for (int i=0; i <selectedNodes.length; ++i) 
      {
       if (!(selectedNodes[i] instanceof RepositoryRootNode))
        return false;
       
       RepositoryRootNode rootNode = (RepositoryRootNode)selectedNodes[i];
       String conTypeId = rootNode.getConnectionType().getId();
       if (!conTypeHook.isAppConnection(conTypeId))
        return false;
      }
    
    return true;
   }
  
  @Override
  public void whenAdvancedSearch(ElementTree tree) 
   {
    // From a tree, the search starts at the nearest non-leaf node on the lead selection path (see
    // selectedElement), which may be null when nothing is selected.
    whenAdvancedSearch(selectedElement(tree));
   }
  
  @Override
  public void whenAdvancedSearch(Element rootElem) 
   {
    AdvancedSearchDialog dialog =
      new AdvancedSearchDialog(PaletteRootNode.getInstance(), rootElem, false);
    // A cancelled dialog ends the call without searching.
    boolean hit = dialog.runAdvancedSearchDialog();
    if (!hit)
      return;

    doSearch(dialog.getSearchParameters());
   }
  
  @Override
  public void whenRefineSearch(SearchParameters prevSearchParams)
   {        
    // Opens the same dialog pre-filled with the previous parameters, so the user edits the last
    // search instead of starting over.
    AdvancedSearchDialog dialog = 
      new AdvancedSearchDialog(PaletteRootNode.getInstance(), prevSearchParams, false);
    boolean doit = dialog.runRefineSearchDialog();
    if (!doit)
      return;
    
    doSearch(dialog.getSearchParameters());
   }

  private void doSearch(SearchParameters params) 
   {
    // Primes the view's search listener with the advanced parameters before the search field
    // fires, so the search run by the field uses them.
    ResCatView resCatView = CatFactory.resCatView();
    ResCatSearchListener searchListener = resCatView.getSearchListener();
    searchListener.initAdvancedSearch(params);

    SearchField searchField = resCatView.getSearchField();
    final SearchCategory category =ResCatSearchCategory.getSearchCategory(ResCatSearchCategory.NAME);
    // The search is always started under the name category, with the localized "searching" text
    // shown in the field, in the forward direction.
    searchField.doSearch(category, ResCat.getString(ResCat.SEARCHING), SearchEvent.Direction.FORWARD);
   }
  
  /**
   * Walks up from the lead selection until it meets a node that is not a leaf. For example,
   * selecting a resource leaf inside a folder returns the folder's element; selecting a folder
   * returns that folder itself. Returns null when there is no lead selection.
   */
  private Element selectedElement (ElementTree tree) 
   {
    Element selectedElement = null;    
    TreePath path = tree.getLeadSelectionPath();
    // look for first parent that is not a leaf and use that parent
    while ((selectedElement == null) && (path != null)) 
     {
      ElementTreeNode treeNode = (ElementTreeNode)path.getLastPathComponent();
      if (!treeNode.isLeaf()) 
        selectedElement = treeNode.getElement();
      // Moves to the parent on every pass; the loop ends as soon as an element is found or the
      // root's parent, null, is reached.
      path = path.getParentPath();
     }
    return selectedElement;
   }

  private GenericNode rootElement (ElementTree tree) 
  {
    // Assumes the tree model's root is an ElementTreeNode wrapping a GenericNode; any other root
    // type throws ClassCastException.
    ElementTreeNode root = (ElementTreeNode)(tree.getModel().getRoot());
    return (GenericNode)root.getElement();
  }


  private boolean onProperties(Context context, boolean doit) 
   {
    // Applies only to exactly one selected element, and only when that element is a GenericNode.
    // The node decides the result: with doit false it reports whether properties are available,
    // with true it shows them.
    Element[] selection = context.getSelection();
    if ((selection == null) || (selection.length != 1))
      return false;
    
    Element selectedNode = selection[0];
    if (!(selectedNode instanceof GenericNode))
      return false;

    GenericNode node = (GenericNode)selectedNode;
    return node.whenProperties(context, doit);
   }
  
  @Override
    public boolean whenNewCatalog(Context context, RescatContext rescatContext, boolean doit) 
   {
    // With doit false the command is always reported as available; with doit true the method also
    // returns true, including when the dialog is cancelled.
    boolean ret = true;
    if (doit) 
     {
      CatalogDialog catDialog = new CatalogDialog();
      View view = context.getView();
      Component gui = view.getGUI();
      String catName;
      boolean isok=true;
      // Re-prompts until the user cancels or enters a name no existing catalog uses; each
      // duplicate shows an information message that includes the rejected name, then the dialog
      // opens again.
      do 
       {
        isok = catDialog.runDialog(gui);
        if (!isok)
            return ret;
          catName = catDialog.getCatalogName();
          if (!catalogExists(rescatContext, catName))
              break;
          String bmsg = MessageFormat.format(ResCat.getString(ResCat.CREATE_CATALOG_ERROR_CATALOG_ALREADY_EXISTS),
                                            new Object[] {catName});           
          MessageDialog.information(gui, bmsg, 
                                    ResCat.getString(ResCat.CREATE_CATALOG_TITLE),
                                    null);
         }while (true);
      
      
      
      // Reached only after the loop breaks, so catName here is a name that catalogExists did not
      // find.
      String catContact = catDialog.getCatalogContact();
      String catDescr = catDialog.getCatalogDescription();
      MyCatalogsNode catalogsNode = MyCatalogsNode.getInstance();
      catalogsNode.createCatalog(catName, catDescr, catContact);
     }
    return ret;
   }
  @Override
    public boolean whenRenameCatalog(Context context,  boolean doit) 
   {
    boolean ret = false;

    // Applies only to exactly one selected catalog context node; anything else returns false.
    Element[] selection = context.getSelection();
    if ((selection == null) || (selection.length != 1))
        return ret;
    
    Element selectedNode = selection[0];
    if (!(selectedNode instanceof CatalogContextNode))
        return ret;

    CatalogContextNode node = (CatalogContextNode)selectedNode;
    String newName = null;
    ret = true;
    if (doit){
      // In perform mode, a null or empty name leaves ret true and renames nothing. In query mode a
      // fixed placeholder name is passed with doit false, so the node only reports whether
      // renaming is allowed.
      newName = NameDialog.askFolderName(ResCat.getString(ResCat.RENAME_DIALOG_TITLE),
                                         ResCat.getString(ResCat.RENAME_DIALOG_PROMPT),
                                         true);
      if (newName!=null && newName.length()> 0) 
            ret = node.whenRename(newName, doit);
     
    }
    else
        ret = node.whenRename("none", doit);
    return ret;

    
   }
  @Override
    public boolean whenNewDynamicFolder(Context context, RescatContext rescatContext, boolean doit) 
   {
    boolean ret = false;

    // Requires exactly one selected catalog context node and at least one configured connection,
    // which is checked by building a fresh AllConnectionsNode for the given context.
    Element[] selection = context.getSelection();
    if ((selection == null) || (selection.length != 1))
        return ret;
    
    Element selectedNode = selection[0];
    if (!(selectedNode instanceof CatalogContextNode))
        return ret;

    AllConnectionsNode allConNode = new AllConnectionsNode(rescatContext);
    Iterator childIter = allConNode.getChildren();
    if (!childIter.hasNext())
      return ret; // dynamic folder requires at least one connection to be configured

    // From here on the command counts as available, so a cancelled dialog still returns true.
    ret = true;
      
    if (doit) 
     {
      AdvancedSearchDialog asDialog = 
        new AdvancedSearchDialog(allConNode, /*startFrom*/(Element)null, false);
      boolean hit = asDialog.runCreateDynamicFolderDialog();
      if (!hit)
        return ret;

      CatalogContextNode node = (CatalogContextNode)selectedNode;
      SearchParameters params = asDialog.getSearchParameters();
      // The search root picked in the dialog is cast to DirContextNode, so the dialog must return
      // a directory node as root; it becomes the starting point of the dynamic folder, with the
      // predicate and subfolder flag deciding its contents.
      DirContextNode startFromNode = (DirContextNode)(params.getSearchRoot());
      Predicate predicate = params.getPredicate();
      boolean includeSubtree = params.includeSubFolders();
      String folderName = asDialog.getFolderName();
      node.createDynamicFolder(startFromNode, predicate, includeSubtree, folderName);
     }
    return ret;
   }
  

  @Override
    public boolean whenNewFolder(Context context, boolean doit) 
   {
    boolean ret = false;
    // Applies only to exactly one selected catalog context node that reports it can hold a new
    // folder.
    Element[] selection = context.getSelection();
    if ((selection == null) || (selection.length != 1))
        return ret;
    
    Element selectedNode = selection[0];
    if (!(selectedNode instanceof CatalogContextNode))
        return ret;

    CatalogContextNode node = (CatalogContextNode)selectedNode;
    if (!node.canCreateFolder())
        return ret;
    
      ret = true;
      if (doit) 
       {
        // Re-prompts until a unique name is created or the user cancels; each duplicate shows an
        // error dialog on the main window that includes the name, then asks again.
        do 
         {
          String folderName =
            NameDialog.askFolderName(ResCat.getString(ResCat.CREATE_FOLDER_DIALOG_TITLE),
                                     ResCat.getString(ResCat.CREATE_FOLDER_PROMPT),
                                     false);
        
          // A cancelled or empty name ends the command with ret still true, creating nothing.
          if (folderName == null || folderName.length() <= 0)
            return ret;
        
          if  (!node.catalogFolderExists(folderName))
             {
              node.createFolder(folderName);
              return ret;
             }
          String message = MessageFormat.format(ResCat.getString(ResCat.CREATE_FOLDER_ERROR_DUPLICATE_NAME),
                                              new Object[] {folderName});           
          MessageDialog.error(Ide.getMainWindow(), message, ResCat.getString(ResCat.CREATE_FOLDER_DIALOG_TITLE), null);
         } while (true);
       }    
    return ret;
   }  
 
  private boolean  catalogExists(RescatContext rescatContext, String  name) 
   {
    // Lists the session's catalogs and compares each title with the name using a case-sensitive
    // equals. When a catalog's name is null or empty, its JNDI "Title" attribute is used instead.
    // A NamingException from the listing or the attributes is treated as "not found".
    RCSession rcSession = rescatContext.getRcSession();
    try 
     {
      Collection<Catalog> catalogs = rcSession.listCatalogs(3, true);
      for (Iterator catalogIterator = catalogs.iterator(); catalogIterator.hasNext();) 
       {
        Catalog catalog = (Catalog)catalogIterator.next();
        // get catalog title
        String title = catalog.getName(); // can be null
        if (title == null || title.length() == 0) 
         {
          Attributes attrs = catalog.getJndiAttributes();
          Attribute titleAttr = attrs.get("Title");      
          title = (String)titleAttr.get();
         }
        if (title.equals(name))
            return true;
       }
     } 
    catch (NamingException ne) 
     {
      ne.getMessage();
      return false;
     }
   return false;
   }  
  
  /**
   * Import actions
   * -----------------------------------------------------------------
   */
  private void onImport() 
   {
    // Import needs no selection; it only opens the import dialog.
    ImportDialog.show();
   }
  

  /**
   * Export actions
   * -----------------------------------------------------------------
   */  
  @Override
    public boolean whenExport(Context context, boolean isUpdate) 
   {
    // A null selection returns false; any non-null selection, even an empty array, opens the
    // export dialog with those elements and returns true.
    Element[] elems = context.getSelection();

    if (elems != null) 
     {
      ExportDialog.show(elems);
      return true;
     }
    return false;
   }

  /**
   * Cleanup actions
   * -----------------------------------------------------------------
   */
  public void shutdown()
   {
    // cleanup caches
    MyCatalogsNode catalogsNode = MyCatalogsNode.getInstance();
    // Clears the user-catalog cache and the repository cache, then stops the shared background
    // executor, so later palette work should not be scheduled on it.
    catalogsNode.clearCache();
    
    RepositoriesRootNode repCache = RepositoriesRootNode.getInstance();
    
    repCache.clearCache();
    
    RCExecutor executor = RCExecutor.getInstance();
    executor.shutdownNow();
   }

  private LinkedList<DirContextNode> getDirContextNodes(Element element)
  {
      // Depth-first walk using the list as a stack. A DirContextNode is collected and not
      // descended into, so nested directory nodes below it are not returned. Children are pushed
      // at the front, so the last child of a node is visited first.
      final LinkedList<DirContextNode> results = new LinkedList<DirContextNode>();
      final LinkedList<Element> elements = new LinkedList<Element>();
      elements.addFirst(element);
      while (!elements.isEmpty())
      {
          final Element first = elements.removeFirst();
          if (first instanceof DirContextNode)
          {
              results.add((DirContextNode)first);
              continue;
          }
          for (final Iterator<?> children = first.getChildren(); children.hasNext(); )
          {
              elements.addFirst((Element) children.next());
          }
      }
      return results;
  }

  public boolean canShutdown()
   {
    // Never vetoes IDE exit; all cleanup happens in shutdown.
    return true;
   }
  
  @Override
    public void registerAppListener() 
   {
    // The listener is added only when the application navigator window implements
    // ApplicationChangeNotifier. On each application change it shows the palette, without
    // activating it, if the settings say the palette is visible.
    NavigatorWindow navWin = 
          NavigatorManager.getApplicationNavigatorManager().getNavigatorWindow();
    if (navWin instanceof ApplicationChangeNotifier)
     {
      ApplicationChangeNotifier notifier = (ApplicationChangeNotifier)navWin; 
      notifier.addApplicationChangeListener(new ApplicationChangeListener()
         {
          public void applicationChanged(ApplicationChangeEvent e)
           {
            if (Settings.getSettings().getPaletteVisible())
                showResCat();
           }});       
     }
   }
  
  
  /*
   * -----------------------------------------------------------------
   * Default actions by element class; -1 starts a new menu section
   */
  
  private void createDefaultActions() 
    {
    // Guard makes the table build once, even if this method is called again.
    if (defaultActions_ != null)
      return;
    
     defaultActions_ = new HashMap<Class, int[]>();
     // Keys are exact classes, and -1 marks a section break. The Object.class entry is the
     // fallback reached when getDefaultActions walks up the superclass chain of a class with no
     // entry of its own.
     defaultActions_.put(Object.class, 
      new int[] { OPEN_RESOURCE_ID, 
                 -1, 
                 ADVANCED_SEARCH_ID, 
                 -1, 
                 ADD_TO_CATALOG_ID,
                 -1,
                 20});
    
    defaultActions_.put(ConnectionTypeNode.class,
      new int[] { NEW_CONNECTION_ID, 
                 -1, 
                 FILTER_ID, 
                 ADVANCED_SEARCH_ID, 
                 51, 
                 -1, 
                 EXPORT_ID});
    
    // root node - for a universal connection
    defaultActions_.put(RepositoryRootNode.class,
      new int[] { FILTER_ID,
                  ADVANCED_SEARCH_ID,
                  51,
                  -1,
                  ADD_TO_CATALOG_ID,
                  ADD_TO_APPLICATION_ID,
                  EXPORT_ID,
                  -1,
                  20,
                  56});
    // folder nodes in data sources or catalog directories
    defaultActions_.put(DirContextNode.class,
      new int[] {FILTER_ID,
                ADVANCED_SEARCH_ID,
                51,
                -1,
                ADD_TO_CATALOG_ID,
                -1,
                20});
   }

  @Override
  public ToggleAction[] getDefaultActions(Class clazz, boolean derived)
   {
    ToggleAction[] actions = null;
    if (clazz == null)
      return actions;
    
    // Only an exact class match is used here. When no entry exists and derived is true, the lookup
    // recurses into the superclass until a class with an entry is found, or until the superclass
    // is null.
    int[] ids = defaultActions_.get(clazz);
    if (ids == null)
     {
      if (derived)
        actions = getDefaultActions(clazz.getSuperclass(), true);
     }
    else 
      actions = id2Action(ids);
    
    // A null class returns null from the guard above. Otherwise a class with no entry, with
    // derived false or no entry anywhere up the chain, gives an empty array instead of null. For
    // example, a subclass of DirContextNode with derived true gets DirContextNode's list.
    return (actions  == null) ? new ToggleAction[0] : actions;
   }
    
  /**
   * Converts an id list into actions and tags each action with a "menu-section-id" that counts the
   * -1 separators seen so far. For the Object list {OPEN, -1, ADV_SEARCH, -1, ADD_TO_CAT, -1, 20},
   * OPEN gets section 0, ADV_SEARCH 1, ADD_TO_CAT 2 and 20 gets 3; the separators themselves
   * produce no entries.
   */
  protected ToggleAction[] id2Action (int[] ids) {
    ArrayList<ToggleAction> actions = new ArrayList<ToggleAction>();
    ToggleAction action;
    float section = 0;

    for (int i = 0; i < ids.length; i++) {
      if (ids[i] < 0) {
        section += 1; // next section
      }
      else {
        action = IdeAction.find(ids[i]);
        // The tag is written onto the shared action object found by id, so the last call decides
        // the section stored on an action that appears in several lists.
        action.putValue("menu-section-id", section);
        actions.add(action);
      }
    }

    return actions.toArray(new ToggleAction[actions.size()]);
  }

  @Override
  @Deprecated
  public boolean callConnectionHelper(IdeAction action, Context context, RepositoryRootNode rootNode)
  {
    // Passes the call straight to DropUtils.callConnectionHelper and adds no logic of its own.
    return DropUtils.callConnectionHelper(action, context, rootNode);
  }


}
