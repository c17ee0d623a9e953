package oracle.jdeveloper.rescat2.nodes;

import java.net.URL;

import oracle.adf.rc.core.CatalogContext;
import oracle.adf.rc.core.CatalogItem;
import oracle.adf.rc.resource.Resource;
import oracle.ide.model.Element;

/**
 * Factory for the nodes of the resource tree.  Construction of resource
 * nodes is delegated to a particular implementation.
 */
public abstract class ResourceNodeFactory {

  /**
   * A concrete subclass assigns this. Until it does, getInstance returns null, and
   * RepositoryRootNode.loadCache calls the factory through getInstance without checking for that.
   */
  protected static ResourceNodeFactory INSTANCE;

  /**
   * Protected so that only implementations can be constructed.
   */
  protected ResourceNodeFactory() {
  }

  /**
   * Return the singleton instance for the node factory, as set by the
   * implementation.
   * @return The singleton instance, or null if none has been set.
   */
  public static ResourceNodeFactory getInstance() {
    // Returns whichever implementation last assigned INSTANCE. A null element or node from the
    // findOrCreate methods is treated by RepositoryRootNode.loadCache as a binding to skip.
    return INSTANCE;
  }

  /**
   * Resolve a resource's URL to a Resource object.
   * @param url The URL of the resource.
   * @return The Resource object that the URL references.
   */
  public abstract Resource resolveURL(URL url);

  /**
   * Resolve a catalog item's URL to a CatalogItem object.
   * @param catalogItemURL The URL that will be used to resolve the object.
   * @return The resolved CatalogItem (if any).
   */
  public abstract CatalogItem resolveCatalogItemURL(URL catalogItemURL);

  /**
   * Decode an object's URL into its components.
   *
   * @param url The url to be decoded.
   * @return The url's component elements.
   */
  public abstract String[] decodeURL(URL url);

  /**
   * Get the URL reference for a given catalog context.
   * @param rescatContext The rescat context within which the catalog context is being referenced.
   * @param catalogContext The catalogContext whose reference is to be constructed.
   * @return The URL reference to the catalog context.
   */
  public abstract URL getCatalogContextURL(RescatContext rescatContext,
                                           CatalogContext catalogContext);


  /**
   * Construct (or pull from cache) a node that represents the specified resource.
   * @param rescatContext The rescat context within which a new cache node will be created.
   * @param resource The resource whose associated cache node is being created.
   * @return The cache node representing the resource.
   */
  public abstract Element findOrCreateElement(RescatContext rescatContext,
                                              Resource resource);

    /**
   * Return a (newly or previously created) DirContextNode
   * that represents the specified CatalogContext.
   * @param rescatContext The rescat context within which the cache node will be created.
   * @param catalogContext The catalog context whose cache node is being constructed.
   * @param parent The parent DirContextNode assigned to the to-be-created cache node.
   * @return The DirContextNode that represents the specified catalogContext.
   */
  public abstract DirContextNode findOrCreateDirContextNode(RescatContext rescatContext,
                                                            CatalogContext catalogContext,
                                                            DirContextNode parent);
}
