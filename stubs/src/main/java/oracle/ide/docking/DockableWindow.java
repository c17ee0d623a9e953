// Stand-in for the IDE host: oracle.ide.docking.DockableWindow, a view that the dock station shows in a tab.
package oracle.ide.docking;

import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.help.HelpInfo;
import oracle.ide.view.View;

public class DockableWindow extends View implements Controller, Dockable {
    public DockableWindow(String id) {
        super(id);
    }
    public Controller getController() { return this; }
    public HelpInfo getHelpInfo() { return null; }
    public String getTabName() { return getId(); }
    public boolean handleEvent(IdeAction action, Context context) { return false; }
    public boolean update(IdeAction action, Context context) { return false; }
}
