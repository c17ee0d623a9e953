// Stand-in for the IDE host: type oracle.ide.docking.DockableEvent, members the project calls only.
package oracle.ide.docking;

public class DockableEvent {
}
