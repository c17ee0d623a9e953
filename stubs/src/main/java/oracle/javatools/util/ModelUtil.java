// Stand-in for an outside library of the IDE: oracle.javatools.util.ModelUtil, small string checks
package oracle.javatools.util;

public class ModelUtil {
    /** True for a non-null string with at least one character. */
    public static boolean hasLength(String s) {
        return s != null && s.length() > 0;
    }
}
