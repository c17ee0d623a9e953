// Stand-in for an outside library of the IDE: type oracle.javatools.util.ModelUtil, members the project calls only.
package oracle.javatools.util;

public class ModelUtil {
    public static boolean hasLength(String a0) { throw new UnsupportedOperationException(); }
}
