package oracle.jdevimpl.rescat2.dialogs.importexport;

import java.io.File;

import javax.naming.NamingException;

import oracle.adf.rc.config.ConfigHelper;
import oracle.adf.rc.config.ConfigTemplateSet;
import oracle.adf.rc.core.RCInstance;
import oracle.adf.rc.core.RCSession;
import oracle.adf.rc.core.SessionProperties;
import oracle.adf.rc.export.ArchiveUtils;
import oracle.adf.rc.export.TransferContext;
import oracle.adf.rc.export.TransferControls;
import oracle.adf.rc.export.TransferManager;
import oracle.adf.rc.export.TransferSet;
import oracle.adf.rc.export.TransferSetResult;
import oracle.ide.Ide;
import oracle.ide.util.Namespace;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.rescat2.RescatContextRegistry;
import oracle.jdeveloper.rescat2.nodes.RescatContext;

/**
 * Helper that delegates out to Resource Catalogs Export/Import
 */
public class ImportExportHelper {
    /**
     * The constructor is private because the class offers only static methods.
     */
    private ImportExportHelper() {
    }

    /**
     * This method will first unzip the archive and then open a session
     * on the unzipped location and store both into the namespace.
     * 
     * @param source
     *            Archive file to be imported
     * @param ns
     *            Namespace to set import parameters on
     */
    public static void prepareImport(File source, Namespace ns) {
        // This stays null if unzipping throws. doImport checks the stored temporary directory for
        // null for the same reason.
        File importDir = null;
        RCInstance rcInstance = null;
        // Any failure below is printed and leaves the namespace with no session, so an archive
        // chosen earlier is not imported in its place.
        try {
            //unzip
            importDir = ArchiveUtils.unzipArchive(source);
            //Set importDir into the namespace
            SelectionPanel.setTempDirectory(ns, importDir);
            //retrieve rcinstanceid for this instance
            String srcInstanceId = "tranfer.import." + importDir.getName();

            //create ConfigHelper for import location
            ConfigHelper helper = null;
            // A cwallet.sso file in the unzipped archive selects the JPS template set. Without it,
            // the JAZN template set is used.
            File jpsWalletFile = new File(importDir, "cwallet.sso");
            if (jpsWalletFile.exists()) {
                helper = new ConfigHelper(importDir.getAbsolutePath(), ConfigTemplateSet.jpsTemplateSet());
            } else {
                helper = new ConfigHelper(importDir.getAbsolutePath(), ConfigTemplateSet.jaznTemplateSet());
            }
            //create instance from import location
            rcInstance = helper.createRCInstance(srcInstanceId);
            //create session to import location
            RCSession rcSession = rcInstance.createSession(new SessionProperties());
            //Store rcSession to namespace
            SelectionPanel.setRCSession(ns, rcSession);
        } catch (Exception e) {
            // The exception does not reach the caller; the missing session tells it.
            e.printStackTrace();
            SelectionPanel.setRCSession(ns, null);
            if (rcInstance != null)
                RCInstance.destroyInstance(rcInstance);
            if (importDir != null)
                ArchiveUtils.deleteDirectory(importDir);
        }
    }

    /**
     * Perform import
     * 
     * @param ns
     *            Namespace holding the import parameters
     * @return the result of the transfer
     */
    public static TransferSetResult doImport(Namespace ns) {
        // get the import/export wizard step derived session
        RCInstance sourceInstance = SelectionPanel.getRCSession(ns).getRCInstance();

        //get the IDE targetContext.getRcInstance()
        RescatContext rescatCtx = RescatContext.getInstance();
        // The target is the IDE's current catalog instance, which receives the imported items.
        RCInstance targetInstance = rescatCtx.getRcInstance();

        //Get the TransferSet
        TransferSet xferSet = SelectionPanel.getTransferSet(ns);
        //Get the TransferControls
        TransferControls xferControls = SelectionPanel.getTransferControls(ns);

        //construct a TransferContext
        TransferContext transferCtx = new TransferContext();
        // set up transfer context source and target instances
        try {
            // If either call throws, a dialog is shown and the transfer below still runs.
            transferCtx.setSourceInstance(sourceInstance);
            transferCtx.setTargetInstance(targetInstance);
        } catch (NamingException e) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
        }
        //records what to do
        transferCtx.setTransferSet(xferSet);
        transferCtx.setControls(xferControls);
        // Passing false makes the transfer run as an import, from source into target.
        transferCtx.setExportMode(false); // not export mode

        //transfer source into target
        TransferManager xferMgr = new TransferManager();
        // Results are read from the context after this call, not from its return value.
        xferMgr.transfer(transferCtx);

        //Retrieve results from transferContext
        TransferSetResult xferResult = transferCtx.getTransferSetResult();
        // The source instance is destroyed only after the result has been taken. Its unzipped
        // directory is deleted after that.
        RCInstance.destroyInstance(sourceInstance); // release resources of source
        //Retrieve tempDir from namespace and delete it
        File tempDir = SelectionPanel.getTempDirectory(ns);
        // The directory may be missing or null if prepareImport failed or it was already removed.
        if ((tempDir != null) && tempDir.exists()) {
            ArchiveUtils.deleteDirectory(tempDir);
        }
        return xferResult;
    }

    /**
     * Perform export
     * 
     * @param ns
     *            Namespace holding the export parameters
     */
    public static TransferSetResult doExport(Namespace ns) {
        // Export reads from the Resource Palette context in the registry, not from
        // RescatContext.getInstance() as doImport does.
        RescatContextRegistry registry = RescatContextRegistry.getInstance();
        RescatContext rescatCtx = registry.getResourcePaletteContext();
        TransferManager xferMgr = new TransferManager();
        RCInstance rcInstance = rescatCtx.getRcInstance();
        TransferSet xferSet = SelectionPanel.getTransferSet(ns);
        File exportFile = SelectionPanel.getArchiveFile(ns);
        TransferControls xferControls = SelectionPanel.getTransferControls(ns);
        // The archive is written to the file stored in the namespace.
        TransferSetResult xferResult = xferMgr.exportToArchive(rcInstance, xferSet, exportFile, xferControls);
        return xferResult;
    }
}
