// Stand-in for the IDE host: oracle.ide.util.ResourceUtils, sets label and button texts that mark their mnemonic with '&'
package oracle.ide.util;

import java.awt.Component;
import java.awt.event.KeyEvent;
import javax.swing.AbstractButton;
import javax.swing.JLabel;
import oracle.bali.share.nls.StringUtils;

public class ResourceUtils {
    /** Sets the label's text and mnemonic, and makes it the label for the given component. */
    public static void resLabel(JLabel label, Object labelFor, String text) {
        int index = mnemonicIndex(text);
        String plain = StringUtils.stripMnemonic(text);
        label.setText(plain);
        if (index >= 0) {
            label.setDisplayedMnemonic(KeyEvent.getExtendedKeyCodeForChar(plain.charAt(index)));
            label.setDisplayedMnemonicIndex(index);
        }
        if (labelFor instanceof Component) label.setLabelFor((Component) labelFor);
    }

    /** Sets the button's text and mnemonic. */
    public static void resButton(AbstractButton button, String text) {
        int index = mnemonicIndex(text);
        String plain = StringUtils.stripMnemonic(text);
        button.setText(plain);
        if (index >= 0) {
            button.setMnemonic(KeyEvent.getExtendedKeyCodeForChar(plain.charAt(index)));
            button.setDisplayedMnemonicIndex(index);
        }
    }

    // Position of the marked character in the stripped text, or -1.
    private static int mnemonicIndex(String text) {
        int skipped = 0;
        for (int i = 0; i < text.length() - 1; i++) {
            if (text.charAt(i) != '&') continue;
            if (text.charAt(i + 1) != '&') return i - skipped;
            skipped++;
            i++;
        }
        return -1;
    }
}
