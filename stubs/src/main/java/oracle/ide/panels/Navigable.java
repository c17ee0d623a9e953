// Stand-in for the IDE host: type oracle.ide.panels.Navigable, members the project calls only.
package oracle.ide.panels;

public class Navigable {
    public Navigable(String a0, Class a1) {
    }
}
