// Stand-in for an outside library of the IDE: type oracle.javatools.util.StringUtil, members the project calls only.
package oracle.javatools.util;

public class StringUtil {
    public static String stripMnemonic(String a0) { throw new UnsupportedOperationException(); }
}
