/*
 * A gallery wizard that opens the file-connection dialog. invoke creates a ConnectionController
 * for the IDE context and a ConnectionPanel bound to it, then hands the panel to runDialog.
 * runDialog puts the panel in a JEWTDialog, adds a header naming the active workspace when not
 * editing, registers the dialog with the controller and the panel with F1 help, and returns the
 * dialog's result. The gallery label and icon come from FSBundle and OracleIcons.
 */
package oracle.jdevimpl.connection.file.dialogs;

import java.text.MessageFormat;

import javax.swing.Icon;

import oracle.bali.ewt.dialog.DialogHeader;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Workspace;
import oracle.ide.wizard.Wizard;
import oracle.javatools.icons.OracleIcons;
import oracle.jdevimpl.connection.file.res.FSBundle;

/**
 * Dialog to create and edit File Connections.
 */
public final class FileConnectionDialog extends Wizard {

    /**
     * Set by invoke; runDialog reads it, so invoke must come first.
     */
    private ConnectionController _controller;


    public FileConnectionDialog() {
        super();
    }


    /**
     * The wizard is offered in every context.
     */
    public boolean isAvailable(Context context) {
        return true;
    }


    @Override
    public boolean invoke(Context ideContext) {
        _controller = new ConnectionController(ideContext);
        return runDialog(new ConnectionPanel(_controller));
    }


    public boolean runDialog(ConnectionPanel panel) {

        JEWTDialog dialog =
            JEWTDialog.createDialog(Ide.getMainWindow(),
                                    FSBundle.get("CONNECTION_CR_TITLE"),
                                    7);
        dialog.setContent(panel);

        // Only create mode gets a descriptive header naming the workspace; edit mode shows the
        // dialog without one.
        if (!_controller.isEditMode()) {
            Workspace ws = Ide.getActiveWorkspace();
            String wsName = null;
            // With no open workspace, a bundle placeholder name is used so the message can still
            // be formatted.
            if (ws == null) {
                wsName = FSBundle.get("NO_ACTIVE_WORKSPACE_NAME");
            } else {
                wsName = ws.getShortLabel();
            }
 
            // Set the description in the dialog header
            String description =
                MessageFormat.format(FSBundle.get("CONNECTION_DLG_DESCRIPTION"),
                                     wsName);
    
            dialog.setDialogHeader(
                new DialogHeader(description,
                    OracleIcons.toImage(
                        OracleIcons.getIcon("header/fileconn.png"))));
        }

        // Connect the dialog to the controller
        _controller.register(dialog);
        // Attaches the F1 help topic to the panel before the dialog is shown.
        HelpSystem.getHelpSystem().registerTopic(panel,
                                                 "f1_rpfilesysconn_html");
         return dialog.runDialog();
    }


    public String getShortLabel() {
        return FSBundle.get("NEW_GALLERY_SHORT_LABEL");
    }

    public String getLongLabel() {
        return FSBundle.get("NEW_GALLERY_LONG_LABEL");
    }

    public Icon getIcon() {
        return OracleIcons.getIcon("fileconn.png");
    }
}
