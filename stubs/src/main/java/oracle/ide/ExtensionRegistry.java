// Stand-in for the IDE host: oracle.ide.ExtensionRegistry, the host's registry of hooks and extension system directories.
package oracle.ide;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import javax.ide.extension.ElementName;
import oracle.adf.rc.exception.CatalogException;

public class ExtensionRegistry extends javax.ide.extension.ExtensionRegistry {
    /** The setting that says where the host's system directory is. */
    public static final String SYSTEM_DIR_PROPERTY = "ide.system.dir";
    private static final ExtensionRegistry INSTANCE = new ExtensionRegistry();

    public static ExtensionRegistry getExtensionRegistry() { return INSTANCE; }

    public Object getHook(Object name) { return getHook((ElementName) name); }

    /** The host's system directory: the ide.system.dir setting, by default .rescat-ide/system under the user's home. */
    public static File getSystemRoot() {
        return new File(System.getProperty(SYSTEM_DIR_PROPERTY,
                                           new File(System.getProperty("user.home"), ".rescat-ide/system").getPath()));
    }
    /** The directory an extension keeps its own files in, made on first use. */
    public URL getSystemDirectory(String extensionId) throws CatalogException {
        File dir = new File(getSystemRoot(), extensionId);
        dir.mkdirs();
        try {
            return dir.toURI().toURL();
        } catch (MalformedURLException e) {
            throw new CatalogException(e);
        }
    }
}
