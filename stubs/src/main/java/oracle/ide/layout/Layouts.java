// Stand-in for the IDE host: oracle.ide.layout.Layouts, the window layouts; tells listeners before a layout is activated.
package oracle.ide.layout;

import java.util.ArrayList;
import java.util.List;

public class Layouts {
    private static final Layouts INSTANCE = new Layouts();
    private final List<LayoutResetListener> _listeners = new ArrayList<>();

    public static Layouts getLayouts() { return INSTANCE; }
    public void addLayoutResetListener(LayoutResetListener listener) { _listeners.add(listener); }
    /** Called by the host when it activates its layout (at start, once the extensions are loaded). */
    public void activate() {
        for (LayoutResetListener l : _listeners) l.beforeLayoutActivation(new LayoutResetEvent(this));
    }
}
