// Stand-in for the IDE host: oracle.ide.panels.TraversableContext, the data a page reads and writes, kept in the dialog's Namespace
package oracle.ide.panels;

import oracle.ide.util.Namespace;
import oracle.javatools.data.PropertyStorage;

/** Reads and writes go to the Namespace it is made over, so the dialog's caller sees what the page stored. */
public class TraversableContext extends Namespace {
    private final Namespace _data;
    private final DialogCallbacks _callbacks;
    private final PropertyStorage _storage;

    public TraversableContext(Namespace data, DialogCallbacks callbacks, PropertyStorage storage) {
        _data = data != null ? data : new Namespace();
        _callbacks = callbacks;
        _storage = storage;
    }

    public Object get(Object key) { return _data.get(key); }

    public void put(Object key, Object value) { _data.put(key, value); }

    /** The value stored under the key, or null. */
    public Object find(String key) { return _data.get(key); }

    public DialogCallbacks getDialogCallbacks() { return _callbacks; }

    /** Where the page's settings are kept (null when the dialog has none). */
    public PropertyStorage getPropertyStorage() { return _storage; }
}
