/*
 * Supplies the shared root node singletons for repositories and catalogs, and installs an instance
 * of itself as the global ResourceCatalogManager.
 */
package oracle.jdevimpl.rescat2;

import oracle.ide.model.Element;
import oracle.jdeveloper.rescat2.ResourceCatalogManager;
import oracle.jdeveloper.rescat2.nodes.MyCatalogsNode;
import oracle.jdeveloper.rescat2.nodes.RepositoriesRootNode;

/**
 * Manager for specifying some global information about the nodes in the
 * RepositoriesView and MyCatalogsView.
 */
final class ResourceCatalogManagerImpl extends ResourceCatalogManager {
    
    private ResourceCatalogManagerImpl(){
    }
    
    @Override
    public Element getRepositoryNodes(){
        return RepositoriesRootNode.getInstance();
    }

    @Override
    public Element getCatalogNodes(){
        return MyCatalogsNode.getInstance();
    }
    
    /**
     * The only way to get an instance, because the constructor is private.
     * ResCatAddinImpl.initialize calls it, and each call installs a new instance.
     */
    static void createResourceCatalogManager(){
        ResourceCatalogManager.setResourceCatalogManager(new ResourceCatalogManagerImpl());
    }
    
}
