// Stand-in for the resource-catalog runtime: oracle.adf.rc.extension.ResourceTypeRegistry, the resource types an ExtensionLoader registers.
package oracle.adf.rc.extension;

import java.util.ArrayList;
import java.util.List;

import oracle.adf.rc.resource.ResourceType;

public class ResourceTypeRegistry {
    private final List<ResourceType> _types = new ArrayList<>();

    public synchronized void register(ResourceType type) { _types.add(type); }
    public synchronized List<ResourceType> getTypes() { return new ArrayList<>(_types); }
}
