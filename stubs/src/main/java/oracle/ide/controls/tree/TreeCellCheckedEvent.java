// Stand-in for the IDE host: oracle.ide.controls.tree.TreeCellCheckedEvent; its source is the JMutableTreeNode whose box changed.
package oracle.ide.controls.tree;

import java.util.EventObject;

public class TreeCellCheckedEvent extends EventObject {
    public TreeCellCheckedEvent(JMutableTreeNode node) {
        super(node);
    }
}
