package oracle.jdevimpl.rescat2.dockable;

import oracle.ide.view.ViewStateEvent;
import oracle.ide.view.ViewStateListener;
import oracle.jdeveloper.rescat2.nodes.MyCatalogsNode;

/**
 * Listens for state changes in the <em>My Catalogs</em> view.
 */
public final class MyCatalogsViewStateListener extends ViewStateListener {

    /**
     * When the view is expanded,
     * notifies the My Catalogs node that it is shown.
     *
     * @param e event
     */
    public void viewExpanded(final ViewStateEvent e) {
        // Runs on every expansion, not only the first.
        MyCatalogsNode.getInstance().viewShown();
    }
}
