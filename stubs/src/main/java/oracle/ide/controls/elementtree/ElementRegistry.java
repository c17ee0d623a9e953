// Stand-in for the IDE host: type oracle.ide.controls.elementtree.ElementRegistry, members the project calls only.
package oracle.ide.controls.elementtree;

public class ElementRegistry {
    public ElementRegistry() {
    }
    public void register(Class a0, oracle.ide.controls.elementtree.Filter a1) {}
}
