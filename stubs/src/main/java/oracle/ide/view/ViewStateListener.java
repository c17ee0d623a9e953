// Stand-in for the IDE host: oracle.ide.view.ViewStateListener, told when its view's drawer opens.
package oracle.ide.view;

public class ViewStateListener {
    public ViewStateListener() {
    }
    public void viewExpanded(ViewStateEvent e) {
    }
}
