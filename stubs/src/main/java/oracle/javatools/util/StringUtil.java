// Stand-in for an outside library of the IDE: oracle.javatools.util.StringUtil, drops the '&' mnemonic marker of a label
package oracle.javatools.util;

public class StringUtil {
    /** "&File" gives "File"; "&&" stands for a plain '&'. */
    public static String stripMnemonic(String label) {
        return label == null ? null : oracle.bali.share.nls.StringUtils.stripMnemonic(label);
    }
}
