// Stand-in for the IDE host: oracle.ide.controls.elementtree.ElementTreeNode, a tree node showing an Element; its
// children are read from the element when first needed.
package oracle.ide.controls.elementtree;

import java.util.Enumeration;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import oracle.ide.model.Element;

public class ElementTreeNode extends DefaultMutableTreeNode {
    private boolean _loaded;

    public ElementTreeNode(Element element) {
        super(element);
    }
    public Element getElement() { return (Element) getUserObject(); }
    public ElementRegistry getElementRegistry() { return getParent().getElementRegistry(); }
    public ElementTreeNode getParent() { return (ElementTreeNode) super.getParent(); }
    public boolean isLeaf() { return !getElement().mayHaveChildren(); }

    /** Forgets the children so they are read again from the element. */
    void reset() {
        super.removeAllChildren();
        _loaded = false;
    }
    private void load() {
        if (_loaded) return;
        _loaded = true;
        for (Element child : getElementRegistry().childrenOf(getElement())) super.add(new ElementTreeNode(child));
    }
    public int getChildCount() { load(); return super.getChildCount(); }
    public TreeNode getChildAt(int index) { load(); return super.getChildAt(index); }
    public int getIndex(TreeNode child) { load(); return super.getIndex(child); }
    public Enumeration<TreeNode> children() { load(); return super.children(); }
    /** The children read so far, without reading them. */
    Enumeration<TreeNode> loadedChildren() { return super.children(); }
}
