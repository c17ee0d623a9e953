package oracle.jdevimpl.rescat2.hook;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

/**
 * View of one resource-type entry. A non-empty class attribute means the type is built from that
 * class; otherwise the id, bundle class and keys describe it as metadata.
 */
public final class ResourceTypeInfo extends HashStructureAdapter
{
  private static final String ID_ATTR = "id";
  private static final String CLASS_ATTR = "class";
  private static final String BUNDLE_CLASS_ATTR = "resourceBundleClass";
  private static final String NAME_KEY_ATTR = "nameKey";
  private static final String DESCRIPTION_KEY_ATTR = "descKey";
  
  private ResourceTypeInfo(HashStructure hash)
  {
    super(hash);
  }
  
  public static ResourceTypeInfo getInstance(HashStructure hash)
  {
    return new ResourceTypeInfo(hash);
  }
  
  /**
   * Gets the resource type ID.
   * @return The ID.
   */
  public String getID()
  {
    return _hash.getString(ID_ATTR);
  }
  
  /**
   * Gets the resource type class name.
   * @return The class name.
   */
  public String getClassName()
  {
    return _hash.getString(CLASS_ATTR);
  }
  
  /**
   * Gets the class name for the resource's local bundle.
   * @return The class name.
   */
  public String getBundleClass()
  {
    return _hash.getString(BUNDLE_CLASS_ATTR);
  }
  
  /**
   * The key for the resource type's name.
   * @return The name key.
   */
  public String getNameKey()
  {
    return _hash.getString(NAME_KEY_ATTR);
  }
  /**
   * The key for the resource type's description.
   * @return The description key.
   */
  public String getDescriptionKey()
  {
    return _hash.getString(DESCRIPTION_KEY_ATTR);
  }
  
  /**
   * Gets the extension mappings from the hook.
   * @return An ExtensionMappings instance.
   */
  public ExtensionMappings getExtensionMappings()
  {
    // Reads extension-mapping entries from this type's own hash structure, not the hook root, so
    // each type sees only its own mappings.
    return ExtensionMappings.getInstance(_hash);
  }
}
