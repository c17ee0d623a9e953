// Stand-in for the IDE host: type oracle.ide.palette2.PaletteWindow, members the project calls only.
package oracle.ide.palette2;

public class PaletteWindow {
    public static Object viewId() { throw new UnsupportedOperationException(); }
}
