/*
 * Builds a JTextArea that can stand in for a multi-line label; the static helper keeps no state
 * and the private constructor blocks instances.
 */
package oracle.jdevimpl.rescat2.util;

import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.JTextArea;

public final class Components {

    public static JTextArea multilineLabel(JComponent parent,
                                          String      text,
                                          Font        font) {

        JTextArea label = new JTextArea();

        // Taking the parent's background and cursor and dropping the border make the area blend
        // into the parent instead of looking like an input field.
        label.setBackground(parent.getBackground());
        label.setBorder(null);
        label.setCursor(parent.getCursor());
        label.setFocusable(false);
        label.setFont(font);
        label.setLineWrap(true);
        label.setWrapStyleWord(true);
        label.setText(text);

        return label;
    }

    private Components() {
    }
}
