/*
 * Drives the file connection dialog, linking a ConnectionPanel, its JEWTDialog and a
 * FileConnection model. The panel must be registered before the dialog, because
 * register(JEWTDialog) runs initDialog, which reads the panel straight away. Text changes in the
 * name and directory fields re-enable OK and Test through a document listener. Edit mode is read
 * from a connection id in the IDE context. A vetoable listener catches the dialog's closing,
 * checks the input, creates or updates the connection and then closes the dialog itself.
 */
package oracle.jdevimpl.connection.file.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.net.URL;

import javax.naming.NameAlreadyBoundException;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import oracle.adf.rc.connection.ConnectionNotFoundException;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLFileSystemHelper;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.rescat2.util.ConnectionUtil;
import oracle.jdevimpl.connection.file.model.FileConnection;
import oracle.jdevimpl.connection.file.res.FSBundle;

/**
 * Controller for the file connection dialog. Includes the code to 
 * listen for user actions in the dialog and:
 * <UL> <LI>Update the view if need be.
 *      <LI>Update the model if need be.
 * </UL>
 *
 */
public final class ConnectionController
  implements ActionListener {

  private Context _ideContext;
  private JEWTDialog _dialog;
  private ConnectionPanel _panel;
  private OKButtonUpdater _listener;
  private FileConnection _connection;
  private VetoableChangeListener _dialogListener;

  /**
   * Each insert, remove or change in either attached field recomputes canFinish, so OK and Test
   * follow the text as it is typed; a field holding only spaces keeps both disabled.
   */
  private class OKButtonUpdater
    implements DocumentListener {

    OKButtonUpdater() {
    }

    private void update() {
      _dialog.setOKButtonEnabled(canFinish());
      _panel.setTestEnabled(canFinish());
    }

    public void insertUpdate(DocumentEvent e) {
      update();
    }

    public void removeUpdate(DocumentEvent e) {
      update();
    }

    public void changedUpdate(DocumentEvent e) {
      update();
    }

    void attach(JTextComponent tc) {
      tc.getDocument().addDocumentListener(this);
    }
  }

  public ConnectionController(Context ideContext) {
    _ideContext = ideContext;
    _connection = new FileConnection();
  }

  public void register(ConnectionPanel panel) {
    _panel = panel;
  }

  public void register(JEWTDialog dialog) {
    _dialog = dialog;
    initDialog();
  }

  /**
   * Checked again on every call: a missing or empty CONNECTION_ID in the context means a new
   * connection is being created, and any other value means an existing one is being edited.
   */
  public boolean isEditMode() {
    boolean editMode = false;
    String targetConnId = (String)_ideContext.getProperty(ConnectionUtil.CONNECTION_ID);
    if (targetConnId != null && targetConnId.length() != 0) {
      editMode = true;
    } else {
      editMode = false;
    }
    return editMode;
  }

  /**
   * Only the test command is handled and other commands are ignored; the test result text goes to
   * the status area, which then gets focus.
   */
  public void actionPerformed(ActionEvent e) {
    String action = e.getActionCommand();
    if (action != null) {
      if (action.equals(ConnectionPanel.DO_TEST_CONNECTION)) {
        String path = _panel.getDirectoryPath();
        String feedback = _connection.test(path);
        _panel.updateStatus(feedback);
        _panel.requestFocusInStatus();
      }
    }
  }

  /**
   * Order matters here: the fields get their document listener before setupRequiredFields sets the
   * first button state, and the palette is selected before isForPalette is read for initialize. If
   * the connection is not found, an error is shown but the panel is still filled with the model's
   * directory path.
   */
  private void initDialog() {
    _dialogListener = createDialogListener();
    _dialog.addVetoableChangeListener(_dialogListener);
    _listener = new OKButtonUpdater();
    _listener.attach(_panel.getDirectoryField());
    _listener.attach(_panel.getConnectionField());
    setupRequiredFields();
    setConnectionSource();
    if (isEditMode()) {
      String targetConnId = (String)_ideContext.getProperty(ConnectionUtil.CONNECTION_ID);
      try {
        _connection.initialize(isForPalette(), targetConnId);
      } catch( ConnectionNotFoundException cnfe ) {
        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), cnfe);
      }
      _panel.setEditMode(targetConnId, _connection.getDirectoryPath());
      _dialog.setTitle(FSBundle.get("CONNECTION_EDIT_TITLE"));
    }
  }

  private boolean isForPalette() {
    return _panel.isResourcePaletteSelected();
  }

  /**
   * Disables the "Application" choice and selects the resource palette.
   */
  private void setConnectionSource() {
    _panel.setApplicationEnabled(false);
    _panel.setResourcePaletteSelected(true);
  }

 /**
  * Controls the OK and test buttons based on required panel data.
  */
  private void setupRequiredFields() {
    _dialog.setOKButtonEnabled(canFinish());
    _panel.setTestEnabled(canFinish());
  }

  /**
   * Validate minimum panel data for enabling the OK button.
   * @return true iff connection name and directory path are defined
   */
  private boolean canFinish() {
    // Both values are trimmed, so a name "a" with path "  " gives false and keeps OK disabled.
    boolean canFinish = false;
    if (_panel.getDirectoryPath().trim().length() > 0
        && _panel.getConnectionName().trim().length() > 0) {
      canFinish = true ;
    } else {
      canFinish = false;
    }
    return canFinish;
  }

  /**
   * Validation runs only when creating; in edit mode it always returns true. Syntax is checked
   * first and the duplicate check runs only if syntax passes, so at most one error dialog appears.
   */
  private boolean validateConnectionId(boolean forPalette, String name) {
    boolean result = true;
    String message = null;
    String errorTitle = FSBundle.get("CONNECTION_ERROR_TITLE");
    if (!isEditMode()) {
      if (!_connection.validateNameSyntax(forPalette, name)) {
        message = FSBundle.get("CONNECTION_INVALID_NAME");
        MessageDialog.error(_panel, message, errorTitle, null);
        result = false;
      }
      if (result && _connection.nameExists(forPalette, name)) {
        message = FSBundle.get("CONNECTION_DUPLICATE_NAME");
        MessageDialog.error(_panel, message, errorTitle, null);
        result = false;
      }
    }
    return result;
  }

  private VetoableChangeListener createDialogListener() {
    return new VetoableChangeListener() {
        // Every closing event ends by throwing the veto at the bottom, even on success; on success
        // the dialog has already been closed through closeDialog, and on failure the dialog stays
        // open for correction.
        public void vetoableChange(PropertyChangeEvent evt) throws PropertyVetoException {
          if (JEWTDialog.isDialogClosingEvent(evt)) {
            String name = _panel.getConnectionName();
            String path = null;
            // When the panel supplies a URL, its file system helper turns it into a platform path;
            // otherwise the raw field text is used.
            URL url = _panel.getDirectoryURL();
            if ( null == url )
            {
              path = _panel.getDirectoryPath();
            }
            else
            {
              URLFileSystemHelper helper = URLFileSystem.findHelper(url);
              path = helper.getPlatformPathName(_panel.getDirectoryURL());
            }
            boolean forPalette = isForPalette();
            // An empty path skips saving and falls through to the veto, so the dialog stays open
            // without a message.
            if (validateConnectionId(forPalette, name) && (path.length() > 0)) {
              if (isEditMode()) {
                _connection.update(forPalette, name, path);
              } else {
                try{
                  _connection.create(isForPalette(), name, path);
                }
                catch (NameAlreadyBoundException nbe)
                {
                  String errorTitle = FSBundle.get("CONNECTION_ERROR_TITLE");
                  String message = FSBundle.get("CONNECTION_DUPLICATE_NAME");
                  MessageDialog.error(_panel, message, errorTitle, null);
                  // A name taken between validation and creation is reported here; the veto keeps
                  // the dialog open and the listener stays attached for the next try.
                  throw new PropertyVetoException("", evt);
                }
              }

              // Detach the dialog listener before closing the dialog manually.
              _dialog.removeVetoableChangeListener(_dialogListener);
              _dialogListener = null;
              _dialog.closeDialog(false);
            }
            throw new PropertyVetoException("", evt);
          }
        }
    };
  }
}
