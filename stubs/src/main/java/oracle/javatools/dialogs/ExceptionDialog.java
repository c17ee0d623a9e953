// Stand-in for the IDE host: oracle.javatools.dialogs.ExceptionDialog, shows an exception's message with its stack trace below
package oracle.javatools.dialogs;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.io.PrintWriter;
import java.io.StringWriter;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import oracle.javatools.util.SwingUtils;

public class ExceptionDialog {
    public static void showExceptionDialog(Component parent, Exception exception) {
        showExceptionDialog(parent, exception, null);
    }

    /** The message, when given, is shown above the exception's own text. */
    public static void showExceptionDialog(Component parent, Exception exception, String message) {
        String text = exception.getLocalizedMessage();
        if (text == null) text = exception.getClass().getName();
        if (message != null) text = message + "\n" + text;
        StringWriter trace = new StringWriter();
        exception.printStackTrace(new PrintWriter(trace));
        JTextArea details = new JTextArea(trace.toString());
        details.setEditable(false);
        details.setCaretPosition(0);
        JScrollPane scroll = new JScrollPane(details);
        scroll.setPreferredSize(new Dimension(500, 150));
        JPanel panel = new JPanel(new BorderLayout(0, 6));
        panel.add(new JLabel("<html>" + escape(text).replace("\n", "<br>") + "</html>"), BorderLayout.NORTH);
        panel.add(scroll, BorderLayout.CENTER);
        JOptionPane.showMessageDialog(parent != null ? parent : SwingUtils.getToplevelWindow(), panel,
            "Error", JOptionPane.ERROR_MESSAGE);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
