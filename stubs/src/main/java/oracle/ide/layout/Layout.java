// Stand-in for the IDE host: oracle.ide.layout.Layout, a window layout, passed to dockables that ask their default visibility.
package oracle.ide.layout;

public class Layout {
}
