// Stand-in for the resource-catalog runtime: oracle.adf.rc.connection.ConnectionManager, a session's connections and
// the connection types it can browse (those with an adapter that the connection type loaders registered).
package oracle.adf.rc.connection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.naming.NamingException;

import oracle.adf.rc.core.RCSession;
import oracle.adf.rc.exception.CatalogException;
import oracle.adf.share.connection.ConnectionType;
import oracle.adf.share.connection.ConnectionTypeManager;
import oracle.adf.share.jndi.AdfJndiContext;

public class ConnectionManager {
    private final RCSession _session;

    public ConnectionManager(RCSession session) {
        _session = session;
    }
    public Collection<ConnectionType> getConnectionTypes() throws CatalogException {
        List<ConnectionType> ret = new ArrayList<>();
        ConnectionTypeManager types = ConnectionTypeManager.getInstance();
        for (ConnectionType t : _session.getRCInstance().getAdapterManager().getConnectionTypes()) {
            if (types.getConnectionType(t.getId()) != null) ret.add(t);
        }
        return ret;
    }
    public AdfJndiContext getConnections() throws NamingException {
        return _session.getRCInstance().getConnectionContext();
    }
}
