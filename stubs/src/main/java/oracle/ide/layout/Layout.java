// Stand-in for the IDE host: type oracle.ide.layout.Layout, members the project calls only.
package oracle.ide.layout;

public class Layout {
}
