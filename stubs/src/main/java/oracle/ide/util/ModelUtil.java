// Stand-in for the IDE host: type oracle.ide.util.ModelUtil, members the project calls only.
package oracle.ide.util;

public class ModelUtil {
    public static boolean hasLength(String a0) { throw new UnsupportedOperationException(); }
}
