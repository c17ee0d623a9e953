// Stand-in for the IDE host: oracle.ide.Context, what an action works on (view, selection, workspace, properties).
package oracle.ide;

import java.util.HashMap;
import java.util.Map;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Workspace;
import oracle.ide.view.View;

public class Context {
    private final View _view;
    private final Element[] _selection;
    private Workspace _workspace = Ide.getActiveWorkspace();
    private final Map<String, String> _properties = new HashMap<>();

    public Context(View view, Element[] selection) {
        _view = view;
        _selection = selection != null ? selection : new Element[0];
    }
    public static Context newIdeContext(Element element) {
        return new Context(Ide.getActiveView(), element == null ? null : new Element[] { element });
    }
    public static Context newIdeContext() {
        View view = Ide.getActiveView();
        return new Context(view, view != null ? view.getSelection() : null);
    }
    public boolean containsProperty(String name) { return _properties.containsKey(name); }
    public Object getProperty(String name) { return _properties.get(name); }
    public void setProperty(String name, String value) { _properties.put(name, value); }
    public void removeProperty(String name) { _properties.remove(name); }
    /** The first selected element when it is a node. */
    public Node getNode() { return _selection.length > 0 && _selection[0] instanceof Node ? (Node) _selection[0] : null; }
    /** The project is the workspace in this host. */
    public Object getProject() { return _workspace; }
    public Element[] getSelection() { return _selection; }
    public View getView() { return _view; }
    public Workspace getWorkspace() { return _workspace; }
    public void setWorkspace(Workspace workspace) { _workspace = workspace; }
}
