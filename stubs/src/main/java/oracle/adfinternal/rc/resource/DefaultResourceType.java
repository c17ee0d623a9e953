// Stand-in for the resource-catalog runtime: oracle.adfinternal.rc.resource.DefaultResourceType, a resource type
// declared by metadata: id, bundle, name and description keys, and the file extensions it covers.
package oracle.adfinternal.rc.resource;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.adf.rc.resource.ResourceType;

public class DefaultResourceType extends ResourceType {
    private final String _id;
    private final Map<String, String> _extensions = new LinkedHashMap<>();

    public DefaultResourceType(String id, String bundleClass, String nameKey, String descriptionKey, Object icon, Object attributes) {
        _id = id;
    }
    public void addExtension(String extension, String mimeType) { _extensions.put(extension, mimeType); }
    public String toString() { return _id + _extensions.keySet(); }
}
