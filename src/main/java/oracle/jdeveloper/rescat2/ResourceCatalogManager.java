package oracle.jdeveloper.rescat2;

import oracle.ide.model.Element;

/**
 * Class responsible for providing the root nodes of the repositories and catalogs.
 */
public abstract class ResourceCatalogManager {
    /**
     * Sets a reference to a <code>ResourceCatalogManager</code>
     * 
     * @param instance a <code>ResourceCatalogManager</code>
     */
    protected static void setResourceCatalogManager(ResourceCatalogManager instance) {
        // The manager may be set only once. With assertions enabled a second call fails here; with
        // them disabled it replaces the earlier instance.
        assert INSTANCE == null;
        INSTANCE = instance;
    }
    
    
    /**
     * Returns reference to a <code>ResourceCatalogManager</code>
     * 
     * @return reference to a <code>ResourceCatalogManager</code>
     */
    public static ResourceCatalogManager getResourceCatalogManager() {
        // Callers must run after setResourceCatalogManager. With assertions disabled, this returns
        // null before then.
        assert INSTANCE != null;
        return INSTANCE;
    }
    
    /**
     * Creates a <code>ResourceCatalogManager</code>
     */
    protected ResourceCatalogManager() {
        super();
    }
    
    /**
     * Returns root element the data structure to the top node
     * 
     * @return the Root element
     */
    public abstract Element getRepositoryNodes();
    
    /**
     * Returns root element the data structure to the top node
     * 
     * @return the Root element
     */
    public abstract Element getCatalogNodes();

    private static ResourceCatalogManager INSTANCE;
}
