/*
 * Wraps the hook's HashStructure and turns its connection-type children into ConnectionTypeInfo
 * views.
 */
package oracle.jdevimpl.connection.hook;

import java.util.ArrayList;
import java.util.List;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

public final class ConnectionTypes extends HashStructureAdapter {

    private ConnectionTypes(HashStructure hash) {
        super(hash);
    }

    public static ConnectionTypes getInstance(HashStructure hash) {
        return new ConnectionTypes(hash);
    }

    /**
     * Builds a new list on each call. An absent child list yields an empty list rather than null,
     * so callers can iterate over the result directly.
     */
    public List<ConnectionTypeInfo> getConnectionTypeList() {
        List<HashStructure> data =
            _hash.getAsList(ConnectionTypeHook.TYPE_ELEMENT_NAME);
        if (data == null) {
            return new ArrayList<ConnectionTypeInfo> (0);
        }
        List<ConnectionTypeInfo> types = new ArrayList<ConnectionTypeInfo> (data.size());
        for (HashStructure h: data) {
            types.add(ConnectionTypeInfo.getInstance(h));
        }
        return types;
    }
}
