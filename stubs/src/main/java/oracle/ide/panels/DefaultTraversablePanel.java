// Stand-in for the IDE host: oracle.ide.panels.DefaultTraversablePanel, a JPanel page with a GridBag helper and entry/exit calls
package oracle.ide.panels;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import javax.swing.JPanel;

public class DefaultTraversablePanel extends JPanel implements Traversable {
    private String _helpID;

    public DefaultTraversablePanel() {
    }

    /** Constraints with no internal padding, for add(component, gbc(...)). */
    public GridBagConstraints gbc(int gridx, int gridy, int gridwidth, int gridheight, double weightx,
                                  double weighty, int anchor, int fill, Insets insets) {
        return new GridBagConstraints(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill,
                                      insets, 0, 0);
    }

    public Component getComponent() { return this; }

    public void onEntry(TraversableContext context) {}

    public void onExit(TraversableContext context) throws TraversalException {}

    /** Kept with the page; help calls do nothing in this host. */
    public void setHelpID(String helpID) { _helpID = helpID; }
}
