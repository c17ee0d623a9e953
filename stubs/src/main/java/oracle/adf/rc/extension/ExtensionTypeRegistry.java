// Stand-in for the resource-catalog runtime: oracle.adf.rc.extension.ExtensionTypeRegistry, a registry of extension descriptors.
package oracle.adf.rc.extension;

import java.util.ArrayList;
import java.util.List;

public class ExtensionTypeRegistry<T> {
    private final List<T> _items = new ArrayList<>();

    public synchronized void register(T item) { _items.add(item); }
}
