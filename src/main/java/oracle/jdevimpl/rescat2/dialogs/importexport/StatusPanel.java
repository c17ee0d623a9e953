/*
 * Shows the outcome of an import or export transfer set as one wizard page. The caller stores a
 * TransferSetResult in the traversal namespace through setTransferSetResult, and onEntry reads it
 * back under the same key. onEntry then writes an overall status line and either fills the results
 * table or shows the set's failure cause. The table's selection listener and the details button
 * share currentFailureCause: selecting a row swaps in that row's root cause, and the button prints
 * the stack trace of whichever cause is current. The prompt text passed to the constructor also
 * chooses the help IDs for the page and for its error dialog.
 */
package oracle.jdevimpl.rescat2.dialogs.importexport;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import oracle.adf.rc.export.TransferResult;
import oracle.adf.rc.export.TransferSetResult;
import oracle.ide.controls.JWrappedLabel;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.Namespace;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.util.SwingUtils;

/**
 * Transfer set status panel. Displays "success" if all transfers succeed.
 * Otherwise, displays information about the failed or problem transfers.
 */
final class StatusPanel extends DefaultTraversablePanel 
                            implements ListSelectionListener, ActionListener
{
    /**
     * Also picks the help IDs. Matching IMPORT_STATUS_PROMPT means the import view, and
     * EXPORT_STATUS_PROMPT the export view.
     */
    private final String statusLabelText;
    /**
     * Holds the status prompt followed directly by the localized status word, set in onEntry.
     */
    private final JWrappedLabel txtStatus = new JWrappedLabel();    
    private final JTable table             = new JTable();
    private final JLabel txtErrorMessage   = new JLabel();
    private final JTextArea taErrorMessage = new JTextArea();
    private final JButton btnShowErrorDetails = new JButton();
    /**
     * Result read in onEntry; valueChanged looks up table rows in it by object name.
     */
    private TransferSetResult xferSetResult;
    /**
     * Root cause behind the error text now shown; null keeps the details button disabled, and
     * actionPerformed prints this throwable's stack trace.
     */
    private Throwable currentFailureCause;

    /**
     * Namespace key shared by getTransferSetResult and setTransferSetResult, so the code that
     * stores a result and this panel meet only through those two methods.
     */
    private static final String TRANSFER_SET_RESULT_KEY = "TransferSetResultKey"; //$NON-NLS-1$
    
    /**
     * Constructor.
     */
    StatusPanel(String statusLabelText)
    {
        this.statusLabelText = statusLabelText;
        JWrappedLabel lblPrompt = new JWrappedLabel(
                                    ImportExportBundle.getString(ImportExportBundle.STATUS_PROMPT));
        JLabel lblStatusDetails = new JLabel(); // table needs logical label
        JScrollPane spTable     = new JScrollPane();
        spTable.getViewport().add(table);
        
        ListSelectionModel selectionModel = table.getSelectionModel();
        // Single selection keeps getSelectedRow meaningful in valueChanged, so one selected row
        // maps to one failure cause.
        selectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        selectionModel.addListSelectionListener(this);
                                                
        ResourceUtils.resLabel(lblStatusDetails, table, ImportExportBundle.getString(ImportExportBundle.STATUS_DETAILS));
        ResourceUtils.resLabel(txtErrorMessage, taErrorMessage, ImportExportBundle.getString(ImportExportBundle.STATUS_ERROR_MESSAGE));
        ResourceUtils.resButton(btnShowErrorDetails, ImportExportBundle.getString(ImportExportBundle.STATUS_ERROR_DETAILS));
        
        btnShowErrorDetails.addActionListener(this);
        // Starts disabled because no failure cause exists until onEntry or a row selection sets
        // one, and actionPerformed relies on a non-null cause.
        btnShowErrorDetails.setEnabled(false);
        
        taErrorMessage.setEditable(false);
        taErrorMessage.setWrapStyleWord(true);
        JScrollPane spErrorMessage = new JScrollPane(taErrorMessage);
        // views should provide help-IDs
        if (statusLabelText.equals(ImportExportBundle.getString(ImportExportBundle.IMPORT_STATUS_PROMPT)))
        {
            setHelpID("f1_rpimportstatus_html");
        }
        else if (statusLabelText.equals(ImportExportBundle.getString(ImportExportBundle.EXPORT_STATUS_PROMPT)))
        {
            // With a label matching neither prompt, neither branch runs and no help ID is set
            // here.
            setHelpID("f1_rpexportstatus_html");
        }
        
        // layout: always show results panel, show failure components as needed
        setLayout(new GridBagLayout());
        // Single column, rows 0 to 6; only the table scroll pane in row 3 and the error text
        // scroll pane in row 5 have weight 1.0 both ways, so extra space is split evenly between
        // them while the labels keep their preferred height.
        add(lblPrompt, gbc(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5)));
        add(txtStatus, gbc(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5)));
        add(lblStatusDetails, gbc(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5)));
        add(spTable, gbc(0, 3, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5)));
        add(txtErrorMessage, gbc(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5)));
        add(spErrorMessage, gbc(0, 5, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5)));
        // The button sits alone in the last row, anchored bottom-right and not stretched.
        add(btnShowErrorDetails, gbc(0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5)));
    }
    
    /**
     * onEntry - display the transfer results
     */
    @Override
    public void onEntry(TraversableContext tc)
    {
        // A null result, meaning nothing was stored under the key, leaves every component as built
        // or as last shown.
        xferSetResult = getTransferSetResult(tc);
        if (xferSetResult != null)
        {
            String status;
            // The text is the prompt and the status word joined with no separator, so any spacing
            // must come from the bundle strings. Both completed states that have per-item results
            // fill the table; failed and every other status show the failure cause instead.
            switch (xferSetResult.getStatus())
            {
                case COMPLETED_SUCCESS:
                    status = ImportExportBundle.getString(ImportExportBundle.STATUS_COMPLETED_SUCCESS);
                    txtStatus.setText(statusLabelText + status);
                    renderResults(xferSetResult);
                    break;
                    
                case COMPLETED_WITH_ERRORS:
                    status = ImportExportBundle.getString(ImportExportBundle.STATUS_COMPLETED_WITH_ERRORS);
                    txtStatus.setText(statusLabelText + status);
                    renderResults(xferSetResult);
                    break;
                    
                case COMPLETED_FAILED:
                    status = ImportExportBundle.getString(ImportExportBundle.STATUS_COMPLETED_FAILED);
                    txtStatus.setText(statusLabelText + status);
                    renderFailure(xferSetResult);
                    break;
                    
                // Catches every status not listed above and reports it as incomplete.
                default:
                    status = ImportExportBundle.getString(ImportExportBundle.STATUS_INCOMPLETE);
                    txtStatus.setText(statusLabelText + status);
                    renderFailure(xferSetResult);
                    break;
            }
        }
    }

    /**
     * Render the transfer results in the table.
     * @param setResult the transfer results
     */
    private void renderResults(TransferSetResult setResult)
    {
        // A new model with zero rows replaces the old one on each call, so re-entering the page
        // does not append duplicate rows. The column order type, name, status matters because
        // valueChanged reads the name from column 1.
        DefaultTableModel tableModel = new DefaultTableModel(new String[] {ImportExportBundle.getString(ImportExportBundle.STATUS_TABLE_TYPE_COLUMN),
                                                                           ImportExportBundle.getString(ImportExportBundle.STATUS_TABLE_NAME_COLUMN),
                                                                           ImportExportBundle.getString(ImportExportBundle.STATUS_TABLE_STATUS_COLUMN)}, 0);        
        List<TransferResult> results = setResult.getResults();
        for (TransferResult result : results)
        {
            String typeStr;
            // Object types other than catalog and connection get the unknown-type label rather
            // than failing.
            switch (result.getObjectType())
            {
                case CATALOG:
                    typeStr = ImportExportBundle.getString(ImportExportBundle.STATUS_CATALOG_TYPE);
                    break;
                    
                case CONNECTION:
                    typeStr = ImportExportBundle.getString(ImportExportBundle.STATUS_CONNECTION_TYPE);
                    break;
                    
                default:
                    typeStr = ImportExportBundle.getString(ImportExportBundle.STATUS_UNKNOWN_TYPE);
                    break;
            }
            
            String name = result.getObjectName();
            
            String statusMessage;
            // Each per-item status maps to one message, and any unlisted value falls to the
            // unknown message.
            switch (result.getStatus())
            {
                case SUCCESS:
                    statusMessage = ImportExportBundle.getString(ImportExportBundle.STATUS_MESSAGE_SUCCESS);
                    break;
                    
                case SUCCESS_OVERWROTE_DUPLICATE:
                    statusMessage = ImportExportBundle.getString(ImportExportBundle.STATUS_MESSAGE_SUCCESS_OVERWROTE_DUPLICATE);
                    break;
                    
                case SUCCESS_SKIPPED_DUPLICATE:
                    statusMessage = ImportExportBundle.getString(ImportExportBundle.STATUS_MESSAGE_SUCCESS_SKIPPED_DUPLICATE);
                    break;
                    
                case FAILED:
                    statusMessage = ImportExportBundle.getString(ImportExportBundle.STATUS_MESSAGE_FAILED);
                    break;
                    
                default: 
                    statusMessage = ImportExportBundle.getString(ImportExportBundle.STATUS_MESSAGE_UNKNOWN);
                    break;
            }
            tableModel.addRow(new Object[] {typeStr, name, statusMessage});
        }
        table.setModel(tableModel);
    }
    
    /**
     * Render the transfer-failure information in the panel.
     * @param setResult the transfer results
     */
    private void renderFailure(TransferSetResult setResult)
    {
        // get root cause of provided exception
        Throwable cause = setResult.getFailureCause();
        // The root cause, not the wrapper, is both shown and kept for the details dialog.
        currentFailureCause = getRootCause(cause);
        // show the failure information
        taErrorMessage.setText(getMessage(currentFailureCause));
        // A set with no failure cause gets an empty message and a disabled button.
        btnShowErrorDetails.setEnabled(currentFailureCause != null);
    }

    /**
     * Get the root cause of the throwable.
     * @param cause the throwable
     * @return Returns the root cause as a throwable
     */
    private Throwable getRootCause(Throwable cause)
    {
        if (cause == null)
        {
            return null;
        }
        Throwable currentCause = cause;
        Throwable causedBy     = null;
        // Walks getCause links to the innermost throwable. Example: A caused by B caused by C
        // returns C, and a throwable whose getCause returns itself stops at itself instead of
        // looping.
        for (;;)
        {
            causedBy = currentCause.getCause();
            if (causedBy == null || causedBy == currentCause)
            {
                break;
            }
            currentCause = causedBy;
        }
        return currentCause;
    }
    
    /**
     * Get the localized description
     * @param t The throwable
     * @return Returns a localized message for the specified throwable
     */
    private String getMessage(Throwable t)
    {
        // A null throwable yields this empty string.
        String causeMsg = ""; //$NON-NLS-1$
        if (t != null)
        {
            // get the exception's message
            causeMsg = t.getLocalizedMessage();
            // Falls back to toString when the message is null or empty; an exception thrown with
            // no message then shows its class name.
            if (causeMsg == null || causeMsg.length() == 0)
            {
                causeMsg = t.toString();
            }
        }
        return causeMsg;
    }

    /**
     * onExit 
     */
    @Override
    public void onExit(TraversableContext tc)
    {
    }

    /**
     * Returns the transfer-set result value from the context. 
     * @param data the namespace
     * @return method returns the results
     */
    static TransferSetResult getTransferSetResult(Namespace data)
    {
        // Returns null when nothing was stored under the key.
        return (TransferSetResult) data.get(TRANSFER_SET_RESULT_KEY);
    }

    /**
     * Set the transfer-set result in the namespace.
     * @param data the namespace
     * @param xferSetResult the transfer-set results
     */
    static void setTransferSetResult(Namespace data, TransferSetResult xferSetResult)
    {
        data.put(TRANSFER_SET_RESULT_KEY, xferSetResult);
    }

    /**
     * This one gets invoked when a row in the table is selected
     */
    public void valueChanged(ListSelectionEvent e)
    {
        // Ignores intermediate events while the selection is still changing and acts once it
        // settles.
        if (!e.getValueIsAdjusting())
        {
            int index = table.getSelectedRow();
            if (index >= 0)
            {
                // Column 1 is the name column built by renderResults.
                Object nameObj = table.getModel().getValueAt(index, 1);
                if (nameObj != null)
                {
                    // see if there is a failure cause; if so, display it
                    List<TransferResult> results = xferSetResult.getResults();
                    // The first result whose object name equals the row's name wins, so two
                    // results with the same name both resolve to the first one's cause.
                    for (TransferResult result: results)
                    {
                        if (nameObj.equals(result.getObjectName()))
                        {
                            // Replaces the cause set by renderFailure, so the details button now
                            // reports this row's cause.
                            currentFailureCause = getRootCause(result.getFailureCause());
                            if (currentFailureCause != null)
                            {
                                taErrorMessage.setText(getMessage(currentFailureCause));
                                btnShowErrorDetails.setEnabled(true);
                                return;
                            }
                            // no failure cause - reset failure message area
                            taErrorMessage.setText("");
                            // A matched row without a cause clears the area; a row whose name
                            // matches no result leaves the previous message as it was.
                            btnShowErrorDetails.setEnabled(false);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * User choose to see the stack trace associated with this failure
     */
    public void actionPerformed(ActionEvent e)
    {
        StringWriter strWriter = new StringWriter();
        PrintWriter writer     = new PrintWriter(strWriter);
        
        // Reachable only while the button is enabled, and both renderFailure and valueChanged
        // enable it only for a non-null cause.
        currentFailureCause.printStackTrace(writer);
        
        JTextArea taErrorMesg = new JTextArea(strWriter.toString());
        taErrorMesg.setEditable(false);
        
        JScrollPane sp = new JScrollPane(taErrorMesg);

        // view-specific help-ID
        String helpId = "f1_rpexporterrorstatus_html";                 
        // The error dialog uses the export help ID unless the label matches IMPORT_STATUS_PROMPT.
        if (statusLabelText.equals(ImportExportBundle.getString(ImportExportBundle.IMPORT_STATUS_PROMPT)))
            helpId = "f1_rpimporterrorstatus_html";
        
        // Shows the trace in a read-only scroll pane inside an error dialog parented on the
        // current top-level window.
        MessageDialog.error(SwingUtils.getToplevelWindow(),
                            sp,
                            ImportExportBundle.getString(ImportExportBundle.STATUS_ERROR_DIALOG_TITLE),
                            helpId);
    }

}
