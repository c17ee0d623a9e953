// Stand-in for the IDE host: oracle.ide.controls.elementtree.ElementTreeRootNode, the root of an ElementTree and owner of its filters.
package oracle.ide.controls.elementtree;

import oracle.ide.model.Element;

public class ElementTreeRootNode extends ElementTreeNode {
    private final ElementRegistry _registry;

    public ElementTreeRootNode(Element root) {
        this(new ElementRegistry(), root);
    }
    public ElementTreeRootNode(ElementRegistry registry, Element root) {
        super(root);
        _registry = registry;
    }
    public ElementRegistry getElementRegistry() { return _registry; }
}
