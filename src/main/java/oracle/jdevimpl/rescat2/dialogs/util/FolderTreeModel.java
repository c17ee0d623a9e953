/*
 * Presents an Element hierarchy as a Swing tree model without storing any child nodes. Each query
 * wraps the element's current children in new DefaultMutableTreeNode objects, and only the root
 * node is kept, by the superclass. getChildCount, getChild, getIndexOfChild and isLeaf each
 * rebuild the child list, so each query iterates all children of the parent.
 */
package oracle.jdevimpl.rescat2.dialogs.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

import oracle.ide.model.Element;

public class FolderTreeModel extends DefaultTreeModel {
  public FolderTreeModel(Element root) {
    super(new DefaultMutableTreeNode(root));
  }


  /**
   * Nodes are rebuilt on every call, so callers cannot rely on node identity between calls.
   * getIndexOfChild compares the elements the nodes hold.
   */
  private List<TreeNode> getChildren(Object parent) {
    ArrayList<TreeNode> ret = new ArrayList<TreeNode>();
    DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) parent;
    Element element = (Element) treeNode.getUserObject();
    
    Iterator children = element.getChildren();
    if (children != null) {
      while (children.hasNext()) {
        Element childElement = (Element) children.next();
        DefaultMutableTreeNode newChild = new DefaultMutableTreeNode(childElement);
        // setParent records the parent on the new node without adding the node to the parent's
        // child list, so paths can be walked upward while the parent node itself stays childless.
        newChild.setParent(treeNode);
        ret.add(newChild);
      }
    }
    return ret;
  }


  public int getChildCount(Object parent) { return getChildren(parent).size(); }
  public TreeNode getChild(Object parent, int index) { 
    return getChildren(parent).get(index);
  }
  /**
   * Matching uses equals on the wrapped elements rather than node identity. For example, with
   * children A, B, C and a node wrapping B, the result is 1. An element no longer among the
   * children gives -1.
   */
  public int getIndexOfChild(Object parent, Object child) {
    Object childElement = ((DefaultMutableTreeNode) child).getUserObject();
    List<TreeNode> children = getChildren(parent);
    for (int i = 0; i < children.size(); i++) {
      if (((DefaultMutableTreeNode) children.get(i)).getUserObject().equals(childElement))
        return i;
    }
    return -1;
  }
  /**
   * A node is a leaf whenever its element currently yields no children, including when getChildren
   * returns null.
   */
  public boolean isLeaf(Object node) { return getChildCount(node) == 0; }
  
}
