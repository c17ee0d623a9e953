// Stand-in for the IDE host: type oracle.ide.docking.DrawerConfig, members the project calls only.
package oracle.ide.docking;

public class DrawerConfig {
    public DrawerConfig(String a0) {
    }
    public void index(int a0) {}
}
