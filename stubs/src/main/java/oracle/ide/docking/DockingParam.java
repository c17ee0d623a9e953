// Stand-in for the IDE host: type oracle.ide.docking.DockingParam, members the project calls only.
package oracle.ide.docking;

public class DockingParam {
    public DockingParam() {
    }
    public void setPosition(int a0) {}
    public void setTabbedWith(oracle.ide.docking.Dockable a0) {}
}
