// Stand-in for the IDE host: oracle.ide.panels.TDialogLauncher, runs one page in a modal OK/Cancel dialog over a Namespace
package oracle.ide.panels;

import java.awt.Component;
import java.awt.Window;
import java.beans.PropertyVetoException;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.util.Namespace;
import oracle.javatools.dialogs.MessageDialog;

/**
 * showDialog calls the page's onEntry, shows the dialog, and on OK calls onExit before the dialog
 * closes (a TraversalException keeps it open). The page reads and writes the given Namespace.
 */
public class TDialogLauncher {
    private final Object _parent;
    private final String _title;
    private final DefaultTraversablePanel _panel;
    private final TraversableContext _context;
    private JEWTDialog _dialog;

    public TDialogLauncher(Object parent, String title, DefaultTraversablePanel panel, Namespace data) {
        _parent = parent;
        _title = title;
        _panel = panel;
        _context = new TraversableContext(data, enable -> initDialog().setOKButtonEnabled(enable), null);
    }

    /** The dialog showDialog runs, made on the first call so that callers can set it up first. */
    public JEWTDialog initDialog() {
        if (_dialog == null) {
            _dialog = new JEWTDialog(window(), _title, 3);
            _dialog.setContent(_panel);
            _dialog.setResizable(true);
            _dialog.addVetoableChangeListener(evt -> {
                if (!JEWTDialog.isDialogClosingEvent(evt)) return;
                try {
                    _panel.onExit(_context);
                } catch (TraversalException e) {
                    if (e.getMessage() != null) MessageDialog.error(_panel, e.getMessage(), _title, null);
                    throw new PropertyVetoException(String.valueOf(e.getMessage()), evt);
                }
            });
        }
        return _dialog;
    }

    /** Blocks until the dialog closes; true if closed with OK. */
    public boolean showDialog() {
        JEWTDialog dialog = initDialog();
        _panel.onEntry(_context);
        return dialog.runDialog();
    }

    private Window window() {
        if (_parent instanceof Window) return (Window) _parent;
        if (_parent instanceof Component) return SwingUtilities.getWindowAncestor((Component) _parent);
        return null;
    }
}
