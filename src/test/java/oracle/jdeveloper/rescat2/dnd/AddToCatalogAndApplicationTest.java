/*
 * Drives the palette's Add to Catalog and Add to Application actions against a File System
 * connection named myfiles. Class setup starts the shared host once, builds a temporary directory
 * with a file and a subfolder, and binds the connection over it. The tests look nodes up by
 * connection name and path, polling, because a connection's children load in the background. One
 * test adds a folder and a file to a catalog as references and checks that the folder reference
 * lists the directory's current content. The other two open a fresh workspace each and check that
 * the connection reaches that workspace's store, once by the action and once by a drop.
 */
package oracle.jdeveloper.rescat2.dnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import oracle.adf.rc.catalog.Catalog;
import oracle.adf.rc.config.ConfigHelper;
import oracle.ide.Context;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Element;
import oracle.ide.model.Workspace;
import oracle.ideimpl.IdeMain;
import oracle.ideimpl.TestHost;
import oracle.jdeveloper.rescat2.RescatContextRegistry;
import oracle.jdeveloper.rescat2.ResCatController;
import oracle.jdeveloper.rescat2.nodes.CatalogContextNode;
import oracle.jdeveloper.rescat2.nodes.GenericNode;
import oracle.jdeveloper.rescat2.nodes.MyCatalogsNode;
import oracle.jdeveloper.rescat2.nodes.RepositoryRootNode;
import oracle.jdeveloper.rescat2.nodes.RescatContext;
import oracle.jdeveloper.rescat2.util.NodesUtil;
import oracle.jdevimpl.connection.file.model.FileConnection;
import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 13 and 15: Add to Catalog from IDE Connections, and Add to Application into the open workspace. */
public class AddToCatalogAndApplicationTest {
    /**
     * Root of the directory behind myfiles; the catalog test writes a new file into its sub folder
     * after the reference has been made.
     */
    private static File files;

    @BeforeClass
    public static void setUp() throws Exception {
        // The host must be running before any node or connection class is used; after the first
        // test class in the JVM, TestHost.start only returns the existing system directory.
        TestHost.start();
        files = Files.createTempDirectory("rc-files").toFile();
        new File(files, "sub").mkdir();
        Files.write(new File(files, "notes.txt").toPath(), "hello".getBytes());
        Files.write(new File(files, "sub/deep.txt").toPath(), "deep".getBytes());
        // Every test in this class reaches the directory only through the name myfiles.
        new FileConnection().create(true, "myfiles", files.getPath());
    }

    /** The labels of a node's children, once its background loading is done. */
    private static List<String> labels(GenericNode<?> node, String expect) throws Exception {
        List<String> ret = new ArrayList<>();
        // Reads the children up to 100 times, 50 ms apart, which is about five seconds, stopping
        // early once the expected label is present. If the label never shows, the last listing is
        // returned and the caller's assertion reports what was there.
        for (int i = 0; i < 100 && !ret.contains(expect); i++) {
            ret.clear();
            node.getChildren().forEachRemaining(e -> ret.add(((Element) e).getShortLabel()));
            Thread.sleep(50);
        }
        return ret;
    }

    /** The node at the path under the connection, once the connection's children are loaded. */
    private static Element node(String connection, String path) throws Exception {
        // getNode can answer null until the connection's children are loaded, so it is retried
        // every 50 ms for up to 100 more tries. A null that remains is passed back to the caller.
        Element e = NodesUtil.getNode(connection, path);
        for (int i = 0; i < 100 && e == null; i++) {
            Thread.sleep(50);
            e = NodesUtil.getNode(connection, path);
        }
        return e;
    }

    @Test
    public void folderBecomesARepositoryReferenceAndFileAResourceReference() throws Exception {
        RescatContext ctx = RescatContext.getInstance();
        // The catalog is created through the My Catalogs node and then read back from the session,
        // taking the first catalog listed.
        MyCatalogsNode.getInstance().createCatalog("Favorites", "", "");
        Catalog catalog = ctx.getRcSession().listCatalogs(3, true).iterator().next();
        CatalogContextNode catNode = new CatalogContextNode(ctx, MyCatalogsNode.getInstance(), catalog,
            catalog.getInitialContext(ctx.getRcSession(), new Hashtable()), catalog.getName(), catalog.getDescription());

        // The folder sub and the file notes.txt are each added as a reference under their own
        // name.
        catNode.addToCatalog(node("myfiles", "sub"), "sub");
        catNode.addToCatalog(node("myfiles", "notes.txt"), "notes.txt");

        // The expected order is the order of the adds: sub, then notes.txt.
        assertEquals(List.of("sub", "notes.txt"), labels(catNode, "notes.txt"));
        // Expanding the reference shows the live content of the connection.
        CatalogContextNode sub = null;
        // The loop keeps the last CatalogContextNode among the children; the folder reference is
        // the one the test expects to find this way.
        for (var it = catNode.getChildren(); it.hasNext(); ) {
            Object e = it.next();
            if (e instanceof CatalogContextNode) sub = (CatalogContextNode) e;
        }
        assertNotNull(sub);
        assertFalse(sub.isCatalogFolder());
        // This file is created after the reference was added, so finding it through the reference
        // depends on the directory being read when the node is expanded.
        Files.write(new File(files, "sub/later.txt").toPath(), "later".getBytes());
        assertTrue(labels(sub, "later.txt").contains("later.txt"));
    }

    @Test
    public void addToApplicationCopiesTheConnectionIntoTheWorkspaceStore() throws Exception {
        // Each workspace test opens its own new temporary directory, so the store it checks
        // belongs to that test alone.
        File wsDir = Files.createTempDirectory("rc-workspace").toFile();
        Workspace ws = IdeMain.openWorkspace(wsDir);
        // An empty path gives the connection's top node, from which the repository root node is
        // found.
        RepositoryRootNode root = NodesUtil.getRepositoryRootNode(node("myfiles", ""));

        // Runs the Add to Application action with an IDE context over the repository root. The
        // returned string is the name under which the connection was added, here the same as the
        // source name.
        String added = DropUtils.addConnection("myfiles", IdeAction.get(ResCatController.ADD_TO_APPLICATION_ID),
                                               Context.newIdeContext(root), root.getConnectionType());

        assertEquals("myfiles", added);
        // A separate ConfigHelper over the workspace directory, opened with the workspace's
        // registry key, reads the connection store again, so the lookup checks what was written
        // rather than only the live context.
        String key = RescatContextRegistry.getInstance().getRegistryKey(ws);
        assertNotNull(new ConfigHelper(wsDir.getPath(), true).createRCInstance(key).getConnectionContext().lookup("myfiles"));
    }

    @Test
    public void droppingAFileAddsItsConnectionToTheTargetContext() throws Exception {
        File wsDir = Files.createTempDirectory("rc-workspace").toFile();
        Workspace ws = IdeMain.openWorkspace(wsDir);
        javax.naming.Context target = RescatContextRegistry.getInstance().getWorkspaceContext(ws).getConnectionContext();
        // RCDragHelper builds the Transferable that a drag of notes.txt from the palette carries.
        java.awt.datatransfer.Transferable dragged = new oracle.jdevimpl.rescat2.util.RCDragHelper().getTransferable(node("myfiles", "notes.txt"));

        // Dropping the file binds the file's connection, not the file, in the target, and returns
        // the connection name.
        assertEquals("myfiles", DropUtils.addConnection(dragged, target));
        assertNotNull(target.lookup("myfiles"));
    }
}
