// Stand-in for the IDE host: oracle.ide.resource.IdeArb, the IDE's own resource bundle; its icons are blank placeholders.
package oracle.ide.resource;

import javax.swing.Icon;
import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.icons.OracleIcons;

public class IdeArb extends ArrayResourceBundle {
    private static final IdeArb INSTANCE = new IdeArb();

    public static Icon getIcon(int index) { return OracleIcons.getIcon("ide-" + index); }
    public static IdeArb getInstance() { return INSTANCE; }
    protected Object[] getContents() { return new Object[0]; }
}
