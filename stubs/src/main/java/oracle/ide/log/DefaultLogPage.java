// Stand-in for the IDE host: oracle.ide.log.DefaultLogPage, a log page titled by its view id's name.
package oracle.ide.log;

import oracle.ide.layout.ViewId;

public class DefaultLogPage extends LogPage {
    public DefaultLogPage(ViewId id, Object icon, boolean closable) {
        super(id.getName());
    }
}
