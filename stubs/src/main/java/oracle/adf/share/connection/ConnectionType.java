// Stand-in for the connection layer of the resource-catalog runtime: type oracle.adf.share.connection.ConnectionType, members the project calls only.
package oracle.adf.share.connection;

public class ConnectionType {
    public String getDisplayName(java.util.Locale a0) { throw new UnsupportedOperationException(); }
    public String getId() { throw new UnsupportedOperationException(); }
    public boolean isInstanceOf(Object a0) { throw new UnsupportedOperationException(); }
}
