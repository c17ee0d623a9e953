// Stand-in for the connection layer of the resource-catalog runtime: oracle.adf.share.connection.ConnectionTypeLoader,
// what a program implements to register its connection types (found through META-INF/services).
package oracle.adf.share.connection;

public interface ConnectionTypeLoader {
    void loadConnectionTypes(ConnectionTypeRegistry registry, ClassLoader sourceLoader);
}
