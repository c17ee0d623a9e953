package oracle.jdeveloper.rescat2.nodes;

import javax.naming.Binding;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;
import javax.swing.Icon;

import oracle.adf.rc.adapter.RCAdapterManager;
import oracle.adf.rc.core.BrokenContext;
import oracle.adf.rc.core.CatalogContext;
import oracle.adf.rc.core.RCSession;
import oracle.adf.rc.core.RepositoryReference;
import oracle.adf.rc.resource.Resource;
import oracle.adf.share.connection.ConnectionType;
import oracle.adfinternal.rc.cache.Cache;
import oracle.ide.Context;
import oracle.ide.ExtensionRegistry;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.OverlayIcon;
import oracle.ide.controls.ToggleAction;
import oracle.ide.model.Element;
import oracle.ide.model.UpdateMessage;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.icons.OracleIcons;
import oracle.jdeveloper.rescat2.ResCatController;
import oracle.jdeveloper.rescat2.dockable.ActionProvider;
import oracle.jdeveloper.rescat2.res.ResCat;
import oracle.jdeveloper.rescat2.util.ConnectionUtil;
import oracle.jdevimpl.connection.hook.ConnectionTypeHook;
import oracle.jdevimpl.connection.hook.ConnectionTypeInfo;

/**
 * Root node for repositories found in the cached data.  This
 * will be the parent to one of more DirContextNodes.
 */
public class RepositoryRootNode extends DirContextNode implements ActionProvider {

  public RepositoryRootNode(ConnectionTypeNode parent, CatalogContext catalogContext, String name,
                            String description) {
    // super sets the parent first. The getConnectionTypeInfo call that follows needs it, because
    // getConnectionType casts getParent().
    super(parent.getRescatContext(), parent, catalogContext, name, description);
    // initialize the connection type info / cache
    getConnectionTypeInfo();
    mConnectionId = name; // name is always the connection id
  }

  /**
   * The 'path' of the repository is always set to 'Repositories'.
   * @return The repository's 'path'.
   */
  @Override
  public String getPath() {
    return "Repositories";
  }

  /**
   * Implementation of getShortLabel.
   * @return ConnectionId, or Name if ConnectionId is null.
   */
  @Override
  public String getShortLabel() {
    // Falls back to the node name when there is no connection id.
    if (getConnectionId() == null) {
      return getName();
    }
    return getConnectionId();
  }

  /**
   * Implementation of getLongLabel.
   * @return Repository's connection id.
   */
  @Override
  public String getLongLabel() {
    return getConnectionId();
  }

  /**
   * Return a custom icon depending on the current connection type.
   */
  @Override
  public Icon getIcon() {
    // Uses the adapter's icon if there is one, otherwise the generic icon. At most one overlay is
    // added, and the broken overlay takes precedence over the filter overlay.
    Icon icon = null;
    // See if the connection type has a custom icon
    ConnectionType connectionType = getConnectionType();
    icon = ConnectionUtil.getIcon(connectionType);
    // Revert to generic icon if that wasn't the case
    if (icon == null) {
      icon = super.getIcon();
    }
    if (isBrokenConnection()) {
      Icon invalidOverlay = OracleIcons.getIcon("overlay/invalid.png");
      icon = new OverlayIcon(icon, invalidOverlay);
    }
    else if (this.getFilter() != null) {
      // If we're looking at a filtered tree, return a filtered tree icon.
      Icon filterOverlay = ResCat.getIcon(ResCat.FILTER_OVERLAY_ICON);
      icon = new OverlayIcon(icon, filterOverlay);
    }
    return icon;
  }

  /**
   * Return the tooltip text for the repository node.
   * @return The tooltip text for the node.
   */
  @Override
  public String getToolTipText() {
    String tip = null;
    if (isBrokenConnection()) {
      // The cast holds because isBrokenConnection has just confirmed a BrokenContext.
      BrokenContext brokenCtx = (BrokenContext)getCatalogContext();
      Throwable cause = brokenCtx.getCauseOfBreakage();
      tip = cause.getLocalizedMessage();
    }
    else {
      tip = ResCat.format(ResCat.REPOSITORY_ROOT_TOOLTIP, getShortLabel());
    }
    return tip;
  }

  /**
   * Implementation of loadCache.  This method will iterate over the child objects (represented
   * as bindings) of the underlying CatalogContext.   Each binding will be added to the tree
   * as either
   * - a DirContextNode (if representing a subcontext)
   * - an Element created by the ResourceNodeFactory (if representing a Resource object)
   */
  @Override
  protected void loadCache() {
    // A BrokenContext is never listed. It stays unloaded until forceRefreshImpl replaces it.
    if (isBrokenConnection()) {
      // Don't attempt cache operations on a BrokenContext
      return;
    }
    clearCache();
    // get filter & apply it to cache
    installFilter();
    // The filter is installed before any child is added, so it applies to everything loaded below.
    // Children are loaded only if ensureOpen returns true.
    if (ensureOpen()) {
      try {
        // Ensure cache is loaded: list all bindings from catalog context.
        NamingEnumeration<Binding> bindings = getCatalogContext().listBindings("");
        // The empty name lists the children of this context itself. A null result leaves the node
        // without children.
        if (bindings != null) {
          // For each binding, create a corresponding DirContextNode or resource Element.
          while (bindings.hasMore()) {
            // Each binding has its own try, so a failure on one binding shows a dialog and the
            // loop moves on to the next one.
            try {
              // Process the next child node
              Binding binding = bindings.next();
              String cacheKey = binding.getName();
              Object boundObject = binding.getObject();
              // A binding that is neither a CatalogContext nor a Resource is skipped. So is a
              // Resource for which the factory returns no element.
              Element newChildElement = null;
              // If the binding represents (or holds) a CatalogContext, then create a DirContextNode
              if (boundObject instanceof CatalogContext) {
                CatalogContext childCtx = (CatalogContext)boundObject;
                newChildElement = ResourceNodeFactory.getInstance()
                                                     .findOrCreateDirContextNode(getRescatContext(),
                                                                                 childCtx, this);
              }
              // Otherwise, there's a resource object
              else if (boundObject instanceof Resource) {
                Resource resource = (Resource)boundObject;
                // create (or retrieve a cached) Element that is appropriate for the resource type
                Element element =
                    ResourceNodeFactory.getInstance().findOrCreateElement(getRescatContext(),
                                                                          resource);
                if (element != null) {
                  newChildElement = element;
                }
              }
              if (newChildElement != null) {
                // Children are keyed by binding name.
                addChild(cacheKey, newChildElement);
              }
            } catch (NamingException e) {
              ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
            }
          }
          bindings.close();
        }
      } catch (NamingException e) {
        // If listing fails, the catalog context is replaced with a BrokenContext that carries the
        // cause. From then on the node shows the invalid overlay, its tooltip shows the cause's
        // message, and the next refresh fetches a new context.
        CatalogContext catalog = getCatalogContext();
        try {
          // Replace the current catalog context (representing the catalog) with a
          // broken catalog context.
          BrokenContext broken =
              new BrokenContext(catalog.getRepositoryReference(), catalog.getCatalogReference(),
                                catalog.getEnvironment(), "", e);
          setCatalogContext(broken);
          return;
        } catch (NamingException e2) {
          // The dialog reports the listing exception, not the one raised while building the
          // BrokenContext.
          ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
        }
      }
    }
  }

  /**
   * Show properties for the items represented by this RepositoryRootNode.
   * This dispatches to the ConnectionWizard for the associated
   * connection type.
   *
   * @param context editor context
   * @param doit true to perform properties, false to check without performing
   * @return true if properties were shown or can be shown
   */
  @Override
  public boolean whenProperties(Context context, boolean doit) {
    // With doit false, properties count as available exactly when the adapter names a non-empty
    // wizard class.
    boolean result = false;
    String wizardClassName = getWizardClassName();
    if (wizardClassName != null && wizardClassName.length() > 0) {
      result = true;
      if (doit) {
        // The wizard receives the connection id through this context property.
        context.setProperty(ConnectionUtil.CONNECTION_ID,
                            getConnectionId());
        result = ConnectionUtil.showWizard(getConnectionType(), context);
        if (result) {
          // The wizard may have changed the connection, so the CatalogContext
          // associated with this node needs to be refreshed.
          updateCatalogContext();
        }
      }
    }
    return result;
  }

  // ==================================================================
  // ======== This section addresses the issue of connection ids =======
  // ============ and the connection wizard for the adapter ===========
  // ==================================================================

  /**
   * Get the type (or adapter) associated with this node.
   * @return The ConnectionType object associated with this node.
   */
  public ConnectionType getConnectionType() {
    // The parent must be a ConnectionTypeNode; any other parent makes this cast throw.
    ConnectionTypeNode connectionTypeNode = (ConnectionTypeNode)getParent();
    ConnectionType connectionType = connectionTypeNode.getConnectionType();
    return connectionType;
  }


  /**
   * Get the connection id for the node.
   * @return The connection id.
   */
  public String getConnectionId() {
    return mConnectionId;
  }

  /**
   * Obtain the connection wizard class name from the adapter
   * @return the connection wizard class name
   */
  protected String getWizardClassName() {
    ConnectionType connectionType = getConnectionType();
    return ConnectionUtil.getWizardClassName(connectionType);
  }

  /**
   * Use instanceof testing to see if the RepositoryRootNode's catalog context
   * represents a catalog context that is broken.
   * @return True if the repository is broken.
   */
  protected boolean isBrokenConnection() {
    boolean ret = false;
    CatalogContext ctx = getCatalogContext();
    if (ctx instanceof BrokenContext) {
      ret = true;
    }
    return ret;
  }

  /**
   * Refresh this node.  If the CatalogContext is broken, a fresh copy is
   * obtained from the adapter manager first.  For the application server
   * connection type, the adapter's cache is cleared as well.
   */
  @Override
  protected void forceRefreshImpl() {
    // A broken context is replaced before the inherited refresh runs, so the refresh works against
    // the new context.
    if (isBrokenConnection()) {
      updateCatalogContext();
    }
    super.forceRefreshImpl();
    // Allow re-calculation of adapter cache upon refresh
    if (getConnectionType() != null &&
      getConnectionType().getId().equals("AppServerProvider")) {
      // Only the AppServerProvider connection type clears the adapter's cache. Any exception from
      // the lookup or the clear ends the method silently, after the inherited refresh has already
      // run.
      RCAdapterManager mgr = getRescatContext().getRcInstance().getAdapterManager();
      try {
        InitialContextFactory fact = mgr.lookup(getConnectionType());
        if (fact instanceof Cache) {
          Cache cache = (Cache)fact;
          cache.clear();
        }
      }
        catch (Exception ex) {
          return;
        }
    }
  }

  /**
   * Get latest copy of CatalogContext from the adapter manager.  This
   * will synch the CatalogContext with the current state of the
   * CatalogReference held by the adapter.
   */
  private void updateCatalogContext() {
    try {
      RescatContext rescatCtx = getRescatContext();
      CatalogContext existingCtx = getCatalogContext();
      RepositoryReference reposRef = existingCtx.getRepositoryReference();
      RCSession rcSession = rescatCtx.getRcSession();
      RCAdapterManager adapterMgr = rcSession.getRCInstance().getAdapterManager();
      // The new context is looked up by repository id with a null environment. The
      // structure-changed event then lets views rebuild from it.
      CatalogContext newCtx = adapterMgr.getInitialContext(rcSession, reposRef.getRepositoryId(), null);
      this.setCatalogContext(newCtx);
      UpdateMessage.fireStructureChanged(this);
    }
    catch (NamingException e) {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
    }
  }

  private String mConnectionId = null;
  // Cached connection type info
  private ConnectionTypeInfo typeInfo = null;

  /**
   * Categorize connection type (cache)
   * @return Connection type handle
   * @see ConnectionTypeInfo
   */
  private ConnectionTypeInfo getConnectionTypeInfo() {
    // The type info is looked up from the ConnectionTypeHook once and reused for the life of this
    // node.
    if (typeInfo == null) {
      // Get ConnectionTypeHook
      ConnectionTypeHook hook =
        (ConnectionTypeHook) ExtensionRegistry.getExtensionRegistry().getHook(ConnectionTypeHook.NAME);
      typeInfo = hook.getConnectionTypeInfo(getConnectionType());
    }
    return typeInfo;
  }

  /**
   * Get available actions for repository node
   * @param resCatController ResourceCatalog Controller
   * @param viewController View Controller
   * @return Array of available repository actions
   * @see RepositoryRootNode#sanitize(ToggleAction[])
   */
  public ToggleAction[] getActions(ResCatController resCatController,
                             Controller viewController) {
    ToggleAction[] actions = resCatController.getDefaultActions(RepositoryRootNode.class, true);
    return sanitize(actions);
  }

  /**
   * Remove unavailable actions<br>
   * <br>This method ensures that AddToApplication action is excluded if this
   * repository node does not represent a deployable connection type
   * @param actions Actions to examine
   * @return Array of allowable actions
   */
  private ToggleAction[] sanitize(ToggleAction[] actions) {
    // Deployable connection types keep every action. For the others, the add-to-application entry
    // is set to null in the passed array itself. The length does not change, so callers must skip
    // null entries.
    if (getConnectionTypeInfo().isDeployable()) {
      return actions;
    }
    // Else remove AddToApplication
    IdeAction addToApplication = IdeAction.find(ResCatController.ADD_TO_APPLICATION_ID);
    // If the action is not registered, there is nothing to remove.
    if (addToApplication == null) {
      return actions;
    }
    for (int i=0; i < actions.length; i++) {
      if (addToApplication.equals(actions[i])) {
        actions[i] = null;
      }
    }
    return actions;
  }
}
