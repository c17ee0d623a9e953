// Stand-in for the IDE host: type oracle.ide.Context, members the project calls only.
package oracle.ide;

public class Context {
    public static oracle.ide.Context newIdeContext(oracle.ide.model.Element a0) { throw new UnsupportedOperationException(); }
    public static oracle.ide.Context newIdeContext() { throw new UnsupportedOperationException(); }
    public boolean containsProperty(String a0) { throw new UnsupportedOperationException(); }
    public oracle.ide.model.Node getNode() { throw new UnsupportedOperationException(); }
    public Object getProject() { throw new UnsupportedOperationException(); }
    public Object getProperty(String a0) { throw new UnsupportedOperationException(); }
    public oracle.ide.model.Element[] getSelection() { throw new UnsupportedOperationException(); }
    public oracle.ide.view.View getView() { throw new UnsupportedOperationException(); }
    public oracle.ide.model.Workspace getWorkspace() { throw new UnsupportedOperationException(); }
    public void removeProperty(String a0) {}
    public void setProperty(String a0, String a1) {}
}
