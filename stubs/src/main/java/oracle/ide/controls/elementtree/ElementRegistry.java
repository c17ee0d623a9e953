// Stand-in for the IDE host: oracle.ide.controls.elementtree.ElementRegistry, filters that choose the children a tree shows, by class.
package oracle.ide.controls.elementtree;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import oracle.ide.model.Element;

public class ElementRegistry {
    private final Map<Class, Filter> _filters = new LinkedHashMap<>();

    public ElementRegistry() {
    }
    public void register(Class type, Filter filter) { _filters.put(type, filter); }

    /** The children of the element that the filters let through. */
    List<Element> childrenOf(Element element) {
        List<Element> children = null;
        for (Map.Entry<Class, Filter> e : _filters.entrySet()) {
            if (e.getKey().isInstance(element)) {
                children = e.getValue().getChildren(element);
                if (children != null) break;
            }
        }
        if (children == null) {
            children = new ArrayList<>();
            for (Iterator it = element.getChildren(); it != null && it.hasNext(); ) children.add((Element) it.next());
        }
        List<Element> shown = new ArrayList<>();
        for (Element child : children) {
            if (isValid(child)) shown.add(child);
        }
        return shown;
    }
    private boolean isValid(Element child) {
        for (Map.Entry<Class, Filter> e : _filters.entrySet()) {
            if (e.getKey().isInstance(child) && !e.getValue().isValid(child)) return false;
        }
        return true;
    }
}
