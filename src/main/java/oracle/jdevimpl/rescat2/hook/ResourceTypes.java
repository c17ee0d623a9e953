/*
 * Reads the resource-type entries from the hook's hash structure and builds ResourceType objects
 * from them. getResourceTypes walks the list that getResourceTypeInfo produces. An entry with a
 * non-empty class attribute is loaded and instantiated reflectively. Any other entry becomes a
 * DefaultResourceType built from its ID, bundle class, name and description keys and extension
 * mappings. An entry whose class fails to load or instantiate shows an exception dialog over the
 * IDE main window and is left out of the result.
 */
package oracle.jdevimpl.rescat2.hook;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.adf.rc.resource.ResourceType;
import oracle.adfinternal.rc.resource.DefaultResourceType;
import oracle.ide.Ide;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.dialogs.ExceptionDialog;

public final class ResourceTypes extends HashStructureAdapter
{
  private ResourceTypes(HashStructure hash)
  {
    super(hash);
  }
  
  public static ResourceTypes getInstance(HashStructure hash)
  {
    return new ResourceTypes(hash);
  }
  
  /**
   * Gets a list of ResourceTypeInfo instances from the hook
   * @return A List of ResourceTypeInfo.
   */
  public List<ResourceTypeInfo> getResourceTypeInfo()
  {
    // A null from getAsList becomes an empty list, so the sizing and loop below still run. The
    // result is always a new ArrayList.
    List<HashStructure> data = _hash.getAsList(ResourceCatalogHook.RESOURCE_TYPE_ELEMENT);
    // No entries give an empty list.
    if (data == null)
      data = Collections.emptyList();
    List<ResourceTypeInfo> types = new ArrayList<ResourceTypeInfo>(data.size());
    for (HashStructure h : data)
    {
      types.add(ResourceTypeInfo.getInstance(h));
    }
    return types;
  }
  
  /**
   * Gets a list of ResourceTypes from the hook. This may use classes or metadata.
   * @return the ResourceType list.
   */
  public List<ResourceType> getResourceTypes()
  {
    List<ResourceTypeInfo> infoList = getResourceTypeInfo();
    List<ResourceType> types = new ArrayList<ResourceType>(infoList.size());
    for (ResourceTypeInfo info : infoList)
    {
      ResourceType type = null;
      String resourceTypeClass = info.getClassName();
      // A null or empty class name, for example class="", falls through to the metadata path
      // instead of a class load.
      if ((resourceTypeClass != null) && (resourceTypeClass.length() > 0))
      {
        type = createFromClass(resourceTypeClass);
      }
      else
      {
        type = createFromMetadata(info);
      }
    
    // Only createFromClass can return null, after one of its caught failures, so such an entry is
    // skipped.
    if (type != null)
    {
      types.add(type);
    }
    }
    return types;
  }
  
  private ResourceType createFromClass(String classname)
  {
    ResourceType type = null;
    try
    {
      // The class loads through the current thread's context class loader with initialization on.
      // newInstance then needs a no-argument constructor that this code can access.
      ClassLoader ldr = Thread.currentThread().getContextClassLoader();
      Class rtClass = Class.forName(classname, true, ldr);
      type = (ResourceType)rtClass.newInstance();
    }
    catch (ClassNotFoundException e)
    {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
    }
    catch (InstantiationException e)
    {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
    }
    catch (IllegalAccessException e)
    {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e);
    }
    return type;
  }
  
  private ResourceType  createFromMetadata(ResourceTypeInfo info)
  {
    DefaultResourceType drt = new DefaultResourceType(info.getID(), info.getBundleClass(),
      info.getNameKey(), info.getDescriptionKey(), null, null);
    
    ExtensionMappings mappings = info.getExtensionMappings();
    // Each mapping adds its extension and MIME type to the type being built.
    List<ExtensionMappingInfo> mappingList = mappings.getExtensionMappings();
    for (ExtensionMappingInfo mappingInfo : mappingList)
    {
      drt.addExtension(mappingInfo.getExtension(), mappingInfo.getMimeType());
    }
    return drt;
  }
}
