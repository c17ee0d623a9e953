// Stand-in for the IDE host: oracle.ide.controls.tree.JMutableTreeNode, a tree node holding a checkable cell.
package oracle.ide.controls.tree;

import javax.swing.tree.DefaultMutableTreeNode;

public class JMutableTreeNode extends DefaultMutableTreeNode {
    public JMutableTreeNode() {
    }
    public JMutableTreeNode(JTreeCellData data) {
        super(data);
    }
    public JMutableTreeNode add(JTreeCellData data) {
        JMutableTreeNode child = new JMutableTreeNode(data);
        add(child);
        return child;
    }
    public JTreeCellData getModel() { return (JTreeCellData) getUserObject(); }
    /** Tells the tree model that holds this node that its cells changed. */
    public void updateNodes() {
        CustomJTree.nodesChanged(this);
    }
}
