// Stand-in for the IDE host: oracle.ide.util.dnd.DragDropManager, the drag helpers by the class of what is dragged.
package oracle.ide.util.dnd;

import java.util.LinkedHashMap;
import java.util.Map;

public class DragDropManager {
    private static final DragDropManager INSTANCE = new DragDropManager();
    private final Map<Class, DragHelper> _helpers = new LinkedHashMap<>();

    public static DragDropManager getInstance() { return INSTANCE; }
    public void registerDragHelperForInstance(DragHelper helper, Class type) { _helpers.put(type, helper); }
    /** The helper registered for a class the object is an instance of, or null. */
    public DragHelper findDragHelper(Object object) {
        for (Map.Entry<Class, DragHelper> e : _helpers.entrySet()) {
            if (e.getKey().isInstance(object)) return e.getValue();
        }
        return null;
    }
}
