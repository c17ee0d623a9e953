// Stand-in for the resource-catalog runtime: oracle.adf.rc.connection.ConnectionNotFoundException, no connection by that id.
package oracle.adf.rc.connection;

public class ConnectionNotFoundException extends Exception {
    public ConnectionNotFoundException() {
        super("Connection not found");
    }
}
