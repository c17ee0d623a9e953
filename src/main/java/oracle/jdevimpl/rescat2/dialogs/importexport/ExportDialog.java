/*
 * Runs the export flow for catalogs and connections. A selection dialog collects the user's
 * choices into a shared Namespace, and the user is asked before an existing archive file is
 * overwritten. The export itself then runs on a background thread. The static show method builds
 * the panel control and calls launch. launch reopens the selection dialog until the user either
 * cancels or accepts a target file, and only then calls doExport, which stores the outcome in
 * mTransferResult and queues a status dialog on the Swing event thread.
 */
package oracle.jdevimpl.rescat2.dialogs.importexport;

import java.io.File;

import javax.swing.SwingUtilities;

import oracle.adf.rc.export.TransferSetResult;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.controls.WaitCursor;
import oracle.ide.model.Element;
import oracle.ide.panels.TDialogLauncher;
import oracle.ide.util.Namespace;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.util.SwingUtils;
import oracle.jdeveloper.rescat2.dialogs.importexport.ImportExportDialog;
import oracle.jdeveloper.rescat2.nodes.RescatContext;

public class ExportDialog extends ImportExportDialog
{
    /**
     * Entry point that seeds the export selection with the elements passed in; the array goes to
     * the panel control, and launch then places it in the selection namespace.
     */
    public static void show(Element[] initialSelection)
    {
        SelectionPanelControl control =
            new SelectionPanelControl(SelectionPanelControl.EXPORT, true, true,
                                      initialSelection, null);

        ExportDialog exporter = new ExportDialog(control);

        exporter.launch();
    }

    public ExportDialog(SelectionPanelControl control)
    {
        super(control);
    }

    @Override
    protected void launch()
    {
        SelectionPanelControl control = getSelectionPanelControl();

        // The panel is built once, outside the loop, so each retry after a declined overwrite
        // shows the same panel instance with the same namespace.
        SelectionPanel panel = SelectionPanel.newInstance(control);

        // A fresh namespace for each launch; doExport reads the user's choices from this same
        // object after the loop ends.
        mSelectionNamespace = new Namespace();

        // Pass the RCSession in the context.
        RescatContext rescatContext = RescatContext.getInstance();

        SelectionPanel.setRCSession(mSelectionNamespace,
                                    rescatContext.getRcSession());

        SelectionPanel.setInitialSelection(mSelectionNamespace,
                                           control.getInitialSelection());

        // Assigned only when the chosen file exists; when it does not, the break leaves the loop
        // before the while test reads it.
        int response;

        do
        {
            TDialogLauncher launcher =
                new TDialogLauncher(SwingUtils.getToplevelWindow(),
                                    ImportExportBundle.getString(ImportExportBundle.EXPORT_DIALOG_TITLE),
                                    panel, mSelectionNamespace);

            // Runs between initDialog and showDialog, so the relabelled, disabled button is what
            // the user first sees.
            setUpOkButton(launcher.initDialog());

            // This will block until the dialog is done.

            if (!launcher.showDialog())
                return;

            // Ask the user before overwriting an existing export file.
            File file = SelectionPanel.getArchiveFile(mSelectionNamespace);

            // A file that does not exist yet goes straight to the export with no prompt.
            if (!file.exists())
                break;

            // Traced: -1 returns without exporting, 1 ends the loop and exports, and any other
            // value repeats the loop with a new launcher on the same panel.
            response =
                MessageDialog.confirmOrCancel(SwingUtils.getToplevelWindow(),
                                              ImportExportBundle.getString(ImportExportBundle.EXPORT_FILE_OVERWRITE_PROMPT),
                                              file.getName());

            // Cancel --> early exit.
            if (response == -1)
                return;

            // Else if Yes, then fine.  If No (keep-trying), then back to the
            // dialog.

        } while (response != 1);

        doExport();
    }

    /**
     * Relabels the OK button with bundle key 15 and starts it disabled.
     */
    private void setUpOkButton(JEWTDialog dialog)
    {
        dialog.setOKButtonText(ImportExportBundle.getString(ImportExportBundle.EXPORT_BUTTON_TEXT));

        dialog.setOKButtonEnabled(false);
    }

    private void doExport()
    {
        // The wait cursor is shown on the worker thread and hidden in finally, so it is cleared
        // even when ImportExportHelper.doExport throws; in that case no status dialog is queued.
        Runnable export =
            new Runnable()
        {
            public void run()
            {
                WaitCursor wc = Ide.getWaitCursor();

                try
                {
                    wc.show();

                    ExportDialog.this.mTransferResult =
                        ImportExportHelper.doExport(ExportDialog.this.mSelectionNamespace);

                    Runnable status =
                        new Runnable()
                    {
                        public void run()
                        {
                            // The status dialog gets its own namespace, separate from the
                            // selection one, holding only the transfer result.
                            Namespace statusData = new Namespace();

                            StatusPanel statusPanel =
                                new StatusPanel(ImportExportBundle.getString(ImportExportBundle.EXPORT_STATUS_PROMPT));

                            StatusPanel.setTransferSetResult(statusData,
                                                             ExportDialog.this.mTransferResult);

                            TDialogLauncher statusLauncher =
                                new TDialogLauncher(SwingUtils.getToplevelWindow(),
                                                    ImportExportBundle.getString(ImportExportBundle.EXPORT_STATUS_TITLE),
                                                    statusPanel, statusData);

                            JEWTDialog statusDialog = statusLauncher.initDialog();

                            // Make OK the default button.
                            statusDialog.setButtonMask(5);
                            statusDialog.setDefaultButton(1);

                            // Again we block on the show.
                            statusLauncher.showDialog();
                        }
                    };

                    // Queued only after mTransferResult has been set, so the status task reads
                    // this run's result; the finally block then hides the cursor without waiting
                    // for the dialog.
                    SwingUtilities.invokeLater(status);
                }
                finally
                {
                    wc.hide();
                }
            }
        };

        // A separate thread is needed because otherwise the wait icon will
        // not get displayed.

        Thread t = new Thread(export);
        t.start();
    }

    /**
     * Created by launch and read by the export thread.
     */
    private Namespace mSelectionNamespace = null;
    /**
     * Written by the export thread and read by the status task on the event thread.
     */
    private TransferSetResult mTransferResult = null;
}
