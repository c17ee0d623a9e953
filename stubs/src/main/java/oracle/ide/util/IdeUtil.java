// Stand-in for the IDE host: type oracle.ide.util.IdeUtil, members the project calls only.
package oracle.ide.util;

public class IdeUtil {
    public static Object getIdeIanaEncoding() { throw new UnsupportedOperationException(); }
}
