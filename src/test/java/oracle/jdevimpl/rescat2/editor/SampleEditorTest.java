/*
 * Checks the sample canvas wizard, the editor for .rc files, and the Copy and Reference actions
 * for a resource dropped on that editor. Setup creates connection myfiles over a temporary folder
 * holding notes.txt with the text hello, and opens a workspace over another temporary folder. The
 * tests write .rc files into that workspace folder and read the results back from it. openEditor
 * opens a file's node on the event thread, and draggedNotes waits for the palette node of
 * notes.txt and wraps what its drag helper carries, so the drop and Reference tests share the same
 * kind of transferable.
 */
package oracle.jdevimpl.rescat2.editor;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Point;
import java.awt.Window;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.nio.file.Files;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.BeforeClass;
import org.junit.Test;

import oracle.adf.rc.config.ConfigHelper;
import oracle.adf.rc.transfer.CommonFlavors;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.datatransfer.TransferableContext;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.editor.OpenEditorOptions;
import oracle.ide.model.Element;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.ide.util.dnd.DragDropManager;
import oracle.ideimpl.IdeMain;
import oracle.ideimpl.TestHost;
import oracle.jdeveloper.connection.ConnectionsHelper;
import oracle.jdeveloper.rescat2.RescatContextRegistry;
import oracle.jdeveloper.rescat2.dnd.DropUtils;
import oracle.jdeveloper.rescat2.util.NodesUtil;
import oracle.jdevimpl.connection.file.model.FileConnection;

/** Job 18: the RC Sample Canvas wizard, the RC Canvas editor for .rc files, and Reference and Copy of a dropped resource. */
public class SampleEditorTest {
    /**
     * The workspace's folder; sample.rc, canvas.rc and the copied notes.txt are all looked for
     * here.
     */
    private static File wsDir;
    private static Workspace ws;

    @BeforeClass
    public static void setUp() throws Exception {
        TestHost.start();
        File files = Files.createTempDirectory("rc-files").toFile();
        Files.write(new File(files, "notes.txt").toPath(), "hello".getBytes());
        new FileConnection().create(true, "myfiles", files.getPath());
        wsDir = Files.createTempDirectory("rc-workspace").toFile();
        ws = IdeMain.openWorkspace(wsDir);
    }

    @Test
    public void fileNewWritesSampleRcThatOpensInTheCanvas() throws Exception {
        JMenu file = Ide.getMenubar().getMenu("File");
        // The wizard is expected to be the first item of the first submenu under File.
        JMenu newMenu = (JMenu) file.getItem(0);
        JMenuItem wizard = newMenu.getItem(0);
        assertEquals("RC Sample Canvas", wizard.getText());
        // The click runs on the event thread, and the checks below expect sample.rc to be written
        // into wsDir and open in the editor area once doClick returns.
        SwingUtilities.invokeAndWait(wizard::doClick);

        File sample = new File(wsDir, "sample.rc");
        // Parses sample.rc as XML and expects rc_canvas as its root element, the same root that
        // canvas.rc is given in the copy test.
        assertEquals("rc_canvas", DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(sample).getDocumentElement().getTagName());
        assertEquals("sample.rc", Ide.getEditorArea().getTitleAt(Ide.getEditorArea().getSelectedIndex()));

        assertTrue(openEditor(sample) instanceof SampleEditor);
    }

    private static Editor openEditor(File file) throws Exception {
        Editor[] opened = new Editor[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                // NodeFactory.findOrCreate declares a reflective exception that cannot leave the
                // Runnable, so the catch below wraps it unchecked.
                Element node = NodeFactory.findOrCreate(URLFactory.newFileURL(file.getPath()));
                opened[0] = EditorManager.getEditorManager().openEditor(new OpenEditorOptions(Context.newIdeContext(node)));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        return opened[0];
    }

    /** What a drag of notes.txt out of the palette's IDE Connections carries. */
    private static Transferable draggedNotes() throws Exception {
        Element notes = NodesUtil.getNode("myfiles", "notes.txt");
        // Polls up to 100 times, 50 ms apart; if the node never appears, notes stays null and the
        // next line fails.
        for (int i = 0; i < 100 && notes == null; i++) {
            Thread.sleep(50);
            notes = NodesUtil.getNode("myfiles", "notes.txt");
        }
        // Pairs an IDE context on the node with its drag helper's transferable, as a drag out of
        // the palette would carry.
        return new TransferableContext(Context.newIdeContext(notes), DragDropManager.getInstance().findDragHelper(notes).getTransferable(notes));
    }

    @Test
    public void copyWritesTheDroppedResourceIntoTheWorkspaceFolder() throws Exception {
        File canvas = new File(wsDir, "canvas.rc");
        Files.write(canvas.toPath(), "<rc_canvas/>".getBytes());
        // The main window is shown because the drop's menu appears on the canvas, and the Copy
        // item is only picked up below while it is showing.
        SwingUtilities.invokeAndWait(() -> Ide.getMainWindow().setVisible(true)); // the drop's menu shows on the canvas
        Component gui = openEditor(canvas).getGUI();
        Transferable dragged = draggedNotes();
        DropTarget target = gui.getDropTarget();
        // A drop at (5, 5) whose offered and requested actions are both only ACTION_COPY, marked
        // as a local transfer, with getTransferable overridden to return the dragged notes.
        SwingUtilities.invokeAndWait(() -> target.drop(new DropTargetDropEvent(target.getDropTargetContext(), new Point(5, 5),
                DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY, true) {
            public Transferable getTransferable() { return dragged; }
        }));
        JMenuItem copy = null;
        // Searches every window for a showing item labelled Copy; the last match wins, and copy
        // stays null when none is showing.
        for (Window w : Window.getWindows()) {
            for (JMenuItem item : TestHost.find(w, JMenuItem.class)) if ("Copy".equals(item.getText()) && item.isShowing()) copy = item;
        }
        SwingUtilities.invokeAndWait(copy::doClick);
        // Copy must write notes.txt into the workspace folder with its original content, hello.
        assertEquals("hello", new String(Files.readAllBytes(new File(wsDir, "notes.txt").toPath())));
    }

    @Test
    public void referenceAddsTheDroppedResourcesConnectionToTheApplication() throws Exception {
        // What Reference does with what a drag of the resource carries.
        Transferable dragged = draggedNotes();
        assertNotNull(dragged.getTransferData(CommonFlavors.RESOURCE_FLAVOR));
        // addConnection is expected to return the name of the connection it adds, myfiles.
        assertEquals("myfiles", DropUtils.addConnection(dragged, ConnectionsHelper.getConnectionsContext(Context.newIdeContext())));

        String key = RescatContextRegistry.getInstance().getRegistryKey(ws);
        // The registry key for the workspace names an RC instance read from the workspace folder,
        // and that instance's connection context must now resolve myfiles.
        assertNotNull(new ConfigHelper(wsDir.getPath(), true).createRCInstance(key).getConnectionContext().lookup("myfiles"));
    }
}
