// Stand-in for the IDE host: oracle.ide.navigator.ApplicationChangeNotifier, the application navigator, which tells
// its listeners when the host opens a workspace.
package oracle.ide.navigator;

import java.util.ArrayList;
import java.util.List;

public class ApplicationChangeNotifier extends NavigatorWindow {
    private final List<ApplicationChangeListener> _listeners = new ArrayList<>();

    public void addApplicationChangeListener(ApplicationChangeListener listener) { _listeners.add(listener); }
    public void fireApplicationChanged(Object workspace) {
        for (ApplicationChangeListener l : new ArrayList<>(_listeners)) l.applicationChanged(new ApplicationChangeEvent(workspace));
    }
}
