// Stand-in for the IDE host: oracle.ide.controls.tree.TreeCellCheckedListener, told when a check box in a CustomJTree changes.
package oracle.ide.controls.tree;

import java.util.EventListener;

public interface TreeCellCheckedListener extends EventListener {
    void cellChecked(TreeCellCheckedEvent e);
    void cellUnchecked(TreeCellCheckedEvent e);
}
