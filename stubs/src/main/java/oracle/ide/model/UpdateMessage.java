// Stand-in for the IDE host: oracle.ide.model.UpdateMessage, tells the element trees that an element's children changed.
package oracle.ide.model;

import oracle.ide.controls.elementtree.ElementTree;

public class UpdateMessage {
    public static void fireStructureChanged(Object element) {
        ElementTree.structureChanged(element);
    }
}
