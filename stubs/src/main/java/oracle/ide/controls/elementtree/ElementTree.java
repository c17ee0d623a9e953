// Stand-in for the IDE host: oracle.ide.controls.elementtree.ElementTree, a JTree of Elements with their icons,
// labels and tooltips, reloaded where UpdateMessage says an element's children changed.
package oracle.ide.controls.elementtree;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import oracle.ide.model.Element;

public class ElementTree extends JTree {
    private static final Set<ElementTree> TREES = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public ElementTree(ElementTreeRootNode root) {
        super(new DefaultTreeModel(root));
        TREES.add(this);
        ToolTipManager.sharedInstance().registerComponent(this);
        setCellRenderer(new DefaultTreeCellRenderer() {
            public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
                                                          boolean leaf, int row, boolean hasFocus) {
                super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
                if (value instanceof ElementTreeNode) {
                    Element e = ((ElementTreeNode) value).getElement();
                    setText(e.getShortLabel());
                    if (e.getIcon() != null) setIcon(e.getIcon());
                }
                return this;
            }
        });
    }
    public void setRoot(ElementTreeRootNode root) { ((DefaultTreeModel) getModel()).setRoot(root); }

    public String getToolTipText(MouseEvent event) {
        TreePath path = getPathForLocation(event.getX(), event.getY());
        return path == null ? null : ((ElementTreeNode) path.getLastPathComponent()).getElement().getToolTipText();
    }

    /** Reloads, in every tree, the nodes that show the element, keeping open what stays. */
    public static void structureChanged(Object element) {
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(() -> structureChanged(element));
            return;
        }
        List<ElementTree> trees;
        synchronized (TREES) {
            trees = new ArrayList<>(TREES);
        }
        for (ElementTree tree : trees) tree.reload(element);
    }
    private void reload(Object element) {
        DefaultTreeModel model = (DefaultTreeModel) getModel();
        List<ElementTreeNode> hits = new ArrayList<>();
        collect((ElementTreeNode) model.getRoot(), element, hits);
        for (ElementTreeNode node : hits) {
            TreePath path = new TreePath(node.getPath());
            List<List<Element>> open = new ArrayList<>();
            Enumeration<TreePath> expanded = getExpandedDescendants(path);
            while (expanded != null && expanded.hasMoreElements()) open.add(elements(expanded.nextElement()));
            node.reset();
            model.nodeStructureChanged(node);
            for (List<Element> p : open) expand(p);
        }
    }
    /** The nodes already loaded under the node that show the element. */
    private static void collect(ElementTreeNode node, Object element, List<ElementTreeNode> hits) {
        if (node.getElement() == element) hits.add(node);
        Enumeration<TreeNode> e = node.loadedChildren();
        while (e.hasMoreElements()) collect((ElementTreeNode) e.nextElement(), element, hits);
    }
    private static List<Element> elements(TreePath path) {
        List<Element> list = new ArrayList<>();
        for (Object o : path.getPath()) list.add(((ElementTreeNode) o).getElement());
        return list;
    }
    private void expand(List<Element> elements) {
        ElementTreeNode node = (ElementTreeNode) getModel().getRoot();
        if (node.getElement() != elements.get(0)) return;
        List<Object> path = new ArrayList<>(List.of(node));
        outer:
        for (Element e : elements.subList(1, elements.size())) {
            for (int i = 0; i < node.getChildCount(); i++) {
                ElementTreeNode child = (ElementTreeNode) node.getChildAt(i);
                if (child.getElement() == e) {
                    node = child;
                    path.add(child);
                    continue outer;
                }
            }
            return;
        }
        expandPath(new TreePath(path.toArray()));
    }
}
