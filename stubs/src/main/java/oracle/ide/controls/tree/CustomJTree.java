// Stand-in for the IDE host: oracle.ide.controls.tree.CustomJTree, a JTree of check box cells.
package oracle.ide.controls.tree;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import javax.swing.JCheckBox;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class CustomJTree extends JTree {
    private static final Set<CustomJTree> TREES = Collections.newSetFromMap(new WeakHashMap<>());

    public CustomJTree(JMutableTreeNode root) {
        super(new DefaultTreeModel(root));
        TREES.add(this);
        setCellRenderer(new CheckRenderer());
        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                TreePath path = getPathForLocation(e.getX(), e.getY());
                if (path == null || !isEnabled()) return;
                JMutableTreeNode node = (JMutableTreeNode) path.getLastPathComponent();
                JTreeCellData data = node.getModel();
                if (data == null || !data.hasCheckBox() || !data.isCheckBoxEnabled() || !data.isEnabled()) return;
                boolean checked = !data.getCheckBoxState().isTrue();
                data.setCheckBoxState(checked);
                TreeCellCheckedEvent event = new TreeCellCheckedEvent(node);
                for (TreeCellCheckedListener l : listenerList.getListeners(TreeCellCheckedListener.class)) {
                    if (checked) l.cellChecked(event); else l.cellUnchecked(event);
                }
                repaint();
            }
        });
    }
    public void addTreeCellCheckedListener(TreeCellCheckedListener l) {
        listenerList.add(TreeCellCheckedListener.class, l);
    }
    public void expandAllRows() {
        for (int i = 0; i < getRowCount(); i++) expandRow(i);
    }

    /** Redraws the trees that show the given node. */
    static void nodesChanged(TreeNode node) {
        for (CustomJTree tree : TREES) {
            DefaultTreeModel model = (DefaultTreeModel) tree.getModel();
            if (model.getRoot() == node || ((JMutableTreeNode) model.getRoot()).isNodeDescendant((JMutableTreeNode) node)) {
                model.nodeStructureChanged(node);
                tree.expandAllRows();
            }
        }
    }

    private static class CheckRenderer extends DefaultTreeCellRenderer {
        private final JCheckBox _box = new JCheckBox();

        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
                                                      boolean leaf, int row, boolean hasFocus) {
            Object data = ((JMutableTreeNode) value).getUserObject();
            if (data instanceof JTreeCellData && ((JTreeCellData) data).hasCheckBox()) {
                JTreeCellData cell = (JTreeCellData) data;
                _box.setText(cell.getText());
                _box.setSelected(cell.getCheckBoxState().isTrue());
                _box.setEnabled(cell.isEnabled() && cell.isCheckBoxEnabled());
                _box.setOpaque(false);
                return _box;
            }
            return super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
        }
    }
}
