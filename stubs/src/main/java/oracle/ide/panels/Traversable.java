// Stand-in for the IDE host: type oracle.ide.panels.Traversable, members the project calls only.
package oracle.ide.panels;

public interface Traversable {
}
