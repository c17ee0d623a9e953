/*
 * Exercises File System connections through the nodes the palette shows: name checks, refresh
 * after changes on disk, editing the directory, deletion together with catalog references,
 * filters, lookups by other extensions, and the application-connections case. Each test makes its
 * own temporary directory and a connection with its own name, then finds the connection node by
 * label under the first connection type. Children are read through a polling helper because nodes
 * fetch them in the background, and forceRefresh is called before reading again after a change on
 * disk or in settings.
 */
package oracle.jdeveloper.rescat2.nodes;

import static org.junit.Assert.*;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.naming.NameAlreadyBoundException;
import javax.swing.JButton;

import org.junit.BeforeClass;
import org.junit.Test;

import oracle.adf.rc.resource.Resource;
import oracle.ide.controls.OverlayIcon;
import oracle.ide.model.Element;
import oracle.jdeveloper.rescat2.ResourceCatalogManager;
import oracle.jdeveloper.rescat2.res.ResCat;
import oracle.jdeveloper.rescat2.ui.ConnectionChooserPanel;
import oracle.jdeveloper.rescat2.util.ConnectionUtil;
import oracle.jdeveloper.rescat2.util.NodesUtil;
import oracle.jdeveloper.rescat2.util.Settings;
import oracle.jdevimpl.connection.file.model.FileConnection;

/** The IDE Connections jobs on File System connections, through the nodes the palette shows. */
public class FileConnectionJobsTest {

    @BeforeClass
    public static void setUp() throws Exception {
        oracle.ideimpl.TestHost.start();
    }

    /**
     * Creates the entries in order: names ending in / become folders through mkdirs, and any other
     * name becomes a file whose content is its own name. A folder must come before a file inside
     * it, as in sub/ before sub/deep.txt. With no arguments the directory stays empty.
     */
    private static File dir(String... files) throws Exception {
        File dir = Files.createTempDirectory("rc-conn").toFile();
        for (String f : files) {
            if (f.endsWith("/")) new File(dir, f).mkdirs();
            else Files.write(new File(dir, f).toPath(), f.getBytes());
        }
        return dir;
    }

    /**
     * The File System type is taken as the first child of the repositories root.
     */
    private static ConnectionTypeNode fileSystemType() {
        return (ConnectionTypeNode) RepositoriesRootNode.getInstance().getChildren().next();
    }

    /**
     * Scans the type's children by label and returns null when none matches, which the delete test
     * uses to prove the node is gone.
     */
    private static RepositoryRootNode connectionNode(String name) {
        for (Iterator<Element> it = fileSystemType().getChildren(); it.hasNext(); ) {
            Element e = it.next();
            if (e.getShortLabel().equals(name)) return (RepositoryRootNode) e;
        }
        return null;
    }

    /** The children's labels once the node's background fetch has ended. */
    private static List<String> labels(Element node) throws InterruptedException {
        // Reads the children until none of them has the label ResCat.getString(128). When i
        // reaches 100, after 101 reads about 50 ms apart, the list is returned as it is. Unlike
        // the helpers in the other tests, it needs no expected label.
        for (int i = 0; ; i++) {
            List<String> ret = new ArrayList<>();
            for (Iterator<Element> it = node.getChildren(); it.hasNext(); ) ret.add(it.next().getShortLabel());
            if (!ret.contains(ResCat.getString(128)) || i == 100) return ret;
            Thread.sleep(50);
        }
    }

    @Test
    public void duplicateAndInvalidNamesAreRefused() throws Exception {
        FileConnection conn = new FileConnection();
        // The directory may be empty; only the name matters for the duplicate check.
        conn.create(true, "unique", dir().getPath());
        try {
            // A second create with the same name, even over a different directory, throws
            // NameAlreadyBoundException.
            new FileConnection().create(true, "unique", dir().getPath());
            fail("a duplicate name was bound");
        } catch (NameAlreadyBoundException expected) {
        }
        // validateNameSyntax accepts a name that contains a space and refuses one that contains a
        // slash.
        assertTrue(conn.validateNameSyntax(true, "other name"));
        // The dialog checks the syntax before it looks the name up.
        assertFalse(conn.validateNameSyntax(true, "a/b"));
    }

    @Test
    public void refreshShowsFilesAddedAndRemovedOnDisk() throws Exception {
        File d = dir("old.txt", "sub/");
        new FileConnection().create(true, "changing", d.getPath());
        RepositoryRootNode root = connectionNode("changing");
        // In this listing the folder sub comes before the file old.txt.
        assertEquals(Arrays.asList("sub", "old.txt"), labels(root));

        new File(d, "old.txt").delete();
        Files.write(new File(d, "new.txt").toPath(), "x".getBytes());
        // forceRefresh makes the node fetch again before labels reads it, so the deleted and added
        // files show.
        root.forceRefresh();
        assertEquals(Arrays.asList("sub", "new.txt"), labels(root));

        // its folder gone, the connection still shows (broken), where Properties and Delete reach it
        new File(d, "sub").delete();
        // A directory can be removed by File.delete only when it is empty, so new.txt goes before
        // d.
        new File(d, "new.txt").delete();
        d.delete();
        // After the type node is refreshed, connectionNode is looked up again instead of reusing
        // the earlier root.
        fileSystemType().forceRefresh();
        // labels waits for the node's fetch to end before its broken state is read.
        labels(connectionNode("changing"));
        assertTrue(connectionNode("changing").isBrokenConnection());
    }

    @Test
    public void editModeShowsTheDirectoryAndANewDirectoryChangesTheTree() throws Exception {
        new FileConnection().create(true, "moving", dir("first.txt").getPath());
        assertEquals(Arrays.asList("first.txt"), labels(connectionNode("moving")));

        FileConnection edit = new FileConnection();
        // initialize loads the saved connection into this model before update writes the new
        // directory.
        edit.initialize(true, "moving");
        File second = dir("second.txt");
        edit.update(true, "moving", second.getPath());
        // getDirectoryPath returns the path given to update.
        assertEquals(second.getPath(), edit.getDirectoryPath());
        fileSystemType().forceRefresh();
        assertEquals(Arrays.asList("second.txt"), labels(connectionNode("moving")));
    }

    @Test
    public void deletingAConnectionRemovesItsCatalogReferences() throws Exception {
        new FileConnection().create(true, "referenced", dir("a.txt").getPath());
        MyCatalogsNode myCatalogs = MyCatalogsNode.getInstance();
        // viewShown is called before the catalogs are listed; labels then waits out the background
        // load so that Refs can be found.
        myCatalogs.viewShown();
        myCatalogs.createCatalog("Refs", "", "");
        labels(myCatalogs);
        CatalogContextNode catNode = null;
        for (Iterator<Element> it = myCatalogs.getChildren(); it.hasNext(); ) {
            Element e = it.next();
            if (e.getShortLabel().equals("Refs")) catNode = (CatalogContextNode) e;
        }
        // The connection's top node itself is added to the catalog as a reference named
        // referenced.
        catNode.addToCatalog(connectionNode("referenced"), "referenced");
        assertEquals(Arrays.asList("referenced"), labels(catNode));

        // Deleting through the type node also removes the catalog entry, which is checked through
        // the catalog model two lines down.
        fileSystemType().whenDelete(connectionNode("referenced"), true);
        assertNull(connectionNode("referenced"));
        assertNull(catNode.getCatalog().findElementByName("referenced"));
    }

    @Test
    public void filterShowsOnlyMatchingChildrenAndIsKept() throws Exception {
        new FileConnection().create(true, "filtered", dir("a.txt", "b.txt", "readme.md", "sub/").getPath());
        RepositoryRootNode root = connectionNode("filtered");
        assertEquals(4, labels(root).size());

        // setFilter is followed by forceRefresh before the children are read.
        root.setFilter("*.txt");
        root.forceRefresh();
        // The pattern *.txt keeps a.txt and b.txt and drops readme.md and the folder sub, so
        // folders are filtered too.
        assertEquals(Arrays.asList("a.txt", "b.txt"), labels(root));
        assertTrue(root.getIcon() instanceof OverlayIcon);
        // The filter is stored in Settings under a key built from the node's path, IDE
        // Connections/File System/filtered/, which ends in a slash.
        assertEquals("*.txt", Settings.getSettings().getFilter("IDE Connections/File System/filtered/"));

        // Setting * clears the filter: getFilter then answers null and all four children come
        // back.
        root.setFilter("*");
        root.forceRefresh();
        assertNull(root.getFilter());
        assertEquals(4, labels(root).size());
    }

    @Test
    public void otherExtensionsFindFileConnectionsAndTheirNodes() throws Exception {
        new FileConnection().create(true, "shared", dir("sub/", "sub/deep.txt").getPath());
        // getRepositoryNodes hands other extensions the same RepositoriesRootNode instance that
        // the palette shows.
        assertSame(RepositoriesRootNode.getInstance(), ResourceCatalogManager.getResourceCatalogManager().getRepositoryNodes());
        ConnectionChooserPanel chooser = new ConnectionChooserPanel(fileSystemType().getConnectionType());
        // A new chooser over the File System type already has a connection selected, without any
        // user input.
        assertNotNull(chooser.getSelectedConnection());

        RepositoryRootNode root = connectionNode("shared");
        // Each level's children are loaded with labels before a path below that level is looked
        // up.
        labels(root);
        DirContextNode sub = (DirContextNode) NodesUtil.getNode("shared", "/sub");
        // Node paths under a connection start with a slash and leave out the connection name.
        assertEquals("/sub", NodesUtil.getPath(sub));
        labels(sub);
        assertEquals("deep.txt", NodesUtil.getNode("shared", "/sub/deep.txt").getShortLabel());

        ResourceNodeFactory factory = ResourceNodeFactory.getInstance();
        // The catalog context URL carries the connection and the folder. decodeURL splits it back
        // into shared and sub, the folder without its leading slash.
        URL url = factory.getCatalogContextURL(RescatContext.getInstance(), sub.getCatalogContext());
        String[] parts = factory.decodeURL(url);
        assertEquals("shared", parts[0]);
        assertEquals("sub", parts[1]);
        // Appending /deep.txt to the folder's URL resolves to the file's Resource, whose Title
        // attribute is the file name.
        Resource deep = factory.resolveURL(new URL(url + "/deep.txt"));
        assertEquals("deep.txt", deep.getAttributes().get("Title").get());
    }

    @Test
    public void applicationConnectionsWithoutAWorkspaceGiveTheApplicationMessage() throws Exception {
        try {
            // With no workspace, the call throws, and the exception's message is
            // ResCat.getString(132).
            ConnectionUtil.getApplicationResourcesConnections(fileSystemType().getConnectionType());
            fail("no workspace is open");
        } catch (Exception e) {
            assertEquals(ResCat.getString(132), e.getMessage());
        }
        // A chooser over that list has no connection to edit or delete.
        List<JButton> buttons = oracle.ideimpl.TestHost.find(new ConnectionChooserPanel(
                fileSystemType().getConnectionType(), ConnectionChooserPanel.Type.APP_RES_CONNS), JButton.class);
        // The last two buttons of the chooser are treated as edit and delete; both must be
        // disabled.
        assertFalse(buttons.get(buttons.size() - 2).isEnabled() || buttons.get(buttons.size() - 1).isEnabled());
    }
}
