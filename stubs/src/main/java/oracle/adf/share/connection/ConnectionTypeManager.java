// Stand-in for the connection layer of the resource-catalog runtime: type oracle.adf.share.connection.ConnectionTypeManager, members the project calls only.
package oracle.adf.share.connection;

public class ConnectionTypeManager {
    public static oracle.adf.share.connection.ConnectionTypeManager getInstance() { throw new UnsupportedOperationException(); }
    public String getConnectionType(String a0) { throw new UnsupportedOperationException(); }
    public oracle.adf.share.connection.ConnectionType lookup(Object a0) { throw new UnsupportedOperationException(); }
}
