// Stand-in for an outside library of the IDE: oracle.javatools.util.StringUtil, drops the '&' mnemonic marker of a label
package oracle.javatools.util;

public class StringUtil {
    /** "&File" gives "File"; "&&" stands for a plain '&'. */
    public static String stripMnemonic(String label) {
        if (label == null) return null;
        StringBuilder b = new StringBuilder(label.length());
        for (int i = 0; i < label.length(); i++) {
            char c = label.charAt(i);
            if (c == '&' && i + 1 < label.length()) c = label.charAt(++i);
            b.append(c);
        }
        return b.toString();
    }
}
