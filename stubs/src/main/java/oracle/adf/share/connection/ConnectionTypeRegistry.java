// Stand-in for the connection layer of the resource-catalog runtime: oracle.adf.share.connection.ConnectionTypeRegistry.
package oracle.adf.share.connection;

import java.util.ArrayList;
import java.util.List;

public class ConnectionTypeRegistry {
    final List<ConnectionType> _types = new ArrayList<>();

    public void register(ConnectionType type) {
        _types.removeIf(t -> t.getId().equals(type.getId()));
        _types.add(type);
    }
}
