// Stand-in for the connection layer of the resource-catalog runtime: oracle.adf.share.connection.ConnectionTypeManager,
// the known connection types, filled by every ConnectionTypeLoader listed in META-INF/services.
package oracle.adf.share.connection;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Reference;
import javax.naming.Referenceable;

public class ConnectionTypeManager {
    private static final Logger LOG = Logger.getLogger(ConnectionTypeManager.class.getName());
    private static ConnectionTypeManager INSTANCE;
    private final ConnectionTypeRegistry _registry = new ConnectionTypeRegistry();

    public static synchronized ConnectionTypeManager getInstance() {
        if (INSTANCE == null) INSTANCE = new ConnectionTypeManager();
        INSTANCE.load();
        return INSTANCE;
    }

    // Loads once it works: a loader that fails (the hook not read yet) is tried again on the next call.
    private void load() {
        if (!_registry._types.isEmpty()) return;
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null) cl = ConnectionTypeManager.class.getClassLoader();
        for (ConnectionTypeLoader loader : ServiceLoader.load(ConnectionTypeLoader.class, cl)) {
            try {
                loader.loadConnectionTypes(_registry, cl);
            } catch (RuntimeException e) {
                LOG.log(Level.WARNING, "Connection type loader failed: " + loader.getClass().getName(), e);
            }
        }
    }

    synchronized List<ConnectionType> types() { return new ArrayList<>(_registry._types); }

    public ConnectionType getConnectionType(String id) {
        for (ConnectionType t : types()) {
            if (t.getId().equals(id)) return t;
        }
        return null;
    }

    /** The type of a connection class name, Class, Reference or connection object; null if none. */
    public ConnectionType lookup(Object conn) {
        Object key = conn;
        try {
            if (conn instanceof Referenceable) key = ((Referenceable) conn).getReference().getClassName();
        } catch (Exception e) {
            key = conn;
        }
        if (conn instanceof Reference) key = ((Reference) conn).getClassName();
        for (ConnectionType t : types()) {
            if (t.isInstanceOf(key)) return t;
        }
        return null;
    }
}
