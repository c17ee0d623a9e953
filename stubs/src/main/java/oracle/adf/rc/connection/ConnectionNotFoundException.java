// Stand-in for the connection layer of the resource-catalog runtime: type oracle.adf.rc.connection.ConnectionNotFoundException, members the project calls only.
package oracle.adf.rc.connection;

public class ConnectionNotFoundException extends Exception {
    public ConnectionNotFoundException() {
    }
}
