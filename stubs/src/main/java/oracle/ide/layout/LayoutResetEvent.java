// Stand-in for the IDE host: oracle.ide.layout.LayoutResetEvent, a layout about to be activated.
package oracle.ide.layout;

import java.util.EventObject;

public class LayoutResetEvent extends EventObject {
    public LayoutResetEvent(Layouts source) {
        super(source);
    }
}
