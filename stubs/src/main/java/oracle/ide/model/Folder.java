// Stand-in for the IDE host: oracle.ide.model.Folder, an element that holds other elements.
package oracle.ide.model;

public interface Folder extends Element {
}
