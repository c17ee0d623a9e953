// Stand-in for the IDE host: oracle.bali.ewt.dialog.JEWTDialog, a modal JDialog with OK/Cancel whose OK close can be vetoed
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;
import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import oracle.javatools.util.SwingUtils;

/**
 * A null parent means the active window, else the IDE main window. Button mask bits, read from
 * the callers' masks: 1 OK, 2 Cancel, 4 Help, 16 Cancel (callers use 3, 7, 5 for a status dialog
 * with OK and Help, and 21 for OK, Cancel and Help). Help is shown disabled.
 * OK fires a vetoable "dialogClosing" event first; a veto keeps the dialog open. Cancel, Escape
 * and the window's close box just close it.
 */
public class JEWTDialog extends JDialog {
    private static final String CLOSING = "dialogClosing";
    private static final int OK = 1, CANCEL = 2, HELP = 4, CANCEL2 = 16;

    private final JButton _ok = new JButton("OK");
    private final JButton _cancel = new JButton("Cancel");
    private final JButton _help = new JButton("Help");
    private final JPanel _buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    private final VetoableChangeSupport _vetos = new VetoableChangeSupport(this);
    private Component _header;
    private Component _content;
    private Object _initialFocus;
    private boolean _result;

    public JEWTDialog(Window parent, String title, int buttonMask) {
        super(parent != null ? parent : SwingUtils.getToplevelWindow(), title, ModalityType.APPLICATION_MODAL);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        _ok.addActionListener(e -> okPressed());
        _cancel.addActionListener(e -> closeDialog(true));
        _help.setEnabled(false); // help calls do nothing in this host
        _buttons.setBorder(BorderFactory.createEmptyBorder(0, 6, 6, 6));
        getContentPane().add(_buttons, BorderLayout.SOUTH);
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
            .put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cancel");
        getRootPane().getActionMap().put("cancel", new AbstractAction() {
            public void actionPerformed(ActionEvent e) { closeDialog(true); }
        });
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent e) {
                // the content may want more height once shown (wrapped text laid out at its width): it gets it
                Dimension preferred = getPreferredSize();
                if (preferred.height > getHeight()) setSize(getWidth(), preferred.height);
                if (_initialFocus instanceof Component) ((Component) _initialFocus).requestFocusInWindow();
            }
        });
        setButtonMask(buttonMask);
    }

    public JEWTDialog(Window parent, String title) {
        this(parent, title, OK | CANCEL);
    }

    public static JEWTDialog createDialog(Window parent, String title, int buttonMask) {
        return new JEWTDialog(parent, title, buttonMask);
    }

    public static boolean isDialogClosingEvent(PropertyChangeEvent event) {
        return CLOSING.equals(event.getPropertyName());
    }

    public void addVetoableChangeListener(VetoableChangeListener listener) {
        _vetos.addVetoableChangeListener(listener);
    }

    public void removeVetoableChangeListener(VetoableChangeListener listener) {
        _vetos.removeVetoableChangeListener(listener);
    }

    /** Closes the dialog; runDialog then returns true unless cancelled. */
    public void closeDialog(boolean cancelled) {
        _result = !cancelled;
        setVisible(false);
        dispose();
    }

    private void okPressed() {
        if (!_ok.isEnabled()) return;
        try {
            _vetos.fireVetoableChange(new PropertyChangeEvent(this, CLOSING, Boolean.FALSE, Boolean.TRUE));
            closeDialog(false);
        } catch (PropertyVetoException vetoed) {
            // stays open (a listener may have closed it itself)
        }
    }

    /** Shows the dialog modally; true if it was closed with OK. */
    public boolean runDialog() {
        _result = false;
        pack();
        pack(); // wrapped text areas know their width after the first layout, and their height after the second
        setLocationRelativeTo(getOwner());
        setVisible(true);
        return _result;
    }

    public void setButtonMask(int mask) {
        _buttons.removeAll();
        if ((mask & OK) != 0) _buttons.add(_ok);
        if ((mask & (CANCEL | CANCEL2)) != 0) _buttons.add(_cancel);
        if ((mask & HELP) != 0) _buttons.add(_help);
        _buttons.revalidate();
    }

    public void setContent(JPanel content) {
        if (_content != null) getContentPane().remove(_content);
        _content = content;
        if (content.getBorder() == null) content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        getContentPane().add(content, BorderLayout.CENTER);
    }

    /** 1 makes OK the button that Enter presses, 2 or 16 Cancel. */
    public void setDefaultButton(int button) {
        getRootPane().setDefaultButton(button == OK ? _ok : (button & (CANCEL | CANCEL2)) != 0 ? _cancel : null);
    }

    public void setDialogHeader(DialogHeader header) {
        if (_header != null) getContentPane().remove(_header);
        _header = header;
        getContentPane().add(header, BorderLayout.NORTH);
    }

    public void setInitialFocus(Object component) {
        _initialFocus = component;
    }

    public boolean isOKButtonEnabled() {
        return _ok.isEnabled();
    }

    public void setOKButtonEnabled(boolean enabled) {
        _ok.setEnabled(enabled);
    }

    public void setOKButtonText(String text) {
        oracle.ide.util.ResourceUtils.resButton(_ok, text);
    }

    public void setPreferredSize(int width, int height) {
        setPreferredSize(new Dimension(width, height));
    }

}
