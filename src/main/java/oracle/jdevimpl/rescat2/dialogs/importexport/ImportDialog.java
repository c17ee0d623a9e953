/*
 * Runs the import flow. A single selection dialog collects the archive and options into a
 * Namespace. If the user confirms, a background thread performs the import and then queues two
 * event-thread tasks: a status dialog showing the result, and a refresh of the catalog tree nodes.
 * Unlike export, there is no initial selection and no retry loop, and cancelling the dialog ends
 * the flow with nothing imported.
 */
package oracle.jdevimpl.rescat2.dialogs.importexport;

import javax.swing.SwingUtilities;

import oracle.adf.rc.export.TransferSetResult;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.controls.WaitCursor;
import oracle.ide.panels.TDialogLauncher;
import oracle.ide.util.Namespace;
import oracle.javatools.util.SwingUtils;
import oracle.jdeveloper.rescat2.dialogs.importexport.ImportExportDialog;
import oracle.jdeveloper.rescat2.nodes.MyCatalogsNode;
import oracle.jdeveloper.rescat2.nodes.RepositoriesRootNode;

public class ImportDialog extends ImportExportDialog
{
    /**
     * Builds the import control with no initial selection and launches it; it returns once the
     * selection dialog closes and the worker has started, while the import itself may still be
     * running.
     */
    public static void show()
    {
        SelectionPanelControl control =
            new SelectionPanelControl(SelectionPanelControl.IMPORT, true, true,
                                      null, null);

        ImportDialog importer = new ImportDialog(control);

        importer.launch();
    }

    public ImportDialog(SelectionPanelControl control)
    {
        super(control);
    }

    @Override
    protected void launch()
    {
        SelectionPanel panel =
            SelectionPanel.newInstance(getSelectionPanelControl());

        // Kept in a field because the import thread reads the user's choices from it after launch
        // returns.
        mSelectionNamespace = new Namespace();

        TDialogLauncher launcher =
            new TDialogLauncher(SwingUtils.getToplevelWindow(),
                                ImportExportBundle.getString(ImportExportBundle.IMPORT_DIALOG_TITLE),
                                panel, mSelectionNamespace);

        setUpOkButton(launcher.initDialog());

        // This will block until the dialog is done.

        if (!launcher.showDialog())
            return;

        // Reached only when showDialog returned true; a false result returns above without
        // importing.
        doImport();
    }

    private void doImport()
    {
        // Same threading as export: the wait cursor is shown on this worker and hidden in finally,
        // so an exception from ImportExportHelper.doImport clears the cursor and skips both queued
        // tasks.
        Runnable importer =
            new Runnable()
        {
            public void run()
            {
                WaitCursor wc = Ide.getWaitCursor();

                try
                {
                    wc.show();

                    ImportDialog.this.mTransferResult =
                        ImportExportHelper.doImport(ImportDialog.this.mSelectionNamespace);

                    Runnable showDialog =
                        new Runnable()
                    {
                        public void run()
                        {
                            // We're ready to show a dialog with the results...
                            Namespace statusData = new Namespace();

                            StatusPanel statusPanel =
                                new StatusPanel(ImportExportBundle.getString(ImportExportBundle.IMPORT_STATUS_PROMPT));

                            StatusPanel.setTransferSetResult(statusData,
                                                             ImportDialog.this.mTransferResult);

                            TDialogLauncher statusLauncher =
                                new TDialogLauncher(SwingUtils.getToplevelWindow(),
                                                    ImportExportBundle.getString(ImportExportBundle.IMPORT_STATUS_TITLE),
                                                    statusPanel, statusData);

                            JEWTDialog statusDialog = statusLauncher.initDialog();

                            statusDialog.setButtonMask(5);

                            statusLauncher.showDialog();
                        }
                    };

                    // Queued before the refresh task, so the event thread starts the status dialog
                    // first.
                    SwingUtilities.invokeLater(showDialog);

                    // Force our tree to repaint to reflect any new nodes.
                    Runnable refreshPalette =
                        new Runnable()
                    {
                        public void run()
                        {
                            MyCatalogsNode.getInstance().forceRefresh();
                            RepositoriesRootNode.getInstance().forceRefresh();
                        }
                    };

                    // Queued whenever doImport returns normally, even if the result reports failed
                    // items; only an exception from doImport skips it.
                    SwingUtilities.invokeLater(refreshPalette);
                }
                finally
                {
                    wc.hide();
                }

            }
        };

        // A separate thread is needed because otherwise the wait icon will
        // not get displayed.

        Thread t = new Thread(importer);
        t.start();
    }

    /**
     * Relabels the OK button with bundle key 6 and starts it disabled.
     */
    private static void setUpOkButton(JEWTDialog dialog)
    {
        dialog.setOKButtonText(ImportExportBundle.getString(ImportExportBundle.IMPORT_BUTTON_TEXT));

        dialog.setOKButtonEnabled(false);
    }

    /**
     * Created by launch and read by the import thread.
     */
    private Namespace mSelectionNamespace = null;
    /**
     * Written by the import thread and read by the status task on the event thread.
     */
    private TransferSetResult mTransferResult = null;
}
