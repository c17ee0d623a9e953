// Stand-in for the IDE host: type oracle.ide.layout.Layouts, members the project calls only.
package oracle.ide.layout;

public class Layouts {
    public static oracle.ide.layout.Layouts getLayouts() { throw new UnsupportedOperationException(); }
    public void addLayoutResetListener(oracle.ide.layout.LayoutResetListener a0) {}
}
