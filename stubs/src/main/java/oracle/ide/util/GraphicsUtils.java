// Stand-in for the IDE host: oracle.ide.util.GraphicsUtils, finds the component that takes the focus for a container
package oracle.ide.util;

import java.awt.Component;
import java.awt.Container;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;

public class GraphicsUtils {
    /**
     * The component itself if it is a focusable, enabled JComponent (panels and scroll panes only hold
     * others), else, if searchChildren, the first such descendant in component order; null if none.
     */
    public static JComponent getFocusableComponentOrChild(Component c, boolean searchChildren) {
        boolean holder = c instanceof JPanel || c instanceof JScrollPane || c instanceof JViewport;
        if (c instanceof JComponent && !holder && c.isFocusable() && c.isEnabled()) return (JComponent) c;
        if (searchChildren && c instanceof Container) {
            for (Component child : ((Container) c).getComponents()) {
                JComponent found = getFocusableComponentOrChild(child, true);
                if (found != null) return found;
            }
        }
        return null;
    }
}
