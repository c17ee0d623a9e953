// Stand-in for the IDE host: type oracle.ide.controls.elementtree.ElementTree, members the project calls only.
package oracle.ide.controls.elementtree;

public class ElementTree extends javax.swing.JComponent {
    public ElementTree(oracle.ide.controls.elementtree.ElementTreeRootNode a0) {
    }
    public void addTreeSelectionListener(javax.swing.event.TreeSelectionListener a0) {}
    public void expandRow(int a0) {}
    public javax.swing.tree.TreePath getLeadSelectionPath() { throw new UnsupportedOperationException(); }
    public javax.swing.tree.TreeModel getModel() { throw new UnsupportedOperationException(); }
    public javax.swing.tree.TreePath getPathForRow(int a0) { throw new UnsupportedOperationException(); }
    public int getRowForLocation(int a0, int a1) { throw new UnsupportedOperationException(); }
    public javax.swing.tree.TreeSelectionModel getSelectionModel() { throw new UnsupportedOperationException(); }
    public javax.swing.tree.TreePath[] getSelectionPaths() { throw new UnsupportedOperationException(); }
    public int[] getSelectionRows() { throw new UnsupportedOperationException(); }
    public void setRoot(oracle.ide.controls.elementtree.ElementTreeRootNode a0) {}
    public void setRootVisible(boolean a0) {}
    public void setShowsRootHandles(boolean a0) {}
}
