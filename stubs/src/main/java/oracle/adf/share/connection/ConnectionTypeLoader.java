// Stand-in for the connection layer of the resource-catalog runtime: type oracle.adf.share.connection.ConnectionTypeLoader, members the project calls only.
package oracle.adf.share.connection;

public interface ConnectionTypeLoader {
}
