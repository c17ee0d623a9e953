/*
 * Turns a dragged object into a Transferable for drag and drop, or null when the object yields
 * none. A catalog context node standing for a repository root, or a repository root node itself,
 * becomes a ConnectionTransferable. Any other locatable node whose URL resolves to a resource
 * becomes a ResourceTransferable. Both transferables register their flavors in the constructor.
 * Some carry data at once; others, such as the connection context and the resource's own flavors,
 * are produced on request in generateTransferData.
 */
package oracle.jdevimpl.rescat2.util;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.net.URL;

import javax.naming.Name;
import javax.naming.NamingException;

import oracle.adf.rc.core.CatalogContext;
import oracle.adf.rc.core.RCInstance;
import oracle.adf.rc.core.RepositoryReference;
import oracle.adf.rc.exception.CatalogException;
import oracle.adf.rc.resource.Resource;
import oracle.adf.rc.transfer.CommonFlavors;
import oracle.adf.rc.transfer.LazyTransferable;
import oracle.adf.share.connection.ConnectionType;
import oracle.adf.share.jndi.AdfJndiContext;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.util.dnd.DragHelper;
import oracle.jdeveloper.rescat2.nodes.CatalogContextNode;
import oracle.jdeveloper.rescat2.nodes.RepositoryRootNode;
import oracle.jdeveloper.rescat2.nodes.RescatContext;
import oracle.jdeveloper.rescat2.nodes.ResourceNodeFactory;
import oracle.jdeveloper.rescat2.util.NodesUtil;

/*
 This is used by the dnd implementation to deal with resource catalog related
 drag and drop in order to get the transferable objects.
 */
public class RCDragHelper implements DragHelper {
    public RCDragHelper() {
    }

    /**
     * Returns null when no branch matches or when a CatalogException is thrown anywhere, including
     * in the transferable constructors.
     */
    public Transferable getTransferable(Object object) {
        Transferable ret = null;

        try {
        if (object instanceof CatalogContextNode) {
            CatalogContextNode contextNode = (CatalogContextNode)object;

            CatalogContext catContext = contextNode.getCatalogContext();
            try {
                RepositoryReference reposRef =
                    catContext.getRepositoryReference();
                if (reposRef != null) {
                    String name = reposRef.getRepositoryId();
                    // This branch applies only when the node's name equals the repository id and
                    // the repository path has zero components, meaning the node is the repository
                    // root.
                    if (contextNode.getName().equals(name)) {
                        Name path = reposRef.getRepositoryPath();
                        if (path.size() == 0) { //root node
                            // The node is looked up by repository id and path string; only a
                            // RepositoryRootNode result is used, otherwise ret stays null and the
                            // fallback below runs.
                            Element n = NodesUtil.getNode(name, path.toString());
                            if (n instanceof RepositoryRootNode) {
                                RepositoryRootNode connNode =
                                    (RepositoryRootNode)n;
                                Resource res = null;
                                if (object instanceof Locatable) {
                                    Locatable node = (Locatable)object;
                                    URL url = node.getURL();
                                    // A resource is resolved only when the URL is present and
                                    // decodeURL gives a non-null result; otherwise res stays null
                                    // and the transferable carries connection data only.
                                    if (url != null) {
                                        String[] decodedUrl =
                                            ResourceNodeFactory.getInstance().decodeURL(url);
                                        if (decodedUrl != null)
                                            res =
                                                    ResourceNodeFactory.getInstance().resolveURL(url);
                                    }
                                }
                                ret =
                                        new ConnectionTransferable(connNode,
                                                                   res);
                            }
                        }
                    }
                }
            } catch (NamingException ex) {
            }
        }

        // Fallback for everything the catalog branch did not handle, including catalog context
        // nodes that are not a repository root.
        if (ret == null && object instanceof Locatable) {
            Locatable node = (Locatable)object;
            URL url = node.getURL();
            Resource res = null;
            if (url != null) {
                String[] decodedUrl =
                    ResourceNodeFactory.getInstance().decodeURL(url);
                if (decodedUrl != null)
                    res = ResourceNodeFactory.getInstance().resolveURL(url);
            }

            // Root nodes always get a connection transferable, even with a null resource; other
            // nodes need a resolved resource, otherwise the result stays null.
            if (object instanceof RepositoryRootNode) {
                RepositoryRootNode connNode = (RepositoryRootNode)object;
                ret = new ConnectionTransferable(connNode, res);
            } else if (res != null)
                ret = new ResourceTransferable(res);
        } }catch (CatalogException ex) {
            ret = null;
        }
        return ret;
    }

    /**
     * Transferable built from one resource. It exposes the resource's own flavors plus the
     * resource, repository reference and connection context flavors.
     */
    private static class ResourceTransferable extends LazyTransferable {
        /*Resource flavors and all the associated flavors*/
        private ResourceTransferable(Resource res) throws CatalogException {
            super();
            _res = res;
            // With a null resource nothing is registered here; ConnectionTransferable relies on
            // this when it is given no resource.
            if (_res != null) {
                try {
                    _reposRef = _res.getRepositoryReference();
                } catch (NamingException ne) {
                    _reposRef = null;
                }
                _resTrans = res.getTransferable();
                if (_resTrans != null) {
                    DataFlavor[] resourceFlavors =
                        _resTrans.getTransferDataFlavors();
                    // Only the flavors are registered here; their data is fetched from the
                    // resource's transferable later, in generateTransferData.
                    for (int i = 0; i < resourceFlavors.length; i++)
                        addDataFlavor(resourceFlavors[i]);
                }

                // Each isDataFlavorSupported check keeps a flavor the resource's own transferable
                // already offers instead of overwriting it.
                if (!isDataFlavorSupported(CommonFlavors.RESOURCE_FLAVOR))
                    addTransferData(CommonFlavors.RESOURCE_FLAVOR, _res);
                if (_reposRef != null &&
                    !isDataFlavorSupported(CommonFlavors.REPOSITORY_REFERENCE_FLAVOR))
                    addTransferData(CommonFlavors.REPOSITORY_REFERENCE_FLAVOR,
                                    _reposRef);
                // Registered without data, so the value is built in generateTransferData when a
                // drop target asks for it.
                if (!isDataFlavorSupported(CommonFlavors.CONNECTION_CONTEXT_FLAVOR))
                    addDataFlavor(CommonFlavors.CONNECTION_CONTEXT_FLAVOR);
            }
        }

        /**
         * The connection context comes from the shared RescatContext's RC instance and is null on
         * NamingException. Any other flavor is passed to the resource's transferable, and any
         * exception there gives null.
         */
        protected Object generateTransferData(DataFlavor flavor) {
            if (CommonFlavors.CONNECTION_CONTEXT_FLAVOR.equals(flavor)) {

                RescatContext rescatCtx = RescatContext.getInstance();
                RCInstance rcInstance = rescatCtx.getRcInstance();
                AdfJndiContext connCtx = null;
                try {
                    connCtx = rcInstance.getConnectionContext();
                } catch (NamingException ne) {
                    connCtx = null;
                }
                return connCtx;
            } else {
                Object transferData = null;
                try {
                    if (_resTrans != null)
                        transferData = _resTrans.getTransferData(flavor);
                } catch (Exception e) {
                    transferData = null;
                }
                return transferData;
            }
        }

    /**
     * Answers false for every flavor passed in.
     */
    protected boolean isCachable(DataFlavor f) {
        return false;
    }

        private Resource _res = null;
        private RepositoryReference _reposRef = null;
        private Transferable _resTrans = null;
    }

    /**
     * Adds connection type and repository reference flavors, taken from the root node, on top of
     * whatever the resource flavors provide.
     */
    private static class ConnectionTransferable extends ResourceTransferable {
        /*Connection types and ConnectionContext per connection with extra check*/
        private ConnectionTransferable(RepositoryRootNode connNode,
                                      Resource res) throws CatalogException {
            super(res);
            _type = connNode.getConnectionType();
            CatalogContext catalogCtx = connNode.getCatalogContext();
            try {
            // This sets the subclass's own _reposRef field, which is separate from the private
            // field of the same name in ResourceTransferable.
            _reposRef = catalogCtx.getRepositoryReference();
            } catch (NamingException ne) {
                _reposRef = null;
            }
            // Because of the isDataFlavorSupported check, a repository reference already added
            // from the resource is kept rather than replaced by the root's reference.
            if (_type != null &&
                !isDataFlavorSupported(CommonFlavors.CONNECTION_TYPE_FLAVOR))
                addTransferData(CommonFlavors.CONNECTION_TYPE_FLAVOR, _type);

            if (_reposRef != null &&
                !isDataFlavorSupported(CommonFlavors.REPOSITORY_REFERENCE_FLAVOR))
                addTransferData(CommonFlavors.REPOSITORY_REFERENCE_FLAVOR,
                                _reposRef);
            // When res is null the superclass registered nothing, so this adds the flavor; its
            // data still comes from the inherited generateTransferData.
            if (!isDataFlavorSupported(CommonFlavors.CONNECTION_CONTEXT_FLAVOR))
                addDataFlavor(CommonFlavors.CONNECTION_CONTEXT_FLAVOR);
        }

        @Override
        protected boolean isCachable(DataFlavor f) {
        return false;
    }

        private ConnectionType _type = null;
        private RepositoryReference _reposRef = null;
        private Resource _res = null;
    }
}
