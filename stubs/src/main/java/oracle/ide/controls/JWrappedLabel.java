// Stand-in for the IDE host: oracle.ide.controls.JWrappedLabel, a read-only label whose text wraps at word boundaries
package oracle.ide.controls;

import javax.swing.JTextArea;
import javax.swing.UIManager;

public class JWrappedLabel extends JTextArea {
    public JWrappedLabel() {
        this("");
    }

    public JWrappedLabel(String text) {
        super(text);
        setEditable(false);
        setFocusable(false);
        setLineWrap(true);
        setWrapStyleWord(true);
        setOpaque(false);
        setBorder(null);
        setFont(UIManager.getFont("Label.font"));
    }
}
