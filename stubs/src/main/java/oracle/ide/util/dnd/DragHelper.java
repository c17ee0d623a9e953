// Stand-in for the IDE host: type oracle.ide.util.dnd.DragHelper, members the project calls only.
package oracle.ide.util.dnd;

public interface DragHelper {
}
