// Stand-in for the IDE host: oracle.ide.docking.DockableListener, told when a dockable is shown or hidden.
package oracle.ide.docking;

public abstract class DockableListener {
    public DockableListener() {
    }
    public abstract void dockableHidden(DockableEvent e);
    public abstract void dockableShown(DockableEvent e);
}
