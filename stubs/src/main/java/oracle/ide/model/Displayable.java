// Stand-in for the IDE host: oracle.ide.model.Displayable, what a tree or list shows of an object.
package oracle.ide.model;

import javax.swing.Icon;

public interface Displayable {
    Icon getIcon();
    String getShortLabel();
    String getToolTipText();
}
