// Stand-in for the IDE host: type oracle.ide.controls.elementtree.Filter, members the project calls only.
package oracle.ide.controls.elementtree;

public abstract class Filter {
    public Filter() {
    }
    public abstract boolean isValid(oracle.ide.model.Element a0);
    public java.util.List<oracle.ide.model.Element> getChildren(oracle.ide.model.Element a0) { return null; }
}
