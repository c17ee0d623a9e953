// Stand-in for the IDE host: oracle.ide.util.MenuSpec, a menu entry's label, mnemonic and icon; this host lists no
// editor menus, so nothing reads them.
package oracle.ide.util;

public class MenuSpec {
    public MenuSpec(String label, Integer mnemonic, Object icon) {
    }
}
