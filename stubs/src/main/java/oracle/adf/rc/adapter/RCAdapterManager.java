// Stand-in for the resource-catalog runtime: oracle.adf.rc.adapter.RCAdapterManager, the adapters of an instance, filled
// by every ExtensionLoader listed in META-INF/services; opens the catalog context of a connection by its id.
package oracle.adf.rc.adapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;
import java.util.ServiceLoader;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

import oracle.adf.rc.core.CatalogContext;
import oracle.adf.rc.core.RCSession;
import oracle.adf.rc.core.RepositoryReference;
import oracle.adf.rc.extension.AdapterRegistry;
import oracle.adf.rc.extension.CustomFolderDescriptor;
import oracle.adf.rc.extension.ExtensionTypeRegistry;
import oracle.adf.rc.extension.ItemFactoryRegistry;
import oracle.adf.rc.extension.ItemSecurityDescriptor;
import oracle.adf.rc.extension.RCAdapter;
import oracle.adf.rc.extension.ResourceTypeRegistry;
import oracle.adf.share.connection.ConnectionType;
import oracle.adf.share.connection.ConnectionTypeManager;
import oracle.adfinternal.rc.core.RepositoryContext;
import oracle.adfinternal.rc.extension.ExtensionLoader;

public class RCAdapterManager {
    private static final Logger LOG = Logger.getLogger(RCAdapterManager.class.getName());
    // The key under which a factory gets the connection object.
    private static final String CONNECTION = "oracle.adf.rc.connection";
    private final AdapterRegistry _adapters = new AdapterRegistry();
    private final ResourceTypeRegistry _resourceTypes = new ResourceTypeRegistry();
    private final ItemFactoryRegistry _itemFactories = new ItemFactoryRegistry();

    // Loads once it works: loaders that fail (the hook not read yet) are tried again on the next call.
    private synchronized List<RCAdapter> adapters() {
        if (_adapters.getAdapters().isEmpty()) {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            if (cl == null) cl = RCAdapterManager.class.getClassLoader();
            for (ExtensionLoader loader : ServiceLoader.load(ExtensionLoader.class, cl)) {
                try {
                    loader.loadExtensions(cl);
                    loader.populateRegistry(_adapters);
                    if (_resourceTypes.getTypes().isEmpty()) loader.populateRegistry(_resourceTypes);
                    loader.populateRegistry(_itemFactories);
                    loader.populateCustomFolderRegistry(new ExtensionTypeRegistry<CustomFolderDescriptor>());
                    loader.populateItemSecurityRegistry(new ExtensionTypeRegistry<ItemSecurityDescriptor>());
                } catch (RuntimeException e) {
                    LOG.log(Level.WARNING, "Extension loader failed: " + loader.getClass().getName(), e);
                }
            }
        }
        return _adapters.getAdapters();
    }

    public Collection<ConnectionType> getConnectionTypes() {
        List<ConnectionType> ret = new ArrayList<>();
        for (RCAdapter a : adapters()) ret.add(a.getConnectionType());
        return ret;
    }

    public InitialContextFactory lookup(ConnectionType type) {
        for (RCAdapter a : adapters()) {
            if (a.getConnectionType().getId().equals(type.getId())) return a.getFactory();
        }
        return null;
    }

    /** The root context of the connection bound under connectionId in the session's connections. */
    public CatalogContext getInitialContext(RCSession session, String connectionId, Object env) throws NamingException {
        Object conn;
        try {
            conn = session.getConnectionManager().getConnections().lookup(connectionId);
        } catch (NameNotFoundException e) {
            NameNotFoundException ne = new NameNotFoundException("Connection not found: " + connectionId);
            ne.setRootCause(e);
            throw ne;
        }
        ConnectionType type = ConnectionTypeManager.getInstance().lookup(conn);
        InitialContextFactory factory = null;
        for (RCAdapter a : adapters()) {
            if (type != null ? a.getConnectionType().getId().equals(type.getId()) : a.getConnectionType().isInstanceOf(conn)) {
                factory = a.getFactory();
            }
        }
        if (factory == null) throw new NamingException("No adapter for connection " + connectionId);
        Hashtable<Object, Object> e = new Hashtable<>();
        if (env instanceof Hashtable) e.putAll((Hashtable<?, ?>) env);
        e.put(CONNECTION, conn);
        Context target = factory.getInitialContext(e);
        return new RepositoryContext(target, new RepositoryReference(connectionId, ""), connectionId);
    }
}
