// Stand-in for the IDE host: oracle.ide.navigator.ApplicationChangeEvent, the active application (workspace) changed.
package oracle.ide.navigator;

import java.util.EventObject;

public class ApplicationChangeEvent extends EventObject {
    public ApplicationChangeEvent(Object workspace) {
        super(workspace);
    }
}
