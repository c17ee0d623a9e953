// Stand-in for the IDE host: type oracle.javatools.util.SwingUtils, members the project calls only.
package oracle.javatools.util;

public class SwingUtils {
    public static Object getToplevelWindow() { throw new UnsupportedOperationException(); }
}
