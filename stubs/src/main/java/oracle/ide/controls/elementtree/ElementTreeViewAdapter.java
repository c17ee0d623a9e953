// Stand-in for the IDE host: type oracle.ide.controls.elementtree.ElementTreeViewAdapter, members the project calls only.
package oracle.ide.controls.elementtree;

public class ElementTreeViewAdapter {
    public ElementTreeViewAdapter(Object a0, oracle.ide.model.Element a1) {
    }
    public javax.swing.JComponent getComponent() { throw new UnsupportedOperationException(); }
    public oracle.ide.controls.elementtree.ElementTree getElementTree() { throw new UnsupportedOperationException(); }
    public oracle.ide.model.Element[] getSelectionFromUI() { throw new UnsupportedOperationException(); }
    public void setDragAction(int a0) {}
}
