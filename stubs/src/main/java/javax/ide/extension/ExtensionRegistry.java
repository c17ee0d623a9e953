// Stand-in for the IDE host: javax.ide.extension.ExtensionRegistry, the hooks read from the extension manifests.
package javax.ide.extension;

import java.util.HashMap;
import java.util.Map;

public class ExtensionRegistry {
    private final Map<ElementName, Object> _hooks = new HashMap<>();

    public static ExtensionRegistry getExtensionRegistry() {
        return oracle.ide.ExtensionRegistry.getExtensionRegistry();
    }
    /** The hook handler of that element, or null where no manifest declares one. */
    public Object getHook(ElementName name) { return _hooks.get(name); }
    public void registerHook(ElementName name, Object hook) { _hooks.put(name, hook); }
}
