// Stand-in for the IDE host: oracle.ide.model.DefaultFolder, a plain list of child elements.
package oracle.ide.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DefaultFolder extends DefaultElement implements Folder {
    protected final List<Element> _children = new ArrayList<>();

    public DefaultFolder() {
    }
    public void add(Element e) { _children.add(e); }
    public Iterator getChildren() { return new ArrayList<>(_children).iterator(); }
    public boolean mayHaveChildren() { return true; }
}
