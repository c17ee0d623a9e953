// Stand-in for the IDE host: oracle.ide.resource.ModelArb, the model's resource bundle; its icons are blank placeholders.
package oracle.ide.resource;

import javax.swing.Icon;
import oracle.javatools.icons.OracleIcons;

public class ModelArb {
    public static Icon getIcon(int index) { return OracleIcons.getIcon("model-" + index); }
}
