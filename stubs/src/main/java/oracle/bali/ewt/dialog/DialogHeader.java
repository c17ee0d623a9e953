// Stand-in for the IDE host: oracle.bali.ewt.dialog.DialogHeader, a banner with a description and an image atop a dialog
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Image;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DialogHeader extends JPanel {
    /** The description wraps at about 400 pixels; image is the picture shown at the right (an Image). */
    public DialogHeader(String description, Object image) {
        super(new BorderLayout(8, 0));
        setBackground(Color.WHITE);
        setBorder(BorderFactory.createCompoundBorder(
            BorderFactory.createMatteBorder(0, 0, 1, 0, Color.GRAY),
            BorderFactory.createEmptyBorder(8, 8, 8, 8)));
        String html = description.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        add(new JLabel("<html><body style='width:400px'>" + html + "</body></html>"), BorderLayout.CENTER);
        if (image instanceof Image) add(new JLabel(new ImageIcon((Image) image)), BorderLayout.EAST);
    }
}
