// Stand-in for the resource-catalog runtime: oracle.adf.rc.core.RCInstance, one catalog store on disk: its directory
// holds catalogs.xml and connections.xml; it gives sessions, the connection context and the adapters.
package oracle.adf.rc.core;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;

import oracle.adf.rc.adapter.RCAdapterManager;
import oracle.adf.rc.catalog.CatalogStore;
import oracle.adf.rc.exception.CatalogException;
import oracle.adf.share.jndi.AdfJndiContext;
import oracle.adfinternal.rc.connection.ConnectionContext;
import oracle.adfinternal.rc.connection.UncloseableContextWrapper;

public class RCInstance {
    private final String _id;
    private final File _dir;
    private final CatalogStore _catalogs;
    private final ConnectionContext _connections;
    private final AdfJndiContext _connectionsView;
    private final RCAdapterManager _adapters = new RCAdapterManager();

    public RCInstance(String id, File dir) throws CatalogException {
        _id = id;
        _dir = dir;
        dir.mkdirs();
        _catalogs = new CatalogStore(new File(dir, "catalogs.xml"));
        _connections = new ConnectionContext(new File(dir, "connections.xml"));
        _connectionsView = new UncloseableContextWrapper(_connections);
    }

    /** An instance over the directory that holds the given configuration file. */
    public static RCInstance createInstance(String id, URL config) {
        try {
            File f;
            try {
                f = new File(config.toURI());
            } catch (URISyntaxException | IllegalArgumentException e) {
                f = new File(config.getPath());
            }
            return new RCInstance(id, f.getParentFile());
        } catch (CatalogException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
    public static void destroyInstance(RCInstance instance) {
        instance._connections.reload();
    }

    public RCSession createSession(SessionProperties props) throws CatalogException {
        return new RCSession(this, props == null ? java.util.Locale.getDefault() : props._locale);
    }
    public RCAdapterManager getAdapterManager() { return _adapters; }
    public AdfJndiContext getConnectionContext() throws CatalogException { return _connectionsView; }
    public String getInstanceId() { return _id; }

    CatalogStore catalogs() { return _catalogs; }
    ConnectionContext connections() { return _connections; }
    public String toString() { return _id + " (" + _dir + ")"; }
}
