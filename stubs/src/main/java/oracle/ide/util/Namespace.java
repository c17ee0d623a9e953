// Stand-in for the IDE host: oracle.ide.util.Namespace, a map of named values shared by dialog pages.
package oracle.ide.util;

import java.util.HashMap;
import java.util.Map;

public class Namespace {
    private final Map<Object, Object> _values = new HashMap<>();

    public Namespace() {
    }
    public Object get(Object key) { return _values.get(key); }
    public void put(Object key, Object value) { _values.put(key, value); }
}
