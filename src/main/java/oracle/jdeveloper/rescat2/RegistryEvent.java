package oracle.jdeveloper.rescat2;

import oracle.adf.rc.util.CatalogUtils;
import oracle.jdeveloper.rescat2.nodes.RescatContext;

/**
 * Delivers information about registered RescatContexts.
 * Code may listen for RegistryEvents via instances of the RegistryListener
 * interface.
 */
public class RegistryEvent {
    /**
     * RegistryEvent constructor.
     * @param key The name of the added or removed RescatContext.
     * @param ctx The RescatContext that was added or removed.
     */
    public RegistryEvent(String key,
                         RescatContext ctx) {
        // Used for logging purposes
        final String method = "constructor";

        // SOURCE_CLASS and method identify the caller to CatalogUtils. Both key and ctx are
        // checked before the fields are assigned.
        CatalogUtils.checkNotNull(SOURCE_CLASS, method, "key", key);
        CatalogUtils.checkNotNull(SOURCE_CLASS, method, "ctx", ctx);

        mKey = key;
        mContext = ctx;
    }

    /**
     * Retrieves the registry key.
     * @return A String, containing the name of the RescatContext that was added
     * or removed.
     */
    public String getRegistryKey() {
        return mKey;
    }

    /**
     * Retrieves the RescatContext that was added or removed.
     * @return The RescatContext added or removed.
     */
    public RescatContext getRescatContext() {
        return mContext;
    }

    /**
     * Retrieves a String describing this event.
     * @return A String containing the fully qualified classname of this
     * RegistryEvent, and the name of the RescatContext that was added or
     * removed.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(100);
        builder.append("Class=[").append(SOURCE_CLASS).append("] ");
        // Only the key is described; the RescatContext itself is not included in the string.
        builder.append("Registry Key=[").append(mKey).append("]");

        return builder.toString();
    }

    /**
     * This fully qualified class name is used both in toString and as the source passed to the
     * null checks.
     */
    private static final String SOURCE_CLASS =
        RegistryEvent.class.getName(); //$NON-NLS-1$

    private String mKey = null;
    private RescatContext mContext = null;

}
