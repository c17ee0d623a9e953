package oracle.jdevimpl.rescat2.nodes;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import javax.ide.extension.ExtensionRegistry;
import javax.naming.Name;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

import oracle.adf.rc.adapter.RCAdapterManager;
import oracle.adf.rc.core.BrokenCatalogElement;
import oracle.adf.rc.core.CatalogContext;
import oracle.adf.rc.core.CatalogItem;
import oracle.adf.rc.core.RCSession;
import oracle.adf.rc.core.RepositoryReference;
import oracle.adf.rc.resource.Resource;
import oracle.adf.rc.util.CatalogLogger;
import oracle.adf.share.logging.ADFLogger;
import oracle.ide.Ide;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.rescat2.RescatContextRegistry;
import oracle.jdeveloper.rescat2.model.RCContextRecognizer;
import oracle.jdeveloper.rescat2.model.RCRecognizer;
import oracle.jdeveloper.rescat2.nodes.CatalogContextNode;
import oracle.jdeveloper.rescat2.nodes.DirContextNode;
import oracle.jdeveloper.rescat2.nodes.MyCatalogsNode;
import oracle.jdeveloper.rescat2.nodes.RepositoriesRootNode;
import oracle.jdeveloper.rescat2.nodes.RescatContext;
import oracle.jdeveloper.rescat2.nodes.ResourceNodeFactory;
import oracle.jdevimpl.rescat2.hook.ContextRecognizerInfo;
import oracle.jdevimpl.rescat2.hook.ContextRecognizers;
import oracle.jdevimpl.rescat2.hook.ResourceCatalogHook;
import oracle.jdevimpl.rescat2.hook.ResourceRecognizerInfo;
import oracle.jdevimpl.rescat2.hook.ResourceRecognizers;

/**
 * This is the implementation of the resource node factory
 * as a provider for <code>ResourceNode</code> and <code>DirContextNode</code> creation.
 */
public class ResourceNodeFactoryImpl extends ResourceNodeFactory {
    private static final String SOURCE_CLASS = ResourceNodeFactoryImpl.class.getName();

    private static final int CACHE_SIZE = 100;
    private ArrayList<RCRecognizer> _rcRecognizers;
    private ArrayList<RCContextRecognizer> _rcContextRecognizers;
    /**
     * The map is built in access order, so each get or put moves an entry to the end.
     * removeEldestEntry then drops the least recently used entry once more than CACHE_SIZE (100)
     * are held, which makes this an LRU cache keyed by the URL's external form.
     */
    private Map<String, CatalogItem> _cache = new LinkedHashMap<String, CatalogItem>(CACHE_SIZE + 1, .75F, true) {
        public boolean removeEldestEntry(Map.Entry eldest) {
            return size() > CACHE_SIZE;
        }
    };

    private Object mLock = new Object();

    private ResourceNodeFactoryImpl() {
    }

    public static void createInstance() {
        // The constructor is private, so this is the only way the shared INSTANCE is set. Each
        // call replaces the previous instance and its cache.
        INSTANCE = new ResourceNodeFactoryImpl();
    }

    /**
     * Given the Resource Catalog URL using the form(jdev.rc://<contextname>/<repository-id>/<resource-id>,
     * decodeURL returns an array containing the <repository-id>, <resource-id> and <contextname>.
     * @param url
     * @return
     */
    public String[] decodeURL(URL url) {
        String[] ret = null;

        if (url != null) {
            String protocol = url.getProtocol();

            // URLs of any other protocol, or a null URL, yield null rather than an exception.
            if ("jdev.rc".equals(protocol)) {
                String path = url.getPath();

                // tolerate 'jdev.rc:' and 'jdev.rc:/'
                if ('/' == path.charAt(0)) {
                    path = (path.length() > 1) ? path.substring(1) : "";
                }

                // path is percent-encoded: <rescat-context>/<resource-catalog-name>/<path-to-resource>
                int slashPos = path.indexOf('/');
                String encodedContextName = path.substring(0, slashPos);

                // The third segment onward is kept as is and never URL-decoded. This matches
                // encodeURL, which appends the repository path without encoding, so the two
                // round-trip.
                path = path.substring(slashPos + 1);
                slashPos = path.indexOf('/');
                String encodedRepId = path.substring(0, slashPos);

                path = path.substring(slashPos + 1);
                // Trailing '/' will be trimmed before resource lookup.
                
                try {
                    String decodedContextName = URLDecoder.decode(encodedContextName, "UTF-8");
                    String decodedRepId = URLDecoder.decode(encodedRepId, "UTF-8");

                    // The order differs from the URL's. For the path "/my+ctx/rep1/folder/item/"
                    // the result is {"rep1", "folder/item/", "my ctx"}: index 0 is the repository
                    // id, 1 the resource path, 2 the context name. Callers rely on this order.
                    ret = new String[]{decodedRepId, path, decodedContextName};
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is a charset every Java platform must support, so this handler is not
                    // expected to run. If it did, null is returned.
                    ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
                }
            }
        }

        return ret;
    }

    public Element findOrCreateElement(RescatContext rescatContext,
                                       Resource resource) {
        Object o = null;
        URL url = getResourceURL(rescatContext, resource);

        // Using a 3-pass approach to create elements.
        // If any resource recognizer recognizes the resource,
        // it can create a customized element for that type of resource.
        // If the resource is a BrokenCatalogElement, use a 'resource node'.
        // If no resource recognizer recognizes the resource, use a simple node.

        List<RCRecognizer> rcRecognizers = getRcRecognizers();

        // The first recognizer whose canCreate accepts the resource wins. Order follows the hook's
        // registration list.
        for (int i = 0; o == null && i < rcRecognizers.size(); i++) {
            RCRecognizer rcRecognizer = rcRecognizers.get(i);
            if (rcRecognizer.canCreate(url, resource)) {
                o = rcRecognizer.createElement(url, resource);
            }
        }

        // Broken resource detected? If so use generic resource node.
        if (resource instanceof BrokenCatalogElement) {
            // A broken element always gets a plain ResourceNode, even if a recognizer already
            // created something above, so broken items look the same whatever their type.
            o = new ResourceNode(resource, url);
        }

        // If no element was created, create a generic one.
        if (o == null) {
            try {
                // If NodeFactory fails, the error is shown and o stays null, so this method
                // returns null.
                o = NodeFactory.findOrCreate(url);
            } catch (IllegalAccessException e) {
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
            } catch (InstantiationException e) {
                ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
            }
        }

        // Associate resource catalog object with the node.
        if (o instanceof Node) {
            Node node = (Node) o;
            // Storing the resource under CatalogItem.class lets resolveCatalogItem(Node) return it
            // without decoding the URL again.
            node.getTransientProperties().put(CatalogItem.class, resource);
        }

        return (Element) o;
    }

    private List<RCRecognizer> getRcRecognizers() {
        // Recognizers are created once, lazily, under mLock. A class that fails to load or
        // instantiate is reported and left out. It is not retried later, because the list is then
        // no longer null.
        synchronized (mLock) {
            if (_rcRecognizers == null) {
                _rcRecognizers = new ArrayList<RCRecognizer>();

                ExtensionRegistry registry = oracle.ide.ExtensionRegistry.getExtensionRegistry();
                ResourceCatalogHook hook = (ResourceCatalogHook) registry.getHook(ResourceCatalogHook.NAME);

                ResourceRecognizers recognizers = hook.getRecognizers();
                List<ResourceRecognizerInfo> recognizerInfos = recognizers.getRecognizers();

                // Recognizer classes are loaded through the calling thread's context class loader,
                // not this class's loader.
                ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

                for (int i = 0; i < recognizerInfos.size(); i++) {
                    ResourceRecognizerInfo resourceRecognizerInfo = recognizerInfos.get(i);
                    String className = resourceRecognizerInfo.getClassName();
                    try {
                        Class<?> recognizerClass = classLoader.loadClass(className);
                        // newInstance needs a public no-argument constructor on each registered
                        // recognizer class.
                        RCRecognizer rcRecognizer = (RCRecognizer) recognizerClass.newInstance();
                        _rcRecognizers.add(rcRecognizer);
                    } catch (ClassNotFoundException e) {
                        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
                    } catch (IllegalAccessException e) {
                        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
                    } catch (InstantiationException e) {
                        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
                    }
                }
            }
        }

        return _rcRecognizers;
    }

    public DirContextNode findOrCreateDirContextNode(RescatContext rescatContext,
                                                     CatalogContext catalogContext, DirContextNode parent) {
        DirContextNode ret = null;
        // url is null when the context has no repository reference. Recognizers and the generic
        // nodes then receive a null URL.
        URL url = getCatalogItemURL(rescatContext, catalogContext);

        // A customized context recognizer gets the first chance to create the node.

        List<RCContextRecognizer> rcContextRecognizers = getRcContextRecognizers();

        for (int i = 0; ret == null && i < rcContextRecognizers.size(); i++) {
            RCContextRecognizer rcContextRecognizer = rcContextRecognizers.get(i);

            if (rcContextRecognizer.canCreate(url, catalogContext)) {
                ret = rcContextRecognizer.createNode(url, catalogContext, parent);
            }
        }

        // If no recognizer created the node, create a generic directory.
        if (ret == null) {
            // The short label serves as both name arguments of the generic node.
            String name = catalogContext.getShortLabel();

            // A child of a CatalogContextNode inherits its parent's catalog, so nested contexts
            // stay tied to the same catalog.
            if (parent instanceof CatalogContextNode) {
                CatalogContextNode node = (CatalogContextNode) parent;
                ret = new CatalogContextNode(rescatContext, parent,
                                             node.getCatalog(), catalogContext,
                                             name, name);
            } else {
                ret = new DirContextNode(rescatContext, parent, catalogContext,
                                         name, name);
            }
        }

        // Associate the model node with the corresponding RC context.
        ret.getTransientProperties().put(CatalogItem.class, catalogContext);

        return ret;
    }

    private List<RCContextRecognizer> getRcContextRecognizers() {
        synchronized (mLock) {
            if (_rcContextRecognizers == null) {

                _rcContextRecognizers = new ArrayList<RCContextRecognizer>();

                oracle.ide.ExtensionRegistry registry = oracle.ide.ExtensionRegistry.getExtensionRegistry();
                ResourceCatalogHook hook =
                    (ResourceCatalogHook) registry.getHook(ResourceCatalogHook.NAME);

                ContextRecognizers recognizers = hook.getContextRecognizers();

                List<ContextRecognizerInfo> recognizerInfos = recognizers.getRecognizers();

                ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

                for (int i = 0; i < recognizerInfos.size(); i++) {
                    ContextRecognizerInfo contextRecognizerInfo =
                        recognizerInfos.get(i);

                    String className = contextRecognizerInfo.getClassName();

                    try {
                        Class<?> recognizerClass = classLoader.loadClass(className);
                        RCContextRecognizer rcContextRecognizer =
                            (RCContextRecognizer) recognizerClass.newInstance();

                        _rcContextRecognizers.add(rcContextRecognizer);
                    } catch (ClassNotFoundException e) {
                        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                                                            e);
                    } catch (IllegalAccessException e) {
                        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                                                            e);
                    } catch (InstantiationException e) {
                        ExceptionDialog.showExceptionDialog(Ide.getMainWindow(),
                                                            e);
                    }
                }
            }
        }
        return _rcContextRecognizers;
    }

    /**
     * The resource is expected to be in the loaded RC tree.
     * @param rescatContext
     * @param resource
     * @return
     */
    private URL getResourceURL(RescatContext rescatContext, Resource resource) {
        return getCatalogItemURL(rescatContext, resource);
    }

    /**
     * The model node representing the RC resource items will also have the RC resource item
     * associated with corresponding transient property. This routine is used to populate the cache.
     * Caller decides whether to add it to the resource node transient property.
     * @param url
     * @param item
     */
    private void addToCache(URL url, CatalogItem item) {
        // Keying by the external-form string avoids URL.equals and URL.hashCode, which may resolve
        // host names.
        _cache.put(url.toExternalForm(), item);
    }

    /**
     * Use the URL to resolve to the Resource object. 
     *
     * @param url has the encoded RC resource. The format is: 
     *              <code>jdev.rc://&lt;context-name&gt;/
     *          &lt;repository-id&gt;/&lt;resource-id&gt;</code>
     * @return the resolved RC resource object
     */
    public Resource resolveURL(URL url) {
        // The cache is checked first. A cached item that is not a Resource is ignored here and
        // resolved through a repository lookup instead.
        Resource ret = getCachedResource(url);

        if (ret == null) {
            String[] decodedURL = decodeURL(url);

            if (decodedURL != null) {
                String decodedRepId = decodedURL[0];
                String decodedRepPath = decodedURL[1];
                String rescatContextName = decodedURL[2];

                ret = resolveResource(decodedRepId,
                                      decodedRepPath, rescatContextName);
            }
        }

        return ret;
    }

    /**
     * Resolve the item associated with the catalog item.
     *
     * @param node
     * @return
     */
    public CatalogItem resolveCatalogItem(Node node) {
        // The transient property set by findOrCreateElement or findOrCreateDirContextNode takes
        // precedence. The node URL is decoded only when it is absent.
        CatalogItem ret =
            (CatalogItem) node.getTransientProperties().get(CatalogItem.class);

        if (ret == null) {
            String[] decodedURL = decodeURL(node.getURL());

            if (decodedURL != null) {
                String decodedRepId = decodedURL[0];
                String decodedRepPath = decodedURL[1];
                String rescatContextName = decodedURL[2];

                ret = resolveCatalogItem(decodedRepId, decodedRepPath,
                                         rescatContextName);
            }
        }

        return ret;
    }

    /**
     * Use the URL to resolve to the CatalogItem object. 
     *
     * @param url has the encoded Rescat ID. The format is: 
     *              <code>jdev.rc://&lt;context-name&gt;/
     *          &lt;repository-id&gt;/&lt;root-catalog-item-id&gt;</code>
     * @return the resolved CatalogItem object
     */
    public CatalogItem resolveCatalogItemURL(URL url) {
        CatalogItem ret = getCachedCatalogItem(url);

        if (ret == null) {
            String[] decodedURL = decodeURL(url);

            if (decodedURL != null) {
                String decodedRepId = decodedURL[0];
                String decodedRepPath = decodedURL[1];
                String rescatContextName = decodedURL[2];

                ret = resolveCatalogItem(decodedRepId, decodedRepPath,
                                         rescatContextName);
            }
        }

        return ret;
    }

    /**
     * Creates the resource catalog URL using the supplied repository-id, repository-path,
     * and context name parameters.
     * @param repositoryId
     * @param repositoryPath
     * @param rescatContextName
     * @return
     */
    private URL encodeURL(String repositoryId, String repositoryPath,
                          String rescatContextName) {
        URL ret = null;

        try {
            // Only the context name and repository id are percent-encoded, since they occupy
            // single path segments. For example, "my ctx" becomes "my+ctx".
            String encodedContextName = URLEncoder.encode(rescatContextName, "UTF-8");
            String encodedRepId = URLEncoder.encode(repositoryId, "UTF-8");

            // RC protocol of format: jdev.rc://<rescat-context>/<resource-catalog-name>/<path-to-resource>
            String path = encodedContextName + "/" + encodedRepId + "/" + repositoryPath;

            // The result has the form jdev.rc:<context>/<repository-id>/<repository-path>, which
            // decodeURL splits back apart.
            ret = URLFactory.newURL("jdev.rc", path);
        } catch (UnsupportedEncodingException e) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
        }

        return ret;
    }

    private Resource resolveResource(String decodedRepId, String repPath,
                                     String rescatContextName) {
        Resource ret = null;
        CatalogItem item = resolveCatalogItem(decodedRepId, repPath, rescatContextName);

        // A catalog item that is not a Resource, such as a context, resolves to null here.
        if (item instanceof Resource) {
            ret = (Resource) item;
        }

        return ret;
    }

    private CatalogItem resolveCatalogItem(String decodedRepId,
                                           String repPath,
                                           String rescatContextName) {
        String method = "resolveCatalogItem";
        CatalogItem ret = null;

        try {
            RescatContextRegistry registry = RescatContextRegistry.getInstance();
            RescatContext rescatContext =
                registry.getRescatContext(rescatContextName);

            RCSession rcSession = rescatContext.getRcSession();

            RCAdapterManager mgr =
                rcSession.getRCInstance().getAdapterManager();
            
            // The repository id selects the initial context, and the remaining path is looked up
            // relative to it.
            CatalogContext ctx = mgr.getInitialContext(rcSession, decodedRepId, null);
            String trimmedPath = repPath;
            
            // Only one trailing '/' is removed, as decodeURL leaves it in place. For example,
            // "folder/item/" becomes "folder/item".
            if(trimmedPath.endsWith("/")) {
                trimmedPath = trimmedPath.substring(0, trimmedPath.length() - 1);
            }

            Object value = ctx.lookup(trimmedPath);

            // A lookup result that is not a CatalogItem gives null.
            if (value instanceof CatalogItem) {
                ret = (CatalogItem) value;
            }
        } 
        catch (NameNotFoundException nnfe) {
            // Log a warning, then refresh the repositories and my catalogs nodes.
            ADFLogger logger = CatalogLogger.getADFLogger();
            // A missing name means the repository view is stale. The warning is logged, and both
            // the repositories and My Catalogs trees are refreshed so they reload. Null is
            // returned.
            logger.logp(Level.WARNING, SOURCE_CLASS, method, "FAILED_TO_RESOLVE_REPOSITORY_REFERENCE", new Object[]{ decodedRepId, repPath });
            logger.fine(nnfe);
            
            RepositoriesRootNode.getInstance().forceRefresh();
            MyCatalogsNode.getInstance().forceRefresh();

        }
        catch (Exception e) {
            ADFLogger logger = CatalogLogger.getADFLogger();
            // Any other failure, runtime exceptions included, is logged with its cause, and null
            // is returned instead of being thrown.
            logger.logp(Level.WARNING, SOURCE_CLASS, method, "FAILED_TO_RESOLVE_REPOSITORY_REFERENCE", new Object[]{ decodedRepId, repPath }, e);
        }

        return ret;
    }

    /**
     * Builds a URL consisting of the RC context name, the repository-id, and the repository-path.
     * The repository id and root resources are from the RC item's repository reference.
     * Using the RC object reference, the repository ID and resource IDs are obtained before
     * building the resource catalog protocol URL.
     *
     * @param rescatContext
     * @param catalogContext
     * @return RC resource protocol
     */
    public URL getCatalogContextURL(RescatContext rescatContext,
                                    CatalogContext catalogContext) {
        return getCatalogItemURL(rescatContext, catalogContext);
    }

    /**
     * Builds a URL consisting of the RC context name, the repository-id, and the repository-path.
     * The repository id and root resources are from the RC item's repository reference.
     * Using the RC object reference, the repository ID and resource IDs are obtained before
     * building the resource catalog protocol URL.
     *
     * @param rescatContext
     * @param catalogItem
     * @return
     */
    private URL getCatalogItemURL(RescatContext rescatContext,
                                  CatalogItem catalogItem) {
        URL ret = null;

        try {
            RepositoryReference repositoryReference =
                catalogItem.getRepositoryReference();

            // An item without a repository reference gets no URL and is not cached.
            if (repositoryReference != null) {
                RescatContextRegistry registry =
                    RescatContextRegistry.getInstance();
                String contextName = registry.getContextName(rescatContext);

                String repositoryId = repositoryReference.getRepositoryId();
                Name repositoryPathName =
                    repositoryReference.getRepositoryPath();
                // The Name's string form becomes the URL path unencoded. decodeURL hands it back
                // unchanged for the lookup.
                String repositoryPath = repositoryPathName.toString();

                ret = encodeURL(repositoryId, repositoryPath, contextName);

                // Add to the cache
                addToCache(ret, catalogItem);
            }
        } catch (NamingException e) {
            ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
        }

        return ret;
    }

    private Resource getCachedResource(URL url) {
        if (url != null) {
            CatalogItem item = _cache.get(url.toExternalForm());

            if (item != null && item instanceof Resource) {
                return (Resource) item;
            }
        }

        return null;
    }

    private CatalogItem getCachedCatalogItem(URL url) {
        if (url != null) {
            return _cache.get(url.toExternalForm());
        }

        return null;
    }
}
