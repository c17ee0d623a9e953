// Stand-in for the IDE host: oracle.ide.palette2.PaletteWindow, the component palette; this host has none, so no
// dock station factory answers its view id.
package oracle.ide.palette2;

public class PaletteWindow {
    public static String viewId() { return "PALETTE2.COMPONENT_PALETTE"; }
}
