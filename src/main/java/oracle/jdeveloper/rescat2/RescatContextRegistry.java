package oracle.jdeveloper.rescat2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.layout.ViewId;
import oracle.ide.model.Workspace;
import oracle.ide.view.View;
import oracle.jdeveloper.rescat2.nodes.RescatContext;
import oracle.jdevimpl.rescat2.dockable.MyCatView;
import oracle.jdevimpl.rescat2.dockable.RepositoriesView;
import oracle.jdevimpl.rescat2.dockable.ResCatView;
import oracle.jdevimpl.rescat2.dockable.SearchView;

/**
 * Provides a collection to keep track of RescatContext objects.
 */
public final class RescatContextRegistry {
    /**
     * Retrieves the one and only RescatContextRegistry.
     * @return The RescatContextRegistry.
     */
    public static RescatContextRegistry getInstance() {
        // Creating the instance lazily under sLock guarantees that only one instance exists, even
        // when several threads make the first call at once.
        synchronized (sLock) {
            if (sInstance == null) {
                sInstance = new RescatContextRegistry();
            }
        }

        // sInstance is never reset, so the value set inside the block remains valid after the lock
        // is released.
        return sInstance;
    }

    private RescatContextRegistry() {
    }

    /**
     * Adds a RescatContext to the RescatContextRegistry and allows it to be identified
     * later by a String.
     * @param name The String name that will uniquely identify this RescatContext.
     * @param rescatContext The RescatContext to be added.
     */
    public void registerContext(String name,
                                RescatContext rescatContext) {
        synchronized (mLock) {
            // Uniqueness is enforced by context only: one context may hold only one name. Reuse of
            // a name is not checked here.
            String dupName = mContextToName.get(rescatContext);
            if (dupName != null) {
                throw new IllegalArgumentException("RescatContext is already registered as " +
                                                   dupName);
            }

            mNameToContext.put(name, rescatContext);
            mContextToName.put(rescatContext, name);
            // Listeners run while mLock is held. Because monitors are reentrant, a listener that
            // registers or unregisters on the same thread sees the already updated maps.
            notifyContextRegistered(name, rescatContext);
        }
    }

    /**
     * Removes a RescatContext from the RescatContextRegistry.
     * @param name The unique name of the RescatContext to be removed.
     * @return The RescatContext object that was removed.
     */
    public RescatContext unregisterContext(String name) {

        RescatContext ctx = null;

        synchronized (mLock) {
            // An unknown name is ignored: null is returned and no listener is notified.
            if (mNameToContext.containsKey(name)) {
                ctx = mNameToContext.remove(name);
                mContextToName.remove(ctx);
                notifyContextUnregistered(name, ctx);
            }
        }

        return ctx;
    }

    /**
     * Retrieves the registry key for a workspace.
     * 
     */
    public String getRegistryKey(Workspace ws) {
        assert ws != null;

        String url = ws.getURL().toString();
        StringBuilder buffer = new StringBuilder(url.length());
        // When the URL has no ':', indexOf gives -1, so startIdx is 0 and the whole string is
        // mapped.
        int startIdx = url.indexOf(URI_SCHEME_STRING_SEPARATOR) + 1;

        for (int i = startIdx; i < url.length(); i++) {
            char current = url.charAt(i);
            switch (current) {
            case URI_SCHEME_PATH_SEPARATOR:
            case ' ':
            case ':':
            case '\\':
                buffer.append(STRICT_KEY_CHAR_REPLACEMENT);
            break;
            case STRICT_KEY_CHAR_REPLACEMENT:
                // an existing replacement character is escaped by doubling it
                buffer.append(STRICT_KEY_CHAR_REPLACEMENT);
                buffer.append(STRICT_KEY_CHAR_REPLACEMENT);
                break;
            default:
                // for any other character, just copy it into the key
                buffer.append(current);
                break;
            }
        }
        return buffer.toString();
    }

    /**
     * Retrieves the String name of a RescatContext.
     * @param rescatContext The RescatContext to search for.
     * @return The String name of the given RescatContext.
     */
    public String getContextName(RescatContext rescatContext) {
        synchronized (mLock) {
            return mContextToName.get(rescatContext);
        }
    }

    /**
     * Retrieves the RescatContext with the given String name.
     * @param name The String name of the RescatContext to search for.
     * @return The RescatContext with the given String name.
     */
    public RescatContext getRescatContext(String name) {
        synchronized (mLock) {
            return mNameToContext.get(name);
        }
    }

    /**
     * Retrieve the RescatContext if it is registered.
     * @param ideContext IDE context
     * @return the corresponding registered RescatContext, otherwise null
     */
    public RescatContext getRescatContext(Context ideContext) {
        RescatContext retval = null;

        View view = ideContext.getView();
        if (view != null) {
            ViewId viewId = new ViewId(view.getId());
            // Any of the four palette views selects the palette context. Any other view, or no
            // view at all, falls back to the active workspace.
            if (
                MyCatView.matchesViewId(viewId) ||
                ResCatView.matchesViewId(viewId) || SearchView.matchesViewId(viewId) || RepositoriesView.matchesViewId(viewId)
                ) {
                retval = getResourcePaletteContext();
            }
        }

        // retval is null when there is no view or it is not a palette view. The workspace context
        // used then may itself be null.
        if (retval == null) {
            retval = getActiveWorkspaceContext();
        } else {
            retval = getResourcePaletteContext();
        }

        return retval;
    }

    /**
     * Retrieves the one and only RescatContext for a Resource Palette.
     * @return The RescatContext for the Resource Palette.
     */
    public RescatContext getResourcePaletteContext() {
        // When nothing is registered under the palette name, this falls back to
        // RescatContext.getInstance(). The fallback is not registered here.
        RescatContext ctx = getRescatContext(ResourcePaletteContextName);
        if (ctx == null) {
            ctx = RescatContext.getInstance();
        }

        return ctx;
    }

    /**
     * Retrieves the RescatContext for a given workspace.
     * @param ws The workspace to search for.
     * @return The RescatContext for the given workspace.
     */
    public RescatContext getWorkspaceContext(Workspace ws) {
        RescatContext retval = null;

        if (ws != null) {
            // The key derived from the workspace URL must match the name the workspace context was
            // registered under; otherwise the lookup returns null.
            String key = getRegistryKey(ws);
            retval = getRescatContext(key);
        }

        return retval;
    }

    /**
     * Retrieves the RescatContext for the current active workspace.
     * @return The RescatContext for the current active workspace.
     */
    public RescatContext getActiveWorkspaceContext() {
        return getWorkspaceContext(Ide.getActiveWorkspace());
    }

    /**
     * Determines whether the given RescatContext belongs to the Resource
     * Palette.
     * 
     */
    public boolean isResourcePaletteContext(RescatContext ctx) {
        String ctxName = getContextName(ctx);
        // An unregistered context has no name and is never treated as the palette context.
        return
            ctxName == null ?
            false :
            ctxName.equals(ResourcePaletteContextName);
    }

    /**
     * Adds an object to the list of registry listeners.
     * @param listener The listener to be added.
     */
    public void addRegistryListener(RegistryListener listener) {
        assert listener != null;

        synchronized (mLock) {
            // A listener already present is not added twice. The list is replaced rather than
            // modified, so a notify loop still iterating the old list is not disturbed by adds or
            // removes.
            if (!mListeners.contains(listener)) {
                ArrayList<RegistryListener> revisedList =
                    new ArrayList<RegistryListener>(mListeners);
                revisedList.add(listener);
                mListeners = revisedList;
            }
        }
    }

    /**
     * Removes an object from the list of registry listeners.
     * @param listener The registry listener to be removed.
     */
    public void removeRegistryListener(RegistryListener listener) {
        assert listener != null;
        synchronized (mLock) {
            ArrayList<RegistryListener> revisedList =
                new ArrayList<RegistryListener>(mListeners);
            // Removing a listener that is absent still installs a new copy that equals the old
            // list.
            revisedList.remove(listener);
            mListeners = revisedList;
        }
    }

    private void notifyContextRegistered(String key,
                                         RescatContext ctx) {
        RegistryEvent event = new RegistryEvent(key, ctx);
        for (RegistryListener listener : mListeners) {
            listener.rescatContextRegistered(event);
        }
    }

    private void notifyContextUnregistered(String key,
                                           RescatContext ctx) {
        RegistryEvent event = new RegistryEvent(key, ctx);
        for (RegistryListener listener : mListeners) {
            listener.rescatContextUnregistered(event);
        }
    }

    private static final Object sLock = new Object();

    private static RescatContextRegistry sInstance = null;

    private final Object mLock = new Object();
    private final Map<String, RescatContext> mNameToContext =
        new HashMap<String, RescatContext>();
    private final Map<RescatContext, String> mContextToName =
        new HashMap<RescatContext, String>();

    /**
     * This field is not final because every change swaps in a new list. A list that has been
     * published is never modified afterwards.
     */
    private List<RegistryListener> mListeners =
        new ArrayList<RegistryListener>(10);

    /// The unique name under which the Resource Palette's RescatContext is registered.
    private static final String ResourcePaletteContextName =
        "oracle.jdeveloper.rescat2.ResourcePalette";

    /**
     * Replacement character used when generating a workspace's registry key
     * for any character that is "illegal" in a key.
     */
    private static final char STRICT_KEY_CHAR_REPLACEMENT = '@';

    /**
     * The character used to separate the scheme from the URI.   (e.g., in
     * the string "file://C:/myworkspace/", it separates "file" from the rest
     * of the string).
     */
    private static final char URI_SCHEME_STRING_SEPARATOR = ':';

    /**
     * The character used to separate the various 'paths' in the URI's path.
     */
    private static final char URI_SCHEME_PATH_SEPARATOR = '/';
}
