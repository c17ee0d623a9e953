// Stand-in for the IDE host: oracle.ide.log.LogPage, a page of text messages shown in the main window's log area.
package oracle.ide.log;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import oracle.ide.Ide;

public class LogPage {
    private final String _title;
    private final JTextArea _text = new JTextArea();
    private final JScrollPane _gui = new JScrollPane(_text);

    protected LogPage(String title) {
        _title = title;
        _text.setEditable(false);
    }

    /** Appends the message on a line of its own and shows the page. */
    public void log(String message) {
        _text.append(message.endsWith("\n") ? message : message + "\n");
        Ide.showLogPage(_title, _gui);
    }
}
