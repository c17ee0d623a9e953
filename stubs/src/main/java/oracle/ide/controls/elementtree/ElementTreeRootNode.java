// Stand-in for the IDE host: type oracle.ide.controls.elementtree.ElementTreeRootNode, members the project calls only.
package oracle.ide.controls.elementtree;

public class ElementTreeRootNode {
    public ElementTreeRootNode(oracle.ide.model.Element a0) {
    }
    public ElementTreeRootNode(oracle.ide.controls.elementtree.ElementRegistry a0, oracle.ide.model.Element a1) {
    }
}
