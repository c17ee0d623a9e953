package oracle.ideimpl;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import javax.swing.SwingUtilities;
import oracle.ide.ExtensionRegistry;

/** Starts the host with the extension once per test JVM, over a new system directory. */
public final class TestHost {
    private static File systemDir;

    /** The components of a type in a component tree. */
    public static <T> List<T> find(Component root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof Container) {
            for (Component c : ((Container) root).getComponents()) found.addAll(find(c, type));
        }
        return found;
    }

    public static synchronized File start() throws Exception {
        if (systemDir == null) {
            systemDir = Files.createTempDirectory("rescat-system").toFile();
            System.setProperty(ExtensionRegistry.SYSTEM_DIR_PROPERTY, systemDir.getPath());
            SwingUtilities.invokeAndWait(() -> IdeMain.start(null));
        }
        return systemDir;
    }
}
