// Stand-in for the IDE host: oracle.ide.controller.MenuManager, finds the main window's menus by name.
package oracle.ide.controller;

import javax.swing.JMenu;
import oracle.ide.Ide;

public class MenuManager {
    public static JMenu getJMenu(String name) {
        return Ide.getMenubar().getMenu(name);
    }
}
