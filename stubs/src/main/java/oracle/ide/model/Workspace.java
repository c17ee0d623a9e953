// Stand-in for the IDE host: type oracle.ide.model.Workspace, members the project calls only.
package oracle.ide.model;

public class Workspace {
    public String getShortLabel() { throw new UnsupportedOperationException(); }
    public java.net.URL getURL() { throw new UnsupportedOperationException(); }
}
