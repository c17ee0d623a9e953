// Stand-in for the IDE host: oracle.ide.util.MenuSpec, a menu entry's label, mnemonic and icon.
package oracle.ide.util;

public class MenuSpec {
    private final String _label;
    private final Integer _mnemonic;
    private final Object _icon;

    public MenuSpec(String label, Integer mnemonic, Object icon) {
        _label = label;
        _mnemonic = mnemonic;
        _icon = icon;
    }
    public String getLabel() { return _label; }
}
