// Stand-in for the resource-catalog runtime: oracle.adf.rc.extension.ItemFactoryRegistry, the catalog item factories registered.
package oracle.adf.rc.extension;

import java.util.ArrayList;
import java.util.List;

public class ItemFactoryRegistry {
    private final List<ItemFactoryDescriptor> _items = new ArrayList<>();

    public synchronized void register(ItemFactoryDescriptor descriptor) { _items.add(descriptor); }
}
