// Stand-in for the IDE host: type oracle.ide.docking.DrawerWindowConfig, members the project calls only.
package oracle.ide.docking;

public class DrawerWindowConfig {
    public DrawerWindowConfig() {
    }
    public void icon(javax.swing.Icon a0) {}
    public void tabName(String a0) {}
    public void titleName(String a0) {}
    public void topComponent(javax.swing.JComponent a0) {}
}
