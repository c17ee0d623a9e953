// Stand-in for the IDE host: oracle.ide.docking.Dockable, anything the dock station can show.
package oracle.ide.docking;

public interface Dockable {
}
