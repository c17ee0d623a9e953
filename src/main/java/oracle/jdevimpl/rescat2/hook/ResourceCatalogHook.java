package oracle.jdevimpl.rescat2.hook;

import javax.ide.extension.ElementName;

import oracle.ide.extension.HashStructureHook;

/**
 * Provides access to the ResourceCatalog-specific sections in the hook, these being
 * the adapter, resource types and resource recognizers.
 */
public final class ResourceCatalogHook extends HashStructureHook
{
  /**
   * These element names are the keys the section classes use to look up their child lists. For
   * example, RCAdapters reads ADAPTER_ELEMENT and ResourceTypes reads RESOURCE_TYPE_ELEMENT, so
   * renaming one changes which entries are found.
   */
  public static final String HOOK_ELEMENT_NAMESPACE = "http://xmlns.oracle.com/jdeveloper/1100/resource-catalog-hook";
  public static final String HOOK_ELEMENT = "resource-catalog-hook";
  public static final String ADAPTER_ELEMENT = "rc-adapter";
  public static final String RESOURCE_TYPE_ELEMENT = "resource-type";
  public static final String EXTENSION_MAPPING_ELEMENT = "extension-mapping";
  public static final String RECOGNIZER_ELEMENT = "resource-recognizer";
  public static final String CONTEXT_RECOGNIZER_ELEMENT = "context-recognizer";
  public static final String PROJECT_HANDLER_ELEMENT = "add-to-project-handler";
  public static final String MENU_HANDLER_ELEMENT = "context-menu-handler";
  public static final String CATALOG_ITEM_FACTORY_ELEMENT = "catalog-item-factory";
  public static final String CONNECTION_HELPER_ELEMENT = "connection-helper";
  /**
   * Qualified name of this hook, pairing HOOK_ELEMENT with HOOK_ELEMENT_NAMESPACE.
   */
  public static final ElementName NAME = new ElementName(HOOK_ELEMENT_NAMESPACE, HOOK_ELEMENT);
  
  public ResourceCatalogHook()
  {
    super();
  }

  /**
   * Gets the information about adapters from the hook.
   * @return An RCAdapters instance.
   */
  public RCAdapters getAdapters()
  {
    // Every accessor here wraps the same getHashStructure() result in a new section view on each
    // call; no view is cached.
    return RCAdapters.getInstance(getHashStructure());
  }
  
  /**
   * Gets the information about resources types from the hook.
   * @return A ResourceTypes instance.
   */
  public ResourceTypes getResourceTypes()
  {
    return ResourceTypes.getInstance(getHashStructure());
  }
  
  /**
   * Gets the information about resource recognizers from the hook.
   * @return A ResourceRecognizers instance.
   */
  public ResourceRecognizers getRecognizers()
  {
    return ResourceRecognizers.getInstance(getHashStructure());
  }
  
  /**
   * Gets the information about context recognizers from the hook.
   * @return A ContextRecognizers instance.
   */
  public ContextRecognizers getContextRecognizers()
  {
    return ContextRecognizers.getInstance(getHashStructure());
  }
  
  /**
   * Gets the information about add-to-project handlers from the hook.
   * @return An AddToProjectHandlers instance.
   */
  public AddToProjectHandlers getAddToProjectHandlers()
  {
    return AddToProjectHandlers.getInstance(getHashStructure());
  }
  
  /**
   * Gets the information about context menu handlers from the hook.
   * @return A MenuHandlers instance.
   */
  public MenuHandlers getMenuHandlers()
  {
    return MenuHandlers.getInstance(getHashStructure());
  }
  
  /**
   * Gets the information about catalog item factories from the hook.
   * @return A CatalogItemFactories instance.
   */
  public CatalogItemFactories getCatalogItemFactories()
  {
    return CatalogItemFactories.getInstance(getHashStructure());
  }
  
  /**
   * Gets the information about connection helpers from the hook.
   * @return A ConnectionHelpers instance.
   */
  public ConnectionHelpers getConnectionHelpers()
  {
    return ConnectionHelpers.getInstance(getHashStructure());
  }
}
