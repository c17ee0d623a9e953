// Stand-in for the IDE host: type oracle.ide.view.View, members the project calls only.
package oracle.ide.view;

public class View {
    public View(String a0) {
    }
    public void addViewStateListener(oracle.ide.view.ViewStateListener a0) {}
    public oracle.ide.controller.Controller getController() { throw new UnsupportedOperationException(); }
    public java.awt.Component getGUI() { throw new UnsupportedOperationException(); }
    public String getId() { throw new UnsupportedOperationException(); }
    public oracle.ide.model.Element[] getSelection() { throw new UnsupportedOperationException(); }
}
