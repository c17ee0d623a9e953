// Stand-in for the IDE host: type oracle.ide.controller.ContextMenuListener, members the project calls only.
package oracle.ide.controller;

public interface ContextMenuListener {
    boolean handleDefaultAction(oracle.ide.Context a0);
    void menuWillHide(oracle.ide.controller.ContextMenu a0);
    void menuWillShow(oracle.ide.controller.ContextMenu a0);
}
