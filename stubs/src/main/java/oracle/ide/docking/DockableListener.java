// Stand-in for the IDE host: type oracle.ide.docking.DockableListener, members the project calls only.
package oracle.ide.docking;

public abstract class DockableListener {
    public DockableListener() {
    }
    public abstract void dockableHidden(oracle.ide.docking.DockableEvent a0);
    public abstract void dockableShown(oracle.ide.docking.DockableEvent a0);
}
