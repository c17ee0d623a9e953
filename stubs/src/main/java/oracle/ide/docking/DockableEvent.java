// Stand-in for the IDE host: oracle.ide.docking.DockableEvent, says which dockable was shown or hidden.
package oracle.ide.docking;

import java.util.EventObject;

public class DockableEvent extends EventObject {
    public DockableEvent(Dockable dockable) {
        super(dockable);
    }
}
