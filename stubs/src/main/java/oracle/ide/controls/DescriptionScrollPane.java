// Stand-in for the IDE host: oracle.ide.controls.DescriptionScrollPane, scrollable read-only wrapped text (e.g. a status message)
package oracle.ide.controls;

import java.awt.Color;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

public class DescriptionScrollPane extends JScrollPane {
    private final JTextArea _text = new JTextArea();

    public DescriptionScrollPane() {
        _text.setEditable(false);
        _text.setLineWrap(true);
        _text.setWrapStyleWord(true);
        _text.setFont(UIManager.getFont("Label.font"));
        setViewportView(_text);
    }

    /** The component showing the text (it takes the focus and the accessible name). */
    public JComponent getLabelComponent() {
        return _text;
    }

    public void setText(String text) {
        _text.setText(text);
        _text.setCaretPosition(0);
    }

    public void setBackground(Color color) {
        super.setBackground(color);
        if (_text != null) {
            _text.setBackground(color);
            getViewport().setBackground(color);
        }
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        _text.setEnabled(enabled);
    }
}
