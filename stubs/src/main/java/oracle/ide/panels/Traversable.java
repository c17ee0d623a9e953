// Stand-in for the IDE host: oracle.ide.panels.Traversable, a page that a dialog shows and enters and leaves
package oracle.ide.panels;

import java.awt.Component;

public interface Traversable {
    /** The page's UI. */
    Component getComponent();

    /** Called before the page is shown. */
    void onEntry(TraversableContext context);

    /** Called when the dialog is closed with OK; throwing keeps the dialog open. */
    void onExit(TraversableContext context) throws TraversalException;
}
