package oracle.jdeveloper.rescat2.nodes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.adf.rc.connection.ConnectionManager;
import oracle.adf.rc.core.RCSession;
import oracle.adf.rc.exception.CatalogException;
import oracle.adf.share.connection.ConnectionType;
import oracle.jdeveloper.rescat2.res.ResCat;

/**
 * Represents the container node below which all cached repositories will appear.
 */
public final class RepositoriesRootNode extends GenericNode<ConnectionTypeNode> {

  private static final String SOURCE_CLASS = RepositoriesRootNode.class.getName();

  private static RepositoriesRootNode INSTANCE;
  /**
   * Built on first use by getConnectionTypes. It is null before that and again after clearCache.
   */
  private List<ConnectionTypeNode> mAllConnectionTypes = null;
  private String mShortLabel = null;

  /**
   * Get the RepositoriesRootNode singleton instance.
   * @return The RepositoriesRootNode singleton instance.
   */
  public static RepositoriesRootNode getInstance() {
    if (INSTANCE == null) {
      // Obtain a reference to the rescat context (which initializes the rescat framework)
      RescatContext rescatContext = RescatContext.getInstance();
      // Construct the root node for iterating over the cache
      INSTANCE = new RepositoriesRootNode(rescatContext);
    }

    return INSTANCE;
  }

  /**
   * Construct a RepositoriesRootNode.
   * @param rescatContext
   */
  public RepositoriesRootNode(RescatContext rescatContext) {
    super(rescatContext, null);
    // The short label will have the RepositoriesRootNode localized string
    mShortLabel = ResCat.getString(ResCat.REPOSITORIES_ROOT_NODE_SHORT_LABEL);
  }

  /**
   * Construct a RepositoriesRootNode with a custom label.
   * @param rescatContext
   * @param shortLabel The custom label.
   */
  public RepositoriesRootNode(RescatContext rescatContext, String shortLabel) {
    super(rescatContext, null);
    mShortLabel = shortLabel;
  }

  /**
   * We override this method so that we can filter out any ConnectionTypeNodes
   * without children; these are not displayed.
   * @return ConnectionTypeNodes that have children.
   */
  @Override
  protected List<ConnectionTypeNode> getChildrenImpl() {
    ArrayList<ConnectionTypeNode> ret = new ArrayList<ConnectionTypeNode>();
    List<ConnectionTypeNode> allConnectionTypes = getConnectionTypes();
    // A connection type is shown only if its node's children iterator has at least one element.
    for (ConnectionTypeNode node : allConnectionTypes) {
      Iterator children = node.getChildren();
      if (children.hasNext()) {
        ret.add(node);
      }
    }
    return ret;
  }

  @Override
  public String getShortLabel() {
    return mShortLabel;
  }

  /**
   * Reset the cache.  This will iterate through all items currently assigned to the cache,
   * calling the clearCache() method on these items.  The items will then be removed from the cache's
   * item list.
   */
  public void clearCache() {
    // If the list has not been built yet, there is nothing to clear.
    if (mAllConnectionTypes == null) {
      return;
    }
    for (ConnectionTypeNode node : mAllConnectionTypes) {
      if (node != null) {
        node.clearCache();
      }
    }
    mAllConnectionTypes.clear();
    // Resetting to null makes the next getConnectionTypes call rebuild the list from the
    // connection manager.
    mAllConnectionTypes = null;
  }

  /**
   * Refresh the current cache.
   * This will iterate over all ConnectionType items currently held
   * by this cache, and force refresh each of these child items.
   */
  @Override
  public void forceRefreshImpl() {
    // Refresh reaches only nodes that were already built; it never builds the list itself.
    if (mAllConnectionTypes == null) {
      return;
    }
    for (ConnectionTypeNode node : mAllConnectionTypes) {
      if (node != null) {
        node.forceRefreshImpl();
      }
    }
  }

  /**
   * Get the list of all connection types that are currently available on this
   * configuration.  This method will return a ConnectionTypeNode for each connection
   * type reported by the connection manager.
   * @return list of all connection types currently available
   */
  private List<ConnectionTypeNode> getConnectionTypes() {
    String method = "getConnectionTypes()";

    // The list is cached once built. If there is no rescat context, or the connection manager
    // throws CatalogException, the empty or partly filled list is cached anyway. It is not retried
    // until clearCache.
    if (mAllConnectionTypes == null) {
      // 15 is only the initial capacity, not a limit.
      mAllConnectionTypes = new ArrayList<ConnectionTypeNode>(15);
      RescatContext rescatContext = getRescatContext();
      if (rescatContext != null) {
        RCSession rcSession = rescatContext.getRcSession();
        try {
          ConnectionManager mgr = rcSession.getConnectionManager();
          Collection<ConnectionType> connectionTypes = mgr.getConnectionTypes();
          // for each connection type, create a ConnectionType node
          for (ConnectionType connectionType : connectionTypes) {
            ConnectionTypeNode connectionTypeNode = new ConnectionTypeNode(this, connectionType);
            mAllConnectionTypes.add(connectionTypeNode);
          }
        } catch (CatalogException e) {
          // report an error to the logs
          Logger logger = Logger.getLogger(this.getClass().getName());
          logger.logp(Level.SEVERE, SOURCE_CLASS, method, "Error occurred fetching connection types.", e);
        }
      }
    }

    return mAllConnectionTypes;
  }
}
