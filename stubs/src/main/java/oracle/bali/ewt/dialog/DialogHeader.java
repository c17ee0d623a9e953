// Stand-in for the IDE host: oracle.bali.ewt.dialog.DialogHeader, a banner with a description and an image atop a dialog
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Image;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public class DialogHeader extends JPanel {
    public DialogHeader(String description, Object image) {
        super(new BorderLayout(8, 0));
        setBackground(Color.WHITE);
        setBorder(BorderFactory.createCompoundBorder(
            BorderFactory.createMatteBorder(0, 0, 1, 0, Color.GRAY),
            BorderFactory.createEmptyBorder(8, 8, 8, 8)));
        JTextArea text = new JTextArea(description);
        text.setEditable(false);
        text.setFocusable(false);
        text.setLineWrap(true);
        text.setWrapStyleWord(true);
        text.setOpaque(false);
        text.setFont(UIManager.getFont("Label.font"));
        add(text, BorderLayout.CENTER);
        if (image instanceof Image) add(new JLabel(new ImageIcon((Image) image)), BorderLayout.EAST);
    }
}
