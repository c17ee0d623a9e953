// Stand-in for the IDE host: oracle.ide.dialogs.SimpleInputDialog, asks for one line of text; OK is enabled while validate(text) holds
package oracle.ide.dialogs;

import java.awt.BorderLayout;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.bali.ewt.dialog.JEWTDialog;

public abstract class SimpleInputDialog {
    private final JTextField _input = new JTextField(30);
    private final JLabel _status = new JLabel(" ");
    private String _value;

    public SimpleInputDialog() {
    }

    /** The text the dialog was closed with by OK (null before that). */
    public String getInputValue() {
        return _value;
    }

    /** Shown under the field when enableStatus() is true. */
    public void setStatus(String status) {
        _status.setText(status == null || status.isEmpty() ? " " : status);
    }

    /** Shows the dialog modally; true if closed with OK. initialValue, when a String, fills the field. */
    public boolean show(String title, String message, Object initialValue) {
        JPanel panel = new JPanel(new BorderLayout(0, 4));
        JLabel label = new JLabel(message);
        label.setLabelFor(_input);
        panel.add(label, BorderLayout.NORTH);
        panel.add(_input, BorderLayout.CENTER);
        if (enableStatus()) panel.add(_status, BorderLayout.SOUTH);
        panel.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        _input.setText(initialValue instanceof String ? (String) initialValue : "");

        JEWTDialog dialog = new JEWTDialog(null, title, 3);
        dialog.setContent(panel);
        dialog.setInitialFocus(_input);
        dialog.setDefaultButton(1);
        dialog.setOKButtonEnabled(validate(_input.getText()));
        DocumentListener revalidate = new DocumentListener() {
            public void insertUpdate(DocumentEvent e) { dialog.setOKButtonEnabled(validate(_input.getText())); }
            public void removeUpdate(DocumentEvent e) { dialog.setOKButtonEnabled(validate(_input.getText())); }
            public void changedUpdate(DocumentEvent e) { }
        };
        _input.getDocument().addDocumentListener(revalidate);
        try {
            if (!dialog.runDialog()) return false;
            _value = _input.getText();
            return true;
        } finally {
            _input.getDocument().removeDocumentListener(revalidate);
        }
    }

    /** Override to return true to show the status line. */
    protected boolean enableStatus() {
        return false;
    }

    public abstract boolean validate(String text);
}
