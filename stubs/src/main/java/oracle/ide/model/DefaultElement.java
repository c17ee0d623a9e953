// Stand-in for the IDE host: oracle.ide.model.DefaultElement, a leaf element with no children.
package oracle.ide.model;

import java.util.Collections;
import java.util.Iterator;
import javax.swing.Icon;

public class DefaultElement implements Element {
    private final Attributes _attributes = new ElementAttributes();

    public DefaultElement() {
    }
    public Icon getIcon() { return null; }
    public String getLongLabel() { return getShortLabel(); }
    public String getShortLabel() { return String.valueOf(this); }
    public String getToolTipText() { return getLongLabel(); }
    public Attributes getAttributes() { return _attributes; }
    public Iterator getChildren() { return Collections.emptyIterator(); }
    public boolean mayHaveChildren() { return false; }
}
