/*
 * Creates an instance of each class named by the hook's connection-type entries, loading it
 * through the caller's class loader, and registers it. Entries that fail are logged and skipped.
 */
package oracle.jdevimpl.connection.hook;

import java.util.List;
import java.util.logging.Level;

import javax.ide.extension.ExtensionRegistry;

import oracle.adf.rc.util.CatalogLogger;
import oracle.adf.share.connection.ConnectionType;
import oracle.adf.share.connection.ConnectionTypeLoader;
import oracle.adf.share.connection.ConnectionTypeRegistry;
import oracle.adf.share.logging.ADFLogger;

/**
 * Loads the connection types declared through the connection type hook
 * and registers them with the given registry.
 */
public final class DTConnectionTypeLoader implements ConnectionTypeLoader {

    public DTConnectionTypeLoader() {
        mLogger = CatalogLogger.getADFLogger();
    }

    public void loadConnectionTypes(ConnectionTypeRegistry registry,
                                    ClassLoader sourceLoader
    ) {
        //Read connection type
        ExtensionRegistry extRegistry =
            ExtensionRegistry.getExtensionRegistry();
        // The hook must be registered under NAME, since the result is used without a null check.
        ConnectionTypeHook hook =
            (ConnectionTypeHook)extRegistry.getHook(ConnectionTypeHook.NAME);
        ConnectionTypes types = hook.getConnectionTypes();
        List<ConnectionTypeInfo> typeInfoList = types.getConnectionTypeList();

        // Each entry is tried on its own. A missing class, a failing constructor, or a class that
        // is not a ConnectionType (a ClassCastException) is logged as a warning and the loop moves
        // on. Errors, such as a failed static initializer, are not caught.
        for (ConnectionTypeInfo typeInfo: typeInfoList) {
            try {
                String typeClassName = typeInfo.getClassName();
                // The initialize argument is true, so static initializers run here; newInstance
                // then needs an accessible no-argument constructor.
                Class typeClass =
                    Class.forName(typeClassName, true, sourceLoader);
                ConnectionType connType =
                    (ConnectionType)typeClass.newInstance();
                registry.register(connType);
            } catch (Exception ce) {
                //if fail to load connection type, continue with others
                StringBuilder builder = new StringBuilder(100);
                builder.append("Failed to load Connection Type. class=[");
                builder.append(typeInfo.getClassName());
                builder.append("]");
                mLogger.logp(Level.WARNING, SOURCE_CLASS,
                             LOAD_CONNECTION_TYPES, builder.toString(), ce);
            }
        }
    }

    /**
     * Set by the constructor from CatalogLogger and used only for the per-entry warnings.
     */
    ADFLogger mLogger = null;
    /**
     * Passed to logp as the source class and method name of each warning.
     */
    private static final String SOURCE_CLASS = 
        DTConnectionTypeLoader.class.getName();
    private static final String 
        LOAD_CONNECTION_TYPES = "loadConnectionTypes()";
}
