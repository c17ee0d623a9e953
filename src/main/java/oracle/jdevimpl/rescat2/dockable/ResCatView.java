/*
 * Builds the header of the resource catalog dockable view: a toolbar with a "new" drop-down button
 * and a search field. The drop-down holds a repository-connection submenu, filled on its first
 * opening with the IDE connection types, sorted by display name. Each menu item is a local action
 * that carries its ConnectionType, and ControllerImpl routes it to the connection wizard.
 * ControllerImpl swallows some command ids, handles a few itself and passes every other id to the
 * addin's shared controller. Naming listeners on the JNDI connection context make the repositories
 * root node announce structure changes.
 */
package oracle.jdevimpl.rescat2.dockable;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.ide.extension.ExtensionRegistry;
import javax.naming.event.EventContext;
import javax.naming.event.NamespaceChangeListener;
import javax.naming.event.NamingEvent;
import javax.naming.event.NamingExceptionEvent;
import javax.naming.event.ObjectChangeListener;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import oracle.adf.rc.core.RCInstance;
import oracle.adf.share.connection.ConnectionType;
import oracle.adf.share.jndi.AdfJndiContext;
import oracle.adfinternal.rc.connection.UncloseableContextWrapper;
import oracle.bali.share.nls.StringUtils;
import oracle.ide.AddinManager;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.MenuToolButton;
import oracle.ide.controls.Toolbar;
import oracle.ide.help.HelpInfo;
import oracle.ide.layout.ViewId;
import oracle.ide.model.UpdateMessage;
import oracle.ide.view.View;
import oracle.javatools.ui.search.SearchField;
import oracle.jdeveloper.rescat2.ResCatAddin;
import oracle.jdeveloper.rescat2.ResCatController;
import oracle.jdeveloper.rescat2.nodes.MyCatalogsNode;
import oracle.jdeveloper.rescat2.nodes.RepositoriesRootNode;
import oracle.jdeveloper.rescat2.nodes.RescatContext;
import oracle.jdeveloper.rescat2.res.ResCat;
import oracle.jdeveloper.rescat2.util.ConnectionUtil;
import oracle.jdevimpl.connection.hook.ConnectionTypeHook;
import oracle.jdevimpl.rescat2.ResCatAddinImpl;
import oracle.jdevimpl.rescat2.search.ResCatSearchCategory;
import oracle.jdevimpl.rescat2.search.ResCatSearchListener;

/**
 * This Dockable view represents repository connections.  It 
 * provides an entry point to the repositories for the user.
 */
public class ResCatView extends View {
  /**
   * Compared only against the name of a ViewId in matchesViewId; the constructor passes a longer,
   * prefixed id to the View superclass.
   */
  private static final String VIEW_ID = "RESCAT2_MASTER2";

  /**
   * Action property key under which each connection-type menu item stores its ConnectionType;
   * connectionTypeMenu writes it and onNewConnection reads it back.
   */
  private static final String CONNECTION_TYPE_KEY = "ConnectionType";

  /**
   * Set as a side effect of createTopComponent, which the constructor calls, so it is assigned
   * once the view exists.
   */
  private Toolbar toolbar;

  /**
   * Routes IDE commands for this view: some ids are swallowed, a few are handled here, and every
   * other id goes to the addin's shared controller.
   */
  private class ControllerImpl implements Controller {
    // ---Controller interface implementation----------------------------------
    public boolean update(IdeAction action, Context context) {
      // Ignored ids return true without touching the action's enabled state, so the addin
      // controller never sees their update requests; NEW_REPOS_CONN_ID is not in that list and
      // still reaches the addin controller.
      if (ignoreForUpdate(action)) { return true; }
      if (refreshCommandUpdated(action)) { return true; }
      return addinController.update(action, context);
    }

    private boolean ignoreForUpdate(IdeAction action) {
      int commandId = action.getCommandId();
      if (commandId == ResCatController.NEW_ACTION_ID) { return true; }
      if (commandId == ResCatController.SEARCH_GO_ID) { return true; }
      if (commandId == ResCatController.SEARCH_STOP_ID) { return true; }
      if (commandId == ResCatController.SEARCH_ACTION_ID) { return true; }
      if (commandId == ResCatController.SEARCH_NAME_ID) { return true; }
      if (commandId == ResCatController.SEARCH_TYPE_ID) { return true; }
      if (commandId == ResCatController.SEARCH_DESCR_ID) { return true; }
      if (commandId == ResCatController.SEARCH_HISTORY_ID) { return true; }

      return false;
    }

    private boolean refreshCommandUpdated(IdeAction action) {
      // Command 51 is always enabled while this controller is asked.
      if (action.getCommandId() != 51) { return false; }

      action.setEnabled(true);
      return true;
    }

    public boolean handleEvent(IdeAction action, Context context) {
      // Order matters: swallowed ids stop first, then search history, the per-type new-connection
      // items and command 51; the remaining ids, including the search ids that update ignored, go
      // to the addin controller.
      if (ignoreForEventHandling(action)) { return true; }
      if (searchHistoryHandled(action)) { return true; }
      if (newConnectionHandled(action, context)) { return true; }
      if (refreshHandled(action)) { return true; }
      return addinController.handleEvent(action, context);
    }

    /**
     * Only two ids are swallowed here, fewer than in ignoreForUpdate, so SEARCH_GO_ID and the
     * other search ids still reach the addin controller when fired.
     */
    private boolean ignoreForEventHandling(IdeAction action) {
      int commandId = action.getCommandId();
      if (commandId == ResCatController.NEW_ACTION_ID) { return true; }
      if (commandId == ResCatController.SEARCH_ACTION_ID) { return true; }
      return false;
    }

    private boolean searchHistoryHandled(IdeAction action) {
      if (action.getCommandId() != ResCatController.SEARCH_HISTORY_ID) { return false; }

      onSearchHistory();
      return true;
    }

    private boolean newConnectionHandled(IdeAction action, Context context) {
      if (action.getCommandId() != ResCatController.NEW_REPOS_CONN_ID) { return false; }

      onNewConnection(action, context);
      return true;
    }

    private boolean refreshHandled(IdeAction action) {
      if (action.getCommandId() != 51) { return false; }

      // force connections to physically refresh
      RepositoriesRootNode.getInstance().forceRefresh();
      MyCatalogsNode.getInstance().forceRefresh();

      return true;
    }
  }

  
  /**
   * Fills the repository-connection submenu lazily, the first time it is opened.
   */
  private class MenuListenerImpl implements MenuListener {
    public void menuCanceled(MenuEvent e) {
      // do nothing
    }

    public void menuDeselected(MenuEvent e) {
      // do nothing
    }

    public void menuSelected(MenuEvent e) {
      Object source = e.getSource();
      // A source that is not a JMenu is skipped and the listener stays attached, so a later
      // selection can still fill the menu.
      if (!(source instanceof JMenu)) { return; }

      JMenu menu = (JMenu)source;

      // about to be dynamically populated below
      menu.removeMenuListener(this);

      // add Resource connections
      Locale locale = Locale.getDefault();

      // The listener was removed first, so items are added only once; connection types registered
      // after the first opening never appear.
      for (ConnectionType connectionType : sortedConnectionTypes(locale)) {
        menu.add(connectionTypeMenu(connectionType, locale));
      }
    }

    /**
     * Keeps only the connection types that the ConnectionTypeHook accepts as IDE connections, then
     * sorts them by display name in the given locale.
     */
    private List<ConnectionType> sortedConnectionTypes(final Locale locale) {
      RCInstance rcInstance = RescatContext.getInstance().getRcInstance();
      // all registered ConnectionType objects
      Collection<ConnectionType> allTypes = rcInstance.getAdapterManager().getConnectionTypes();

      // get hook that decides which connection types belong to the IDE
      ExtensionRegistry extRegistry = ExtensionRegistry.getExtensionRegistry();
      ConnectionTypeHook hook = (ConnectionTypeHook)extRegistry.getHook(ConnectionTypeHook.NAME);

      List<ConnectionType> ideConnectionTypes = new ArrayList<ConnectionType>();
      
      for (ConnectionType t : allTypes) {
        String connTypeId = t.getId();
        if (hook.isIdeConnection(connTypeId)) {
          ideConnectionTypes.add(t);
        }
      }

      // sort the items
      Collections.sort(
        ideConnectionTypes, 
        new Comparator<ConnectionType>() {
          public int compare(ConnectionType type1, ConnectionType type2) {
            String name1 = type1.getDisplayName(locale);
            String name2 = type2.getDisplayName(locale);
            // Compares the raw display names, before mnemonic markers are stripped, ignoring case:
            // "beta" and "Alpha" sort as "Alpha", "beta".
            return String.CASE_INSENSITIVE_ORDER.compare(name1, name2);
          }
        }
      );
      
      return ideConnectionTypes;
    }

    /**
     * Each item gets its own local action with the shared NEW_REPOS_CONN_ID command, aimed at this
     * view so newConnectionHandled receives it; the label is the display name without its mnemonic
     * marker plus "...", and the mnemonic key code comes from the unstripped name.
     */
    private JMenuItem connectionTypeMenu(ConnectionType connectionType, Locale locale) {
      IdeAction action = IdeAction.newLocalAction(ResCatController.NEW_REPOS_CONN_ID, ResCatView.this);
      action.putValue(Action.NAME,
        (StringUtils.stripMnemonic(connectionType.getDisplayName(locale)) + "..."));
      action.putValue(CONNECTION_TYPE_KEY, connectionType);
      action.putValue(
        Action.MNEMONIC_KEY,
        new Integer(StringUtils.getMnemonicKeyCode(connectionType.getDisplayName(locale))));
      return Ide.getMenubar().createMenuItem(action);
    }
  }

  
  /**
   * Any binding added, removed or renamed directly under the connection context makes the
   * repositories root node announce a structure change; naming exceptions are dropped.
   */
  private class NamespaceChangeListenerImpl implements NamespaceChangeListener {
    public void namingExceptionThrown(NamingExceptionEvent evt) {
      // do nothing
    }

    public void objectAdded(NamingEvent event) {
      UpdateMessage.fireStructureChanged(RepositoriesRootNode.getInstance());
    }

    public void objectRemoved(NamingEvent event) {
      UpdateMessage.fireStructureChanged(RepositoriesRootNode.getInstance());
    }

    public void objectRenamed(NamingEvent event) {
      UpdateMessage.fireStructureChanged(RepositoriesRootNode.getInstance());
    }
  }

  
  /**
   * Registered next to the namespace listener on the same context; events of any other type than
   * OBJECT_CHANGED are ignored.
   */
  private class ObjectChangeListenerImpl implements ObjectChangeListener {
    public void namingExceptionThrown(NamingExceptionEvent evt) {
      // do nothing
    }

    public void objectChanged(NamingEvent event) {
      // update root node when a connection's binding changes
      if (event.getType() == NamingEvent.OBJECT_CHANGED) {
        UpdateMessage.fireStructureChanged(RepositoriesRootNode.getInstance());
      }
    }
  }

  
  /**
   * Field initializers run before the constructor body, so searchField, searchListener and
   * menuListener already exist when the constructor builds the top component.
   */
  private final SearchField searchField = new SearchField();

  private final ResCatSearchListener searchListener = new ResCatSearchListener();

  private final JComponent topComponent;

  private final ResCatController addinController;

  private final Controller controller;

  private final MenuListener menuListener = new MenuListenerImpl();

  private final NamespaceChangeListener namespaceChangeListener = new NamespaceChangeListenerImpl();

  private final ObjectChangeListener objectChangeListener = new ObjectChangeListenerImpl();
  
  /**
   * Guards registerConnectionListeners so the listener work is done at most once per view after a
   * pass that throws nothing.
   */
  private boolean bConnectionListenersRegistered = false;

  public static boolean matchesViewId(ViewId viewId) {
    return VIEW_ID.equals(viewId.getName());
  }

  /**
   * createTopComponent runs before addinController is assigned, so building the toolbar must not
   * use the addin controller; registerAppListener is called once for each view constructed.
   */
  public ResCatView() {
    super("RESCAT2.RESCAT2_MASTER2");
    topComponent = createTopComponent();
    addinController = rescatAddin().getController();
    controller = new ControllerImpl();
    addinController.registerAppListener();
  }

  public Toolbar getToolbar() {
    return toolbar;
  }
  
  public void registerConnectionListeners() {
    // Listeners are attached only when the connection context is an UncloseableContextWrapper
    // whose wrapped context is an EventContext; otherwise none is attached, but the flag is still
    // set and later calls do nothing. If any step throws, the stack trace is printed and the flag
    // stays false, so the next call tries again.
    if (!bConnectionListenersRegistered) {
      try {
        RescatContext rescatCtx = RescatContext.getInstance();
        RCInstance rcInstance = rescatCtx.getRcInstance();
        AdfJndiContext connectionCtx = rcInstance.getConnectionContext();
        if (connectionCtx instanceof UncloseableContextWrapper) {
          UncloseableContextWrapper uncloseable = (UncloseableContextWrapper)connectionCtx;
          AdfJndiContext wrappedContext = uncloseable.getWrappedContext();
          if (wrappedContext instanceof EventContext) {
            EventContext eventContext = (EventContext)wrappedContext;
            // An empty name with ONELEVEL_SCOPE covers the objects bound directly in the wrapped
            // context, not the context itself.
            eventContext.addNamingListener("", EventContext.ONELEVEL_SCOPE, namespaceChangeListener);
            eventContext.addNamingListener("", EventContext.ONELEVEL_SCOPE, objectChangeListener);
          }
        }
        bConnectionListenersRegistered = true;
      } catch(Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  public ResCatSearchListener getSearchListener() {
    return searchListener;
  }

  public SearchField getSearchField() {
    return searchField;
  }

  /**
   * Looks up the running addin by its implementation class and uses it through the ResCatAddin
   * type.
   */
  private ResCatAddin rescatAddin() {
    return (ResCatAddin)AddinManager.getAddinManager().getAddin(ResCatAddinImpl.class);
  }

  JComponent topComponent() {
    return topComponent;
  }

  // ---View implementation--------------------------------------------------
  public HelpInfo getHelpInfo() {
    return new HelpInfo("f1_rpresourcepalette_html");
  }

  public Controller getController() {
    return controller;
  }

  /** 
   * @see View#getGUI
   */
  public Component getGUI() {
    return null;
  }

  // ---Initialization-------------------------------------------------------

  private JPanel createTopComponent() {
    setUpSearchField();
    toolbar = toolbar();
    JPanel topComponent = new JPanel(new GridBagLayout());
    Insets insets = new Insets(2, 2, 2, 2);
    // Cell 0,0 spans two columns with horizontal weight 1.0 and HORIZONTAL fill, so the toolbar
    // stretches across the panel width with a 2-pixel inset on each side.
    topComponent.add(
      toolbar, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
        GridBagConstraints.HORIZONTAL, insets, 0, 0));

    return topComponent;
  }

  private void setUpSearchField() {
    searchField.setStyle(SearchField.Style.SEARCH);
    searchField.setToolTipText(ResCat.getString(ResCat.ACTION_SEARCH));
    // Offers the name, type and description categories in that order; results go to the same
    // searchListener that getSearchListener returns.
    searchField.addCategory(ResCatSearchCategory.getSearchCategory(ResCatSearchCategory.NAME));
    searchField.addCategory(ResCatSearchCategory.getSearchCategory(ResCatSearchCategory.TYPE));
    searchField
      .addCategory(ResCatSearchCategory.getSearchCategory(ResCatSearchCategory.DESCRIPTION));
    searchField.addSearchListener(searchListener);
  }

  private void onSearchHistory() {
    //unsupported
  }

  private Toolbar toolbar() {
    Toolbar toolbar = new Toolbar();
    // The drop-down comes first and the search field second on the toolbar.
    toolbar.add(newDropDown());
    toolbar.add(searchField);
    return toolbar;
  }

  private MenuToolButton newDropDown() {

    MenuToolButton button =
      new MenuToolButton(IdeAction.newLocalAction(ResCatController.NEW_ACTION_ID, this));
    button.addPopupItem(IdeAction.newLocalAction(ResCatController.NEW_CATALOG_ID, CatFactory
      .myCatView()));
    button.add(repositoryConnectionsSubmenu());

    button.add(new JPopupMenu.Separator());
    button.addPopupItem(IdeAction.newLocalAction(ResCatController.IMPORT_ID, this));
    button.addPopupItem(IdeAction.get(51));
    button.setFocusable(true);
    return button;
  }

  private void onNewConnection(IdeAction action, Context context) {
    // The type comes from the property that connectionTypeMenu stored on the clicked item's
    // action.
    ConnectionUtil.showWizard((ConnectionType)action.getValue(CONNECTION_TYPE_KEY), context);
  }

  private JMenu repositoryConnectionsSubmenu() {
    // Label and mnemonic come from the same resource string: the marker is stripped for the text
    // and turned into a key code for the mnemonic.
    JMenu menu = Ide.getMenubar().createSubMenu(
      StringUtils.stripMnemonic(ResCat.getString(ResCat.MENU_NEW_REPOSITORY_CONNECTION)),
      StringUtils.getMnemonicKeyCode(ResCat.getString(ResCat.MENU_NEW_REPOSITORY_CONNECTION)));
    // The shared menuListener fills this submenu the first time it opens.
    menu.addMenuListener(menuListener);
    return menu;
  }
  
  public void setFocusOnFind() {
    searchField.requestFocus();
  }
}
