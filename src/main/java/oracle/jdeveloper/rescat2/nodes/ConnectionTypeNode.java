/*
 * Builds the registry's top-level node for one connection type, whose children are repository root
 * nodes, one per connection of that type. getChildrenImpl calls updateCache, which lists the
 * session's connections and keeps those whose class name matches the type. It reuses nodes already
 * held in _connections by connection id and creates the others from an adapter initial context,
 * then swaps the rebuilt map in. whenDelete unbinds a child's connection and forces a refresh.
 * forceRefreshImpl empties the map so the next child request rebuilds every node.
 */
package oracle.jdeveloper.rescat2.nodes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.NameClassPair;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;
import javax.swing.Icon;

import oracle.adf.rc.adapter.RCAdapterManager;
import oracle.adf.rc.connection.ConnectionManager;
import oracle.adf.rc.core.CatalogContext;
import oracle.adf.rc.core.RCInstance;
import oracle.adf.rc.core.RCSession;
import oracle.adf.share.connection.ConnectionType;
import oracle.adf.share.jndi.AdfJndiContext;
import oracle.adfinternal.rc.cache.Cache;
import oracle.ide.Ide;
import oracle.ide.model.Attributes;
import oracle.ide.model.ElementAttributes;
import oracle.ide.resource.IdeArb;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.util.StringUtil;
import oracle.jdeveloper.rescat2.res.ResCat;
import oracle.jdeveloper.rescat2.util.ConnectionUtil;

/**
 * Provides top-nodes in registry : one for each connection type.
 */
public final class ConnectionTypeNode
  extends GenericNode<RepositoryRootNode>
{

  private static final String SOURCE_CLASS = ConnectionTypeNode.class.getName();

  private static final Logger sLogger = Logger.getLogger(SOURCE_CLASS);

  private final ConnectionType _connectionType;

  /**
   * Maps connection id to its node; updateCache replaces the whole map, so a node survives only
   * while its connection is still listed.
   */
  private Map<String, RepositoryRootNode> _connections = new HashMap<String, RepositoryRootNode>(10);

  private final String _displayName;

  /**
   * Instantiates a new connection type node.
   * @param parent
   *   Repositories root node, parent element of the node
   * @param connectionType
   *   connection type object associated with this node
   */
  public ConnectionTypeNode(RepositoriesRootNode parent,
                            ConnectionType connectionType)
  {
    super(parent.getRescatContext(), parent);

    _connectionType = connectionType;
    RescatContext rescatContext = getRescatContext();
    // Computed once with the context's locale and without the mnemonic marker; getShortLabel
    // returns this stored value rather than asking the type again.
    _displayName = StringUtil.stripMnemonic(_connectionType.getDisplayName(rescatContext.getLocale()));
  }

  /* (non-Javadoc)
   * @see oracle.jdeveloper.rescat2.nodes.GenericNode#getChildrenImpl()
   */
  @Override
  protected List<RepositoryRootNode> getChildrenImpl()
  {
    // Rebuilding first makes the returned list reflect the current connections; the list is a new
    // copy, so changing it does not touch the map.
    updateCache();

    List<RepositoryRootNode> children = new ArrayList<RepositoryRootNode>(_connections.values());
    return children;
  }

  /* (non-Javadoc)
   * @see oracle.jdeveloper.rescat2.nodes.GenericNode#getShortLabel()
   */
  @Override
  public String getShortLabel()
  {
    return _displayName;
  }

  /* (non-Javadoc)
   * @see oracle.ide.model.Element#getToolTipText()
   */
  public String getToolTipText()
  {
    return ResCat.format(ResCat.CONNECTION_TYPE_TOOLTIP, getShortLabel());
  }

  /* (non-Javadoc)
   * @see oracle.jdeveloper.rescat2.nodes.GenericNode#getIcon()
   */
  @Override
  public Icon getIcon()
  {
    Icon icon = ConnectionUtil.getIcon(getConnectionType());
    if (icon != null)
    {
      return icon;
    }

    return IdeArb.getIcon(91);
  }

  @Override
  public boolean whenDelete(RepositoryRootNode childElement,
                            boolean doit)
  {
    // With doit false nothing is unbound, yet the method still returns true.
    if (doit)
    {
      try
      {
        RescatContext rescatCtx = getRescatContext();

        RCInstance rcInstance = rescatCtx.getRcInstance();
        AdfJndiContext connections = rcInstance.getConnectionContext();
        String connId = childElement.getConnectionId();
        // The unbind is flushed before forceRefresh, so the rebuilt children no longer include
        // this connection id.
        connections.unbind(connId);
        rescatCtx.flushChanges();

        forceRefresh();

        // Connection references are removed from MyCatalogsNode only when the instance id equals
        // RescatContext.RESCAT_CONTEXT_NAME.
        if (rcInstance.getInstanceId().equals(RescatContext.RESCAT_CONTEXT_NAME))
        {
          MyCatalogsNode myCatalogsNode = MyCatalogsNode.getInstance();
          myCatalogsNode.removeConnectionReferences(connId);
        }
      }
      catch (NamingException e)
      {
        // A naming failure skips the remaining steps, including the refresh, and only shows a
        // dialog; the method still returns true.
        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
      }
    }
    return true;
  }

  /**
   * Gets the connection type associated with this node.
   * @return
   *   connectionType the connection type
   */
  public ConnectionType getConnectionType()
  {
    return _connectionType;
  }

  public void clearCache()
  {
    // Each child clears its own cache before the map is emptied; null values are skipped.
    for (RepositoryRootNode node : _connections.values())
    {
      if (node != null)
      {
        node.clearCache();
      }
    }

    _connections.clear();
  }

  /* (non-Javadoc)
   * @see oracle.jdeveloper.rescat2.nodes.GenericNode#forceRefreshImpl()
   */
  @Override
  protected void forceRefreshImpl()
  {
    super.forceRefreshImpl();

    // Drop all cached connection nodes; the next call to getChildrenImpl()
    // reloads them.
    _connections.clear();
    _connections = new HashMap<String, RepositoryRootNode>(10);

    /*
     * For app server connections, also clear the adapter's cache.
     */
    if (_connectionType != null)
    {
      // Only the type with id "AppServerProvider" clears the adapter cache; a failed lookup
      // returns quietly, after the map has already been emptied.
      if (_connectionType.getId().equals("AppServerProvider"))
      {
        RCAdapterManager mgr = getRescatContext().getRcInstance().getAdapterManager();
        try
        {
          InitialContextFactory fact = mgr.lookup(_connectionType);
          // The factory's cache is cleared only when the factory implements Cache.
          if (fact instanceof Cache)
          {
            Cache cache = (Cache)fact;
            cache.clear();
          }
        }
        catch (Exception ex)
        {
          return;
        }
      }
    }
  }

  /* (non-Javadoc)
   * @see oracle.jdeveloper.rescat2.nodes.GenericNode#setAttributes(java.lang.Object)
   */
  @Override
  protected void setAttributes(RepositoryRootNode element)
  {
    if (element != null)
    {
      Attributes attrs = element.getAttributes();
      // Child repository nodes get neither the erase nor the rename attribute.
      attrs.unset(ElementAttributes.ERASEABLE);
      attrs.unset(ElementAttributes.RENAMEABLE);
    }
  }

  private RepositoryRootNode rootNodeFrom(String repositoryId,
                                          CatalogContext catalogContext)
  {
    return new RepositoryRootNode(this, catalogContext, repositoryId, "");
  }

  private void updateCache()
  {
    String method = "updateCache()";

    final RescatContext rescatCtx = getRescatContext();
    RCSession rcSession = rescatCtx.getRcSession();
    ConnectionManager connMgr = rcSession.getConnectionManager();
    RCAdapterManager adapterMgr = rcSession.getRCInstance().getAdapterManager();

    try
    {
      // Old nodes are reused by id. For example, with old entries {a, b} and listed connections a
      // and c, the new map holds the same node for a, a new node for c, and drops b.
      Map<String, RepositoryRootNode> oldCache = _connections;
      Map<String, RepositoryRootNode> newCache = new HashMap<String, RepositoryRootNode>(10);

      Context connCtx = connMgr.getConnections();
      NamingEnumeration<NameClassPair> connEnum = connCtx.list("");
      while (connEnum.hasMore())
      {
        NameClassPair ncPair = connEnum.next();
        String connId = ncPair.getName();
        // Connections whose class name does not match this connection type are skipped entirely.
        if (_connectionType.isInstanceOf(ncPair.getClassName()))
        {
          RepositoryRootNode existingNode = oldCache.get(connId);
          // determine if the repository root node is already loaded
          if (existingNode != null)
          {
            newCache.put(connId, existingNode);
          }
          else
          {
            try
            {
              CatalogContext ctx = adapterMgr.getInitialContext(rcSession, connId, null);
              // When the adapter returns no context, no node is stored, so the next update tries
              // to create it again.
              if (ctx != null)
              {
                RepositoryRootNode node = rootNodeFrom(connId, ctx);
                newCache.put(connId, node);
                setAttributes(node);
              }
            }
            catch (Throwable t)
            {
              // A failure for one connection is logged at INFO and the loop goes on with the
              // remaining connections.
              sLogger.logp(Level.INFO, SOURCE_CLASS, method, "Error occurred creating InitialContext for connection ["
                           + connId + "]", t);
            }
          }
        }
      }

      // The swap happens only after the whole enumeration succeeds; if listing throws,
      // _connections keeps its previous contents.
      _connections = newCache;
    }
    catch (Throwable t)
    {
      sLogger.logp(Level.INFO, SOURCE_CLASS, method, "UNEXPECTED_ERROR", t);
    }
  }


}
