// Stand-in for the IDE host: oracle.bali.share.nls.StringUtils, reads the '&' mnemonic marker of a label ("&&" is a plain '&')
package oracle.bali.share.nls;

import java.awt.event.KeyEvent;

public class StringUtils {
    /** The key code of the marked character as a decimal string ("0" when there is none). */
    public static String getMnemonicKeyCode(String label) {
        for (int i = 0; i < label.length() - 1; i++) {
            if (label.charAt(i) != '&') continue;
            if (label.charAt(i + 1) == '&') { i++; continue; }
            return String.valueOf(KeyEvent.getExtendedKeyCodeForChar(label.charAt(i + 1)));
        }
        return String.valueOf(KeyEvent.VK_UNDEFINED);
    }

    /** The label without its marker. */
    public static String stripMnemonic(String label) {
        StringBuilder b = new StringBuilder(label.length());
        for (int i = 0; i < label.length(); i++) {
            char c = label.charAt(i);
            if (c == '&' && i + 1 < label.length()) c = label.charAt(++i);
            b.append(c);
        }
        return b.toString();
    }
}
