// Stand-in for the IDE host: javax.ide.extension.ElementName, the namespace and local name of a manifest element.
package javax.ide.extension;

import java.util.Objects;

public class ElementName {
    private final String _namespace;
    private final String _name;

    public ElementName(String namespace, String name) {
        _namespace = namespace;
        _name = name;
    }
    public String getName() { return _name; }
    public boolean equals(Object o) {
        return o instanceof ElementName && Objects.equals(_namespace, ((ElementName) o)._namespace)
            && _name.equals(((ElementName) o)._name);
    }
    public int hashCode() { return _name.hashCode(); }
}
