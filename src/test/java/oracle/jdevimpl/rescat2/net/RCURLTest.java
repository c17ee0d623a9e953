/*
 * Creates a temporary directory holding notes.txt with the text "hello rc", registers it as a File
 * System connection named "my files", then finds that file's resource in the catalog tree and
 * makes its IDE node. The setup takes the first child at each level, so it relies on this
 * connection being the first type and the first repository listed. The tests check three things on
 * that one shared node's jdev.rc URL: it opens the bytes both through java.net.URL and through the
 * URLFileSystem helper, it decodes back to its connection and resource names, and a URL to an
 * absent resource neither exists nor opens.
 */
package oracle.jdevimpl.rescat2.net;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import oracle.ide.net.URLFileSystem;
import oracle.ideimpl.TestHost;
import oracle.jdeveloper.rescat2.nodes.ConnectionTypeNode;
import oracle.jdeveloper.rescat2.nodes.RepositoriesRootNode;
import oracle.jdeveloper.rescat2.nodes.RepositoryRootNode;
import oracle.jdeveloper.rescat2.nodes.RescatContext;
import oracle.jdeveloper.rescat2.nodes.ResourceNodeFactory;
import oracle.jdevimpl.connection.file.model.FileConnection;
import oracle.adf.rc.resource.Resource;
import oracle.ide.model.Node;

/** Job 19: a File System resource's jdev.rc URL opens its bytes, through the handler and helper the addin registers. */
public class RCURLTest {
    private static Node notes;

    @BeforeClass
    public static void setUp() throws Exception {
        TestHost.start();
        File dir = Files.createTempDirectory("rc-url").toFile();
        Files.write(new File(dir, "notes.txt").toPath(), "hello rc".getBytes());
        // The name "my files" comes back as the first decoded part in urlDecodesBackToItsParts.
        new FileConnection().create(true, "my files", dir.getPath());
        ConnectionTypeNode fsType = (ConnectionTypeNode) RepositoriesRootNode.getInstance().getChildren().next();
        RepositoryRootNode root = (RepositoryRootNode) fsType.getChildren().next();
        Resource resource = (Resource) root.getCatalogContext().lookup("notes.txt");
        notes = (Node) ResourceNodeFactory.getInstance().findOrCreateElement(RescatContext.getInstance(), resource);
    }

    @Test
    public void resourceURLOpensItsContent() throws Exception {
        URL url = notes.getURL();
        assertEquals("jdev.rc", url.getProtocol());
        // Rebuilding the URL from its text makes Java look up the jdev.rc handler by protocol, so
        // this checks that the handler is registered globally and not only attached to the node's
        // URL object.
        try (InputStream in = new URL(url.toExternalForm()).openStream()) {
            assertEquals("hello rc", new String(in.readAllBytes()));
        }
        assertTrue(URLFileSystem.exists(url));
        // The file has no line break, so one readLine returns the whole content.
        try (BufferedReader r = new BufferedReader(URLFileSystem.findHelper(url).createReader(url, "UTF-8"))) {
            assertEquals("hello rc", r.readLine());
        }
    }

    @Test
    public void urlDecodesBackToItsParts() throws Exception {
        String[] parts = ResourceNodeFactory.getInstance().decodeURL(notes.getURL());
        assertEquals("my files", parts[0]);
        assertEquals("notes.txt", parts[1]);
        // A URL with another protocol decodes to null, not to parts.
        assertNull(ResourceNodeFactory.getInstance().decodeURL(new URL("file:/tmp/notes.txt")));
    }

    @Test
    public void missingResourceNeitherExistsNorOpens() throws Exception {
        // Only the resource name changes, so the connection still resolves and only the file is
        // missing.
        URL gone = new URL(notes.getURL().toExternalForm().replace("notes.txt", "gone.txt"));
        assertFalse(URLFileSystem.exists(gone));
        try {
            // The fail() call throws an AssertionError, which this catch does not take, so the
            // test fails if the stream opens.
            gone.openStream();
            fail();
        } catch (java.io.IOException expected) {
        }
    }
}
