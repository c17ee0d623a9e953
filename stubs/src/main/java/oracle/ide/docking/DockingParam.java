// Stand-in for the IDE host: oracle.ide.docking.DockingParam, where a dockable goes: tabbed with another one, or at a position.
package oracle.ide.docking;

public class DockingParam {
    private int _position = -1;
    private Dockable _tabbedWith;

    public DockingParam() {
    }
    public void setPosition(int position) { _position = position; }
    public void setTabbedWith(Dockable dockable) { _tabbedWith = dockable; }
    public int getPosition() { return _position; }
    public Dockable getTabbedWith() { return _tabbedWith; }
}
