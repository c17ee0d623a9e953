// Stand-in for the IDE host: type oracle.ide.view.ViewStateListener, members the project calls only.
package oracle.ide.view;

public class ViewStateListener {
    public ViewStateListener() {
    }
}
