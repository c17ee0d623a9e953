/*
 * Exercises the import, export and status panels against one archive that is written once before
 * any test runs. The class setup creates a file connection named myfiles and a catalog named Team,
 * puts both in a transfer set, stores that set in a Namespace with an archive file and default
 * transfer controls, and exports them. Each test builds a panel on the event thread, enters it
 * with a TraversableContext over a Namespace, and reads the first JTree or JTable that TestHost
 * finds. The status test imports the same archive again, so Team already exists and the panel can
 * show why it failed.
 */
package oracle.jdevimpl.rescat2.dialogs.importexport;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import oracle.adf.rc.core.RCSession;
import oracle.adf.rc.export.DuplicateControl;
import oracle.adf.rc.export.TransferControls;
import oracle.adf.rc.export.TransferSet;
import oracle.adf.share.connection.ConnectionType;
import oracle.ide.net.URLTextField;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.Namespace;
import oracle.ideimpl.TestHost;
import oracle.jdeveloper.rescat2.nodes.MyCatalogsNode;
import oracle.jdeveloper.rescat2.nodes.RescatContext;
import oracle.jdevimpl.connection.file.model.FileConnection;

/** Job 14 as the import and export dialogs show it: the archive's tree, a connection-type filter, the status rows. */
public class ImportExportPanelsTest {
    /**
     * The exported archive shared by the tests; it is set in start() before the export runs, and
     * both the import test and the status test read it.
     */
    private static File archive;

    @BeforeClass
    public static void start() throws Exception {
        TestHost.start();
        // The connection points at an empty temporary directory; only its name, myfiles, matters
        // to the rows the tests expect.
        new FileConnection().create(true, "myfiles", Files.createTempDirectory("rc-files").toFile().getPath());
        MyCatalogsNode.getInstance().createCatalog("Team", "", "");
        RCSession session = RescatContext.getInstance().getRcSession();
        archive = new File(Files.createTempDirectory("rc-out").toFile(), "team.rcx");
        Namespace ns = new Namespace();
        TransferSet set = new TransferSet("team");
        // Takes the first catalog that the session lists; Team is the only catalog this class
        // creates, and the expected rows assume it is the one picked.
        set.addCatalog(session.listCatalogs(3, true).iterator().next());
        set.addConnection("myfiles");
        // doExport is given only the Namespace, so the set, the archive file and the controls are
        // all stored in it first.
        SelectionPanel.setTransferSet(ns, set);
        SelectionPanel.setArchiveFile(ns, archive);
        SelectionPanel.setTransferControls(ns, new TransferControls());
        ImportExportHelper.doExport(ns);
    }

    /**
     * Collects the label of each visible row, top to bottom, as String.valueOf of the last node in
     * that row's path; children of collapsed nodes are not rows, so the list reflects what is
     * expanded.
     */
    private static List<String> rows(JTree tree) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < tree.getRowCount(); i++) rows.add(String.valueOf(tree.getPathForRow(i).getLastPathComponent()));
        return rows;
    }

    @Test
    public void importListsTheArchiveOnceWhileItsNameIsEdited() throws Exception {
        // invokeAndWait rethrows a failed assertion wrapped in InvocationTargetException, so the
        // test still fails when the check inside the lambda fails.
        SwingUtilities.invokeAndWait(() -> {
            SelectionPanel panel = SelectionPanel.panelForImport();
            // The callback that receives the enabled flag does nothing, so the panel can report it
            // with nothing listening.
            panel.onEntry(new TraversableContext(new Namespace(), enabled -> { }, null));
            URLTextField file = TestHost.find(panel, URLTextField.class).get(0);
            file.setText(archive.getPath());
            try { // one more keystroke that still names the archive
                // On a Unix path such as /tmp/x/team.rcx, inserting "/" at offset 1 gives
                // //tmp/x/team.rcx; the tree must still list the archive's entries once, not
                // twice.
                file.getDocument().insertString(1, "/", null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            assertEquals("[Catalogs, Team, Connections, myfiles]", rows(TestHost.find(panel, JTree.class).get(0)).toString());
        });
    }

    @Test
    public void exportWithAConnectionTypeFilterShowsOnlyConnectionsOfThatType() throws Exception {
        // Filters on the first connection type that the session's manager reports; the expected
        // rows assume that myfiles is of that type.
        ConnectionType fileSystem = RescatContext.getInstance().getRcSession().getConnectionManager().getConnectionTypes().iterator().next();
        SwingUtilities.invokeAndWait(() -> {
            SelectionPanel panel = SelectionPanel.newInstance(new SelectionPanelControl(SelectionPanelControl.EXPORT,
                    false, true, null, new ConnectionType[] { fileSystem }));
            Namespace ns = new Namespace();
            // Export works from a live session rather than from an archive, so the session goes
            // into the Namespace that the panel enters with.
            SelectionPanel.setRCSession(ns, RescatContext.getInstance().getRcSession());
            panel.onEntry(new TraversableContext(ns, enabled -> { }, null));
            assertEquals("[Connections, myfiles]", rows(TestHost.find(panel, JTree.class).get(0)).toString());
        });
    }

    @Test
    public void selectingAFailedCatalogShowsWhyItFailed() throws Exception {
        Namespace ns = new Namespace();
        // prepareImport fills this Namespace from the archive; the session that getRCSession reads
        // back at the next step comes from it.
        ImportExportHelper.prepareImport(archive, ns);
        TransferSet set = new TransferSet("team");
        set.addCatalog(SelectionPanel.getRCSession(ns).listCatalogs(3).iterator().next());
        set.addConnection("myfiles");
        SelectionPanel.setTransferSet(ns, set);
        TransferControls controls = new TransferControls();
        // DuplicateControl.ERROR turns the already existing Team into a failed item, and with
        // failOnError false that failure is expected in the returned result.
        controls.setDuplicateControl(DuplicateControl.ERROR);
        controls.setFailOnError(false);
        SelectionPanel.setTransferControls(ns, controls);
        Namespace status = new Namespace();
        // The import runs on the test thread before any panel exists; its result goes into a
        // separate Namespace that the status panel enters with.
        StatusPanel.setTransferSetResult(status, ImportExportHelper.doImport(ns));
        SwingUtilities.invokeAndWait(() -> {
            StatusPanel panel = new StatusPanel("Import Status:");
            panel.onEntry(new TraversableContext(status, enabled -> { }, null));
            JTable table = TestHost.find(panel, JTable.class).get(0);
            // Row 1, column 1 is expected to hold the catalog name; selecting that row makes the
            // panel show the failure text in one of its text areas.
            assertEquals("Team", table.getValueAt(1, 1));
            table.setRowSelectionInterval(1, 1);
            List<String> texts = new ArrayList<>();
            for (JTextArea text : TestHost.find(panel, JTextArea.class)) texts.add(text.getText());
            // The collected texts serve as the assertion message, so a failure prints what each
            // text area holds.
            assertTrue(texts.toString(), texts.contains("Catalog Team already exists"));
        });
    }
}
