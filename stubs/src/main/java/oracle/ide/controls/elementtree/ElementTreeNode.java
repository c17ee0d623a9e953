// Stand-in for the IDE host: type oracle.ide.controls.elementtree.ElementTreeNode, members the project calls only.
package oracle.ide.controls.elementtree;

public class ElementTreeNode {
    public oracle.ide.model.Element getElement() { throw new UnsupportedOperationException(); }
    public oracle.ide.controls.elementtree.ElementRegistry getElementRegistry() { throw new UnsupportedOperationException(); }
    public oracle.ide.controls.elementtree.ElementTreeNode getParent() { throw new UnsupportedOperationException(); }
    public boolean isLeaf() { throw new UnsupportedOperationException(); }
}
