// Stand-in for the IDE host: type oracle.ide.docking.DrawerWindow, members the project calls only.
package oracle.ide.docking;

public class DrawerWindow implements oracle.ide.docking.Dockable {
    public DrawerWindow(String a0, oracle.ide.view.View a1, oracle.ide.docking.DrawerWindowConfig a2) {
    }
    public void addDrawer(oracle.ide.view.View a0, oracle.ide.docking.DrawerConfig a1) {}
    public void expand(oracle.ide.view.View a0) {}
    public void getGUI() {}
    public void removeIfPresent(oracle.ide.view.View a0) {}
    public void togglePanelsWithoutAnimation(oracle.ide.view.View a0, oracle.ide.view.View a1) {}
}
