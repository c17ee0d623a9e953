// Stand-in for the IDE host: oracle.ide.util.dnd.DragHelper, makes the transferable for an object dragged in the host.
package oracle.ide.util.dnd;

import java.awt.datatransfer.Transferable;

public interface DragHelper {
    Transferable getTransferable(Object object);
}
