// Stand-in for the IDE host: oracle.ide.controls.elementtree.Filter, says which elements an ElementTree shows and,
// where it returns a list, which children an element has (null: the element's own).
package oracle.ide.controls.elementtree;

import java.util.List;
import oracle.ide.model.Element;

public abstract class Filter {
    public Filter() {
    }
    public abstract boolean isValid(Element element);
    public List<Element> getChildren(Element element) { return null; }
}
