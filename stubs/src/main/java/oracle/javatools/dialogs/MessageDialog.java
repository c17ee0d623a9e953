// Stand-in for the IDE host: oracle.javatools.dialogs.MessageDialog, confirm/error/information boxes on JOptionPane
package oracle.javatools.dialogs;

import java.awt.Component;
import javax.swing.JOptionPane;

import oracle.javatools.util.SwingUtils;

/** The help id arguments are accepted and ignored (help does nothing in this host). */
public class MessageDialog {
    /** Yes/No question; true on Yes. */
    public static boolean confirm(Component parent, String message, String title, Object helpId) {
        return confirm(parent, message, title, helpId, true);
    }

    /** Yes/No question; true on Yes. With defaultYes false, No is the button Enter presses. */
    public static boolean confirm(Component parent, String message, String title, Object helpId, boolean defaultYes) {
        Object[] options = { "Yes", "No" };
        int answer = JOptionPane.showOptionDialog(parent(parent), message, title, JOptionPane.YES_NO_OPTION,
            JOptionPane.QUESTION_MESSAGE, null, options, defaultYes ? options[0] : options[1]);
        return answer == 0;
    }

    /** Yes/No/Cancel question: 1 for Yes, 0 for No, -1 for Cancel or a closed box. */
    public static int confirmOrCancel(Object parent, String message, String title) {
        int answer = JOptionPane.showConfirmDialog(parent(parent), message, title, JOptionPane.YES_NO_CANCEL_OPTION);
        return answer == JOptionPane.YES_OPTION ? 1 : answer == JOptionPane.NO_OPTION ? 0 : -1;
    }

    /** The message may be a text or a component. */
    public static void error(Object parent, Object message, String title, Object helpId) {
        JOptionPane.showMessageDialog(parent(parent), message, title, JOptionPane.ERROR_MESSAGE);
    }

    public static void information(Component parent, String message, String title, Object helpId) {
        JOptionPane.showMessageDialog(parent(parent), message, title, JOptionPane.INFORMATION_MESSAGE);
    }

    private static Component parent(Object parent) {
        return parent instanceof Component ? (Component) parent : SwingUtils.getToplevelWindow();
    }
}
