package oracle.jdeveloper.connection;

import oracle.adf.share.jndi.AdfJndiContext;
import oracle.ide.Context;
import oracle.jdeveloper.rescat2.RescatContextRegistry;
import oracle.jdeveloper.rescat2.nodes.RescatContext;

/**
 * Helper for looking up the connections context.
 */
@Deprecated
public abstract class ConnectionsHelper {

    /**
     * This method returns the Jndi Context for all connections saved in the active workspace.
     * 
     * @param context
     * @return AdfJndiContext
     */
    public static AdfJndiContext getConnectionsContext(Context context) {

        AdfJndiContext retval = null;
        RescatContextRegistry registry = RescatContextRegistry.getInstance();
        // The context argument is not consulted; the registry resolves the active workspace
        // itself, so this returns null when that workspace has no registered context.
        RescatContext rescatCtx = registry.getActiveWorkspaceContext();
        if (rescatCtx != null)
            retval = rescatCtx.getConnectionContext();

        return retval;
    }

}
