/*
 * Builds a catalog with a folder and a File System connection through the palette's nodes and
 * connection model, then opens the palette's system directory with a separate instance to check
 * that both were written to disk. The single test runs its steps in order, because the catalog
 * node, the connection node and the second session each depend on what the earlier steps created.
 * It ends by deleting the connection through its type node and checking that the name is gone.
 */
package oracle.jdeveloper.rescat2.nodes;

import static org.junit.Assert.*;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.ide.extension.ElementName;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import oracle.adf.rc.catalog.Catalog;
import oracle.adf.rc.catalog.Folder;
import oracle.adf.rc.config.ConfigHelper;
import oracle.adf.rc.core.RCSession;
import oracle.adf.rc.core.SessionProperties;
import oracle.ide.ExtensionRegistry;
import oracle.ide.extension.HashStructureHook;
import oracle.javatools.data.HashStructure;
import oracle.jdevimpl.connection.file.model.FileConnection;

/** A catalog with a folder and a File System connection, made through the project's own classes, kept on disk. */
public class CatalogAndFileConnectionTest {
    /**
     * The shared host's system directory; the palette keeps its store in the
     * oracle.jdevimpl.rescat2 folder under it, which the second instance opens.
     */
    private static File systemDir;

    @BeforeClass
    public static void setUp() throws Exception {
        systemDir = oracle.ideimpl.TestHost.start();
    }


    @Test
    public void catalogFolderAndFileConnectionSurviveARestart() throws Exception {
        RescatContext ctx = RescatContext.getInstance();
        MyCatalogsNode myCatalogs = MyCatalogsNode.getInstance();
        // The catalog is created through MyCatalogsNode, so the on-disk check further down covers
        // that path and not only a direct session call.
        myCatalogs.createCatalog("Team", "shared things", "me@example.com");
        Catalog catalog = ctx.getRcSession().listCatalogs(3, true).iterator().next();
        CatalogContextNode catNode = new CatalogContextNode(ctx, myCatalogs, catalog,
            catalog.getInitialContext(ctx.getRcSession(), new Hashtable()), catalog.getName(), catalog.getDescription());
        catNode.createFolder("Docs");
        assertTrue(catNode.catalogFolderExists("Docs"));

        // A File System connection over a directory, listed under IDE Connections > File System.
        File dir = Files.createTempDirectory("rc-files").toFile();
        new File(dir, "sub").mkdir();
        Files.write(new File(dir, "notes.txt").toPath(), "hello".getBytes());
        FileConnection conn = new FileConnection();
        // For a path that does not exist, test returns a message that names the full missing path.
        assertEquals("Directory not found: " + new File(dir, "missing"), conn.test(new File(dir, "missing").getPath()));
        conn.create(true, "myfiles", dir.getPath());
        assertTrue(conn.nameExists(true, "myfiles"));

        RepositoriesRootNode repos = RepositoriesRootNode.getInstance();
        // The File System type is taken as the first child of the repositories root; the label
        // assertion on the next line confirms it.
        ConnectionTypeNode fsType = (ConnectionTypeNode) repos.getChildren().next();
        assertEquals("File System", fsType.getShortLabel());
        RepositoryRootNode root = (RepositoryRootNode) fsType.getChildren().next();
        assertEquals("myfiles", root.getShortLabel());
        // The node's catalog context lists the directory: a folder and a file with its attributes.
        List<String> names = new ArrayList<>();
        // listBindings with an empty name lists the top directory of the connection.
        javax.naming.NamingEnumeration<javax.naming.Binding> e = root.getCatalogContext().listBindings("");
        while (e.hasMore()) names.add(e.next().getName());
        // The catalog context lists notes.txt before sub, and the test fixes that order.
        assertEquals(java.util.Arrays.asList("notes.txt", "sub"), names);
        // Files listed by the context carry a Type attribute; a .txt file reports TXT File.
        assertEquals("TXT File", root.getCatalogContext().getAttributes("notes.txt").get("Type").get());

        // Another instance over the same directory sees what was flushed.
        ConfigHelper helper = new ConfigHelper(new File(systemDir, "oracle.jdevimpl.rescat2").getPath(), true);
        // A second instance, named check, with its own session, so the assertions that follow read
        // the store from disk instead of from the palette's session.
        RCSession again = helper.createRCInstance("check").createSession(new SessionProperties());
        Collection<Catalog> catalogs = again.listCatalogs(3, true);
        assertEquals(1, catalogs.size());
        Catalog kept = catalogs.iterator().next();
        assertEquals("Team", kept.getName());
        assertEquals("me@example.com", kept.getContact());
        assertTrue(kept.findElementByName("Docs") instanceof Folder);
        assertNotNull(again.getRCInstance().getConnectionContext().lookup("myfiles"));

        // Deleting the connection through its type node removes it from the store.
        fsType.whenDelete(root, true);
        // After whenDelete on the type node, the connection model no longer finds the name.
        assertFalse(conn.nameExists(true, "myfiles"));
    }
}
