package oracle.jdeveloper.rescat2.nodes;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import oracle.ide.model.Element;
import oracle.jdevimpl.connection.file.model.FileConnection;

/** The IDE Connections jobs on a File System connection, through the nodes the palette shows. */
public class FileConnectionJobsTest {

    @BeforeClass
    public static void setUp() throws Exception {
        oracle.ideimpl.TestHost.start();
    }

    private static File dir(String... files) throws Exception {
        File dir = Files.createTempDirectory("rc-conn").toFile();
        for (String f : files) {
            if (f.endsWith("/")) new File(dir, f).mkdirs();
            else Files.write(new File(dir, f).toPath(), f.getBytes());
        }
        return dir;
    }

    private static RepositoryRootNode connectionNode(String name) {
        ConnectionTypeNode fsType = (ConnectionTypeNode) RepositoriesRootNode.getInstance().getChildren().next();
        for (Iterator<Element> it = fsType.getChildren(); it.hasNext(); ) {
            Element e = it.next();
            if (e.getShortLabel().equals(name)) return (RepositoryRootNode) e;
        }
        return null;
    }

    /** The children's labels once the node's background fetch has ended. */
    private static List<String> labels(Element node) throws InterruptedException {
        for (int i = 0; ; i++) {
            List<String> ret = new ArrayList<>();
            for (Iterator<Element> it = node.getChildren(); it.hasNext(); ) ret.add(it.next().getShortLabel());
            if (!ret.contains("Loading...") || i == 100) return ret;
            Thread.sleep(50);
        }
    }

    @Test
    public void filterShowsOnlyMatchingChildrenAndIsKept() throws Exception {
        File d = dir("a.txt", "b.txt", "readme.md", "sub/");
        new FileConnection().create(true, "filtered", d.getPath());
        RepositoryRootNode root = connectionNode("filtered");
        assertEquals(java.util.Arrays.asList("sub", "a.txt", "b.txt", "readme.md"), labels(root));

        root.setFilter("*.txt");
        root.forceRefresh();
        assertEquals(java.util.Arrays.asList("a.txt", "b.txt"), labels(root));
        assertEquals("*.txt", oracle.jdeveloper.rescat2.util.Settings.getSettings().getFilter("IDE Connections/File System/filtered/"));

        root.setFilter("*");
        root.forceRefresh();
        assertNull(root.getFilter());
        assertEquals(4, labels(root).size());
    }
}
