/*
 * Read-only view over one catalog-item-factory entry, giving the factory class name that
 * DTExtensionLoader passes to an ItemFactoryDescriptor.
 */
package oracle.jdevimpl.rescat2.hook;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

/**
 * The adapter to catalog-item-factory elements.
 */
public final class CatalogItemFactoryInfo
    extends HashStructureAdapter
{
  /**
   * Each call wraps the hash in a new adapter.
   */
  public static CatalogItemFactoryInfo getInstance(final HashStructure hash)
  {
    return new CatalogItemFactoryInfo(hash);
  }
  
  public String getClassName()
  {
    return _hash.getString(CLASS_ATTR);
  }
  
  private CatalogItemFactoryInfo(final HashStructure hash) {super(hash);}

  private static final String CLASS_ATTR = "class";
}
