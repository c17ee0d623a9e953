// Stand-in for the connection layer of the resource-catalog runtime: oracle.adf.share.connection.ConnectionType,
// a kind of connection: its id, its display name and the class of the connection objects it covers.
package oracle.adf.share.connection;

import java.util.Locale;

public class ConnectionType {
    private final String _id;
    private final String _displayName;
    private final String _connectionClass;

    protected ConnectionType(String id, String displayName, String connectionClass) {
        _id = id;
        _displayName = displayName;
        _connectionClass = connectionClass;
    }
    public String getDisplayName(Locale locale) { return _displayName; }
    public String getId() { return _id; }

    /** True for a connection class name, a Class, or a connection object of this type. */
    public boolean isInstanceOf(Object o) {
        if (o == null) return false;
        String name = o instanceof String ? (String) o
                    : o instanceof Class ? ((Class<?>) o).getName() : o.getClass().getName();
        return _connectionClass.equals(name);
    }
    public String toString() { return _displayName; }
}
