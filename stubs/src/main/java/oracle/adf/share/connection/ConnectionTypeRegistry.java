// Stand-in for the connection layer of the resource-catalog runtime: type oracle.adf.share.connection.ConnectionTypeRegistry, members the project calls only.
package oracle.adf.share.connection;

public class ConnectionTypeRegistry {
    public void register(oracle.adf.share.connection.ConnectionType a0) {}
}
