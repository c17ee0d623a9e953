// Stand-in for the IDE host: oracle.ide.model.Workspace, an application workspace: a folder opened in the host.
package oracle.ide.model;

import java.net.URL;

public class Workspace extends Node {
    public Workspace(URL url) {
        setURL(url);
    }
}
