// Stand-in for the IDE host: oracle.ide.docking.DrawerWindowConfig, a drawer window's icon, names and top component.
package oracle.ide.docking;

import javax.swing.Icon;
import javax.swing.JComponent;

public class DrawerWindowConfig {
    Icon _icon;
    String _tabName;
    String _titleName;
    JComponent _topComponent;

    public DrawerWindowConfig() {
    }
    public void icon(Icon icon) { _icon = icon; }
    public void tabName(String tabName) { _tabName = tabName; }
    public void titleName(String titleName) { _titleName = titleName; }
    public void topComponent(JComponent topComponent) { _topComponent = topComponent; }
}
