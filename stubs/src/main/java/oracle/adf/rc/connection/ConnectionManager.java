// Stand-in for the connection layer of the resource-catalog runtime: type oracle.adf.rc.connection.ConnectionManager, members the project calls only.
package oracle.adf.rc.connection;

public class ConnectionManager {
    public java.util.Collection<oracle.adf.share.connection.ConnectionType> getConnectionTypes() throws oracle.adf.rc.exception.CatalogException { throw new UnsupportedOperationException(); }
    public oracle.adf.share.jndi.AdfJndiContext getConnections() throws javax.naming.NamingException { throw new UnsupportedOperationException(); }
}
