// Stand-in for the IDE host: oracle.ide.model.Attributes, the set of flags an element carries.
package oracle.ide.model;

import java.util.HashSet;
import java.util.Set;

public class Attributes {
    private final Set<Object> _set = new HashSet<>();

    public void set(Object attribute) { _set.add(attribute); }
    public void unset(Object attribute) { _set.remove(attribute); }
    public boolean isSet(Object attribute) { return _set.contains(attribute); }
}
