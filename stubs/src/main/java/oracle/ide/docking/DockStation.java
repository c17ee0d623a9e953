// Stand-in for the IDE host: oracle.ide.docking.DockStation, shows dockables as tabs of the main window's dock area.
package oracle.ide.docking;

import java.awt.Component;
import java.awt.event.HierarchyEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import oracle.ide.Ide;
import oracle.ide.layout.ViewId;

public class DockStation {
    private static final DockStation INSTANCE = new DockStation();
    private final Map<String, BaseDockableFactory> _factories = new LinkedHashMap<>();
    private final Set<BaseDockableFactory> _installed = new HashSet<>();
    private final List<Dockable> _docked = new ArrayList<>();
    private final Map<Dockable, List<DockableListener>> _listeners = new LinkedHashMap<>();

    public static DockStation getDockStation() { return INSTANCE; }

    public void registerDockableFactory(String viewType, BaseDockableFactory factory) { _factories.put(viewType, factory); }

    /** The dockable of that id from the factory of its type, installing the factory first; null where none. */
    public Dockable findDockable(ViewId viewId) {
        BaseDockableFactory factory = _factories.get(viewId.getType());
        if (factory == null) return null;
        if (_installed.add(factory)) factory.install();
        return factory.getDockable(viewId);
    }
    public void dock(Dockable dockable, DockingParam param) {
        if (!_docked.contains(dockable)) _docked.add(dockable);
    }
    public void addDockableListener(DockableListener listener, Dockable dockable) {
        _listeners.computeIfAbsent(dockable, d -> new ArrayList<>()).add(listener);
    }
    /** Shows the dockable's tab and selects it. */
    public void activateDockable(Dockable dockable) {
        setDockableVisible(dockable, true);
        Ide.getDockArea().setSelectedComponent(dockable.getGUI());
    }
    public void setDockableVisible(Dockable dockable, boolean visible) {
        if (dockable == null) return;
        dock(dockable, null);
        JTabbedPane area = Ide.getDockArea();
        Component gui = dockable.getGUI();
        int index = area.indexOfComponent(gui);
        if (visible && index < 0) {
            area.addTab(dockable.getTabName(), gui);
            // the dock area opens at least as wide as what it shows wants
            ((JSplitPane) area.getParent()).resetToPreferredSizes();
            fire(dockable, true);
        } else if (!visible && index >= 0) {
            area.removeTabAt(index);
            fire(dockable, false);
        }
    }
    private void fire(Dockable dockable, boolean shown) {
        for (DockableListener l : _listeners.getOrDefault(dockable, List.of())) {
            if (shown) l.dockableShown(new DockableEvent(dockable)); else l.dockableHidden(new DockableEvent(dockable));
        }
    }
}
