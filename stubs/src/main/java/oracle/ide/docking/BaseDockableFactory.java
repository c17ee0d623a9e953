// Stand-in for the IDE host: oracle.ide.docking.BaseDockableFactory, makes an extension's dockables and views by id.
package oracle.ide.docking;

import oracle.ide.layout.ViewId;
import oracle.ide.view.View;

public interface BaseDockableFactory {
    /** Called once, before the station first asks for one of the factory's dockables. */
    void install();
    Dockable getDockable(ViewId viewId);
    View lookupView(ViewId viewId);
}
