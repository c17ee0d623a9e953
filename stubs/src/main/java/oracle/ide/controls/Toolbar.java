// Stand-in for the IDE host: oracle.ide.controls.Toolbar, a tool bar.
package oracle.ide.controls;

import javax.swing.JToolBar;

public class Toolbar extends JToolBar {
    public Toolbar() {
        setFloatable(false);
    }
}
