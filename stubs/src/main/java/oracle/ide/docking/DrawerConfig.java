// Stand-in for the IDE host: oracle.ide.docking.DrawerConfig, a drawer's title and position in its drawer window.
package oracle.ide.docking;

public class DrawerConfig {
    private final String _title;
    private int _index = -1;

    public DrawerConfig(String title) {
        _title = title;
    }
    public void index(int index) { _index = index; }
    public String getTitle() { return _title; }
    public int getIndex() { return _index; }
}
