// Stand-in for the IDE host: type oracle.ide.util.GraphicsUtils, members the project calls only.
package oracle.ide.util;

public class GraphicsUtils {
    public static javax.swing.JComponent getFocusableComponentOrChild(java.awt.Component a0, boolean a1) { throw new UnsupportedOperationException(); }
}
