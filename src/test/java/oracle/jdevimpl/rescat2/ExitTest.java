/*
 * Checks that the host's exit command stops the palette's executor and clears its cached nodes.
 * The test first fills the caches: it shows My Catalogs, creates a catalog and a connection, waits
 * for a loaded catalog child and keeps the first connection type node and the executor. After exit
 * it checks that the executor is shut down and that the same lookups now give different objects.
 */
package oracle.jdevimpl.rescat2;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import oracle.adfinternal.rc.concurrent.RCExecutor;
import oracle.ide.cmd.ExitCommand;
import oracle.ide.model.Element;
import oracle.ideimpl.TestHost;
import oracle.jdeveloper.rescat2.nodes.MyCatalogsNode;
import oracle.jdeveloper.rescat2.nodes.RepositoriesRootNode;
import oracle.jdevimpl.connection.file.model.FileConnection;

/** Job 22: the host's exit (what closing the main window runs) clears the palette's caches and stops the executor. */
public class ExitTest {
    @BeforeClass
    public static void setUp() throws Exception {
        TestHost.start();
    }

    @Test
    public void exitClearsCachesAndStopsTheExecutor() throws Exception {
        MyCatalogsNode.getInstance().viewShown();
        MyCatalogsNode.getInstance().createCatalog("Team", null, null);
        new FileConnection().create(true, "files", Files.createTempDirectory("rc-exit").toFile().getPath());
        // The catalog child is taken only once the load is done, so the comparison after exit is
        // made between loaded nodes.
        Object catalog = loaded(MyCatalogsNode.getInstance());
        Object fsType = RepositoriesRootNode.getInstance().getChildren().next();
        RCExecutor executor = RCExecutor.getInstance();

        assertTrue(ExitCommand.exit());

        assertTrue(executor.isShutdown());
        // A different type node after exit shows that the cached repository nodes were dropped and
        // built again when asked for.
        assertNotSame(fsType, RepositoriesRootNode.getInstance().getChildren().next());
        assertNotSame(catalog, loaded(MyCatalogsNode.getInstance()));
    }

    /** The node's first child once its background load is done. */
    private static Object loaded(Element node) throws InterruptedException {
        // Polls up to 100 times, 50 ms apart, and throws if the first child is still of the class
        // named LoadingElement; the class is matched by its simple name.
        for (int i = 0; i < 100; i++) {
            Object child = node.getChildren().next();
            if (!child.getClass().getSimpleName().equals("LoadingElement")) return child;
            Thread.sleep(50);
        }
        throw new AssertionError("still loading");
    }
}
