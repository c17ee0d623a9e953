// Stand-in for the IDE host: type oracle.ide.docking.DockStation, members the project calls only.
package oracle.ide.docking;

public class DockStation {
    public static oracle.ide.docking.DockStation getDockStation() { throw new UnsupportedOperationException(); }
    public void activateDockable(oracle.ide.docking.Dockable a0) {}
    public void addDockableListener(oracle.ide.docking.DockableListener a0, oracle.ide.docking.DrawerWindow a1) {}
    public void dock(oracle.ide.docking.DrawerWindow a0, oracle.ide.docking.DockingParam a1) {}
    public oracle.ide.docking.Dockable findDockable(oracle.ide.layout.ViewId a0) { throw new UnsupportedOperationException(); }
    public void registerDockableFactory(String a0, oracle.ide.docking.BaseDockableFactory a1) {}
    public void setDockableVisible(oracle.ide.docking.Dockable a0, boolean a1) {}
}
