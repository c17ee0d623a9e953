// Stand-in for the IDE host: oracle.ide.model.Element, an item of the IDE's element trees.
package oracle.ide.model;

import java.util.Iterator;

public interface Element extends Displayable {
    Attributes getAttributes();
    Iterator getChildren();
    boolean mayHaveChildren();
}
