// Stand-in for the IDE host: type oracle.bali.share.nls.StringUtils, members the project calls only.
package oracle.bali.share.nls;

public class StringUtils {
    public static String getMnemonicKeyCode(String a0) { throw new UnsupportedOperationException(); }
    public static Object stripMnemonic(String a0) { throw new UnsupportedOperationException(); }
}
