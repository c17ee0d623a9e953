// Stand-in for the IDE host: oracle.ide.docking.Dockable, anything the dock station can show in a tab.
package oracle.ide.docking;

import java.awt.Component;

public interface Dockable {
    Component getGUI();
    String getTabName();
}
