// Stand-in for the IDE host: oracle.ide.view.View, a window part with an id, a GUI, a controller and a selection.
package oracle.ide.view;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import oracle.ide.controller.Controller;
import oracle.ide.controller.ContextMenu;
import oracle.ide.model.Element;

public class View {
    private final String _id;
    private final List<ViewStateListener> _stateListeners = new ArrayList<>();
    private Supplier<Element[]> _selection = () -> new Element[0];

    public View(String id) {
        _id = id;
    }
    public String getId() { return _id; }
    public Component getGUI() { return null; }
    public Controller getController() { return null; }
    /** The menu the host shows on a right click in the view; null for none. */
    public ContextMenu getContextMenu() { return null; }
    public Element[] getSelection() { return _selection.get(); }
    /** Set by the host component that shows the view's elements. */
    public void setSelectionSource(Supplier<Element[]> selection) { _selection = selection; }
    public void addViewStateListener(ViewStateListener listener) { _stateListeners.add(listener); }
    /** Tells the view's state listeners that its drawer was opened. */
    public void fireExpanded() {
        for (ViewStateListener l : _stateListeners) l.viewExpanded(new ViewStateEvent(this));
    }
}
