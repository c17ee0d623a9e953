// Stand-in for the IDE host: type oracle.ide.util.MenuSpec, members the project calls only.
package oracle.ide.util;

public class MenuSpec {
    public MenuSpec(String a0, Integer a1, Object a2) {
    }
}
