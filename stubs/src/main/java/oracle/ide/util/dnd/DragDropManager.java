// Stand-in for the IDE host: type oracle.ide.util.dnd.DragDropManager, members the project calls only.
package oracle.ide.util.dnd;

public class DragDropManager {
    public static oracle.ide.util.dnd.DragDropManager getInstance() { throw new UnsupportedOperationException(); }
    public void registerDragHelperForInstance(oracle.ide.util.dnd.DragHelper a0, Class a1) {}
}
