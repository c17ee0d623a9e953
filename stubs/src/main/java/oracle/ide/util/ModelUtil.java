// Stand-in for the IDE host: oracle.ide.util.ModelUtil, small string checks
package oracle.ide.util;

public class ModelUtil {
    /** True for a non-null string with at least one character. */
    public static boolean hasLength(String s) {
        return s != null && s.length() > 0;
    }
}
