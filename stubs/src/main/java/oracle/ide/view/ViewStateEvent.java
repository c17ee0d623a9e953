// Stand-in for the IDE host: oracle.ide.view.ViewStateEvent, names the view whose state changed.
package oracle.ide.view;

import java.util.EventObject;

public class ViewStateEvent extends EventObject {
    public ViewStateEvent(View view) {
        super(view);
    }
}
