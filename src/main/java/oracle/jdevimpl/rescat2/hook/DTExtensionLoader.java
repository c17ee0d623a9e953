/*
 * Fills Resource Catalog registries from the ResourceCatalogHook held in the IDE extension
 * registry. Each populateRegistry overload looks up the hook by its NAME and copies one kind of
 * declared entry into the registry it is given. Resource types go in directly, adapters are built
 * by loading and instantiating their connection type and factory classes, and item factories are
 * registered as descriptors by class name. In the adapter and factory loops a failure is logged as
 * a warning and skips only that entry; loadExtensions and the custom folder and item security
 * methods leave everything unchanged.
 */
package oracle.jdevimpl.rescat2.hook;

import java.util.List;
import java.util.logging.Level;

import javax.ide.extension.ExtensionRegistry;
import javax.naming.spi.InitialContextFactory;

import oracle.adf.rc.extension.AdapterRegistry;
import oracle.adf.rc.extension.CustomFolderDescriptor;
import oracle.adf.rc.extension.ExtensionTypeRegistry;
import oracle.adf.rc.extension.ItemFactoryDescriptor;
import oracle.adf.rc.extension.ItemFactoryRegistry;
import oracle.adf.rc.extension.ItemSecurityDescriptor;
import oracle.adf.rc.extension.RCAdapter;
import oracle.adf.rc.extension.ResourceTypeRegistry;
import oracle.adf.rc.resource.ResourceType;
import oracle.adf.rc.util.CatalogLogger;
import oracle.adf.rc.util.CatalogUtils;
import oracle.adf.share.connection.ConnectionType;
import oracle.adf.share.logging.ADFLogger;
import oracle.adfinternal.rc.extension.ExtensionLoader;

/**
 * Loads the ResourceCatalog extensions
 */
public final class DTExtensionLoader
  implements ExtensionLoader
{
  // The name of this class
  private static final String SOURCE_CLASS =
    DTExtensionLoader.class.getName();

  // The logger for this class
  ADFLogger mLogger = null;


  /**
   * Warnings from the adapter and factory loops go to the shared catalog logger fetched here.
   */
  public DTExtensionLoader()
  {
    mLogger = CatalogLogger.getADFLogger();
  }

  /**
   * The given class loader is not used; adapter classes are resolved through the calling thread's
   * context class loader instead.
   */
  public void loadExtensions(final ClassLoader sourceLoader)
  {
  }

  /**
   * @see ExtensionLoader#populateRegistry
   */
  public void populateRegistry(final ResourceTypeRegistry registry)
  {
    // get the available extension list
    ExtensionRegistry extRegistry =
      ExtensionRegistry.getExtensionRegistry();
    // get the hook
    ResourceCatalogHook hook =
      (ResourceCatalogHook)extRegistry.getHook(ResourceCatalogHook.NAME);

    // get the list of resource types
    ResourceTypes hookTypes = hook.getResourceTypes();
    // Registration has no per-type try, so an exception from register ends the loop and propagates
    // to the caller.
    List<ResourceType> typeList = hookTypes.getResourceTypes();

    // register them with the registry
    for(ResourceType type : typeList)
    {
      registry.register(type);
    }
  }

  /**
   * @see ExtensionLoader#populateRegistry
   */
  public void populateRegistry(final AdapterRegistry registry)
  {
    final String method = "loadAdapters()";
    // The registry is checked before the hook is read; the same method label also tags the warning
    // log.
    CatalogUtils.checkNotNull(SOURCE_CLASS, method, "registry", registry);

    // get the available extension list
    ExtensionRegistry extRegistry =
      ExtensionRegistry.getExtensionRegistry();
      // get the hook
      ResourceCatalogHook hook =
      (ResourceCatalogHook)extRegistry.getHook(ResourceCatalogHook.NAME);

    RCAdapters adapters = hook.getAdapters();
    List<RCAdapterInfo> adapterList = adapters.getAdapters();
    // Adapter classes resolve against whatever context class loader the calling thread has set.
    ClassLoader sourceLoader = Thread.currentThread().getContextClassLoader();
    for (RCAdapterInfo adapterInfo : adapterList)
    {
      try
      {
        // Passing true runs each class's static initializers as it loads.
        Class connectionTypeClass =
          Class.forName(adapterInfo.getConnectionTypeClass(),true,sourceLoader);
        Class factoryClass =
          Class.forName(adapterInfo.getFactoryClassName(),true,sourceLoader);

        // Each class needs an accessible no-argument constructor; a class that is not a
        // ConnectionType or InitialContextFactory fails the cast, which the catch also handles.
        ConnectionType type = (ConnectionType)connectionTypeClass.newInstance();
        InitialContextFactory factory =
          (InitialContextFactory)factoryClass.newInstance();

        // add this info
        RCAdapter rcadapter = new RCAdapter(type,factory,null);
        registry.register(rcadapter);
      }
      catch (Exception e)
      {
        // If one adapter class fails to load, log a warning 
        mLogger.logp(Level.WARNING, SOURCE_CLASS, method,
                          "ERROR_LOADING_ADAPTER", new Object[]
                          {adapterInfo.getConnectionTypeClass(),
                              adapterInfo.getFactoryClassName()}, e);        
      }
    }
  }
  
  /**
   * @see ExtensionLoader#populateRegistry
   */
  public void populateRegistry(final ItemFactoryRegistry registry)
  {
    final String method = "loadCatalogItemFactoryPlugins";
    CatalogUtils.checkNotNull(SOURCE_CLASS, method, "registry", registry);
    
    // get the available extension list
    ExtensionRegistry extRegistry =
      ExtensionRegistry.getExtensionRegistry();
    // get the hook
    ResourceCatalogHook hook =
      (ResourceCatalogHook)extRegistry.getHook(ResourceCatalogHook.NAME);
    
    CatalogItemFactories factories = hook.getCatalogItemFactories();
    // An absent factory list comes back empty, so this loop then runs zero times.
    List<CatalogItemFactoryInfo> infoList = factories.getFactoryInfo();
    
    for(CatalogItemFactoryInfo info : infoList)
    {
      try
      {
        // A descriptor that fails to build or register is logged with its class name and skipped,
        // and the loop moves on.
        ItemFactoryDescriptor descriptor = new ItemFactoryDescriptor(info.getClassName(), null);
        registry.register(descriptor);
      }
      catch (Exception ce)
      {
        mLogger.logp(Level.WARNING, SOURCE_CLASS, method,
                     "Failed to load CatalogItemFactoryPlugin: " +
                      info.getClassName() + ". Plugin Ignored.", ce);
      }
    }
  }
  
  /**
   * @see ExtensionLoader#populateCustomFolderRegistry
   */
  public void populateCustomFolderRegistry
    (final ExtensionTypeRegistry<CustomFolderDescriptor> registry)
  {
    
  }
  
  /**
   * @see ExtensionLoader#populateItemSecurityRegistry
   */
  public void populateItemSecurityRegistry
    (final ExtensionTypeRegistry<ItemSecurityDescriptor> registry)
  {
    
  }
  
  
}
