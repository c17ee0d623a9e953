package oracle.ideimpl;

import java.io.File;
import java.nio.file.Files;
import javax.swing.SwingUtilities;
import oracle.ide.ExtensionRegistry;

/** Starts the host with the extension once per test JVM, over a new system directory. */
public final class TestHost {
    private static File systemDir;

    public static synchronized File start() throws Exception {
        if (systemDir == null) {
            systemDir = Files.createTempDirectory("rescat-system").toFile();
            System.setProperty(ExtensionRegistry.SYSTEM_DIR_PROPERTY, systemDir.getPath());
            SwingUtilities.invokeAndWait(() -> IdeMain.start(null));
        }
        return systemDir;
    }
}
