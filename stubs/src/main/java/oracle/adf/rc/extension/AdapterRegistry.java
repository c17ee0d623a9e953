// Stand-in for the resource-catalog runtime: oracle.adf.rc.extension.AdapterRegistry, the adapters an ExtensionLoader registers.
package oracle.adf.rc.extension;

import java.util.ArrayList;
import java.util.List;

public class AdapterRegistry {
    private final List<RCAdapter> _adapters = new ArrayList<>();

    public synchronized void register(RCAdapter adapter) {
        _adapters.removeIf(a -> a.getConnectionType().getId().equals(adapter.getConnectionType().getId()));
        _adapters.add(adapter);
    }
    public synchronized List<RCAdapter> getAdapters() { return new ArrayList<>(_adapters); }
}
