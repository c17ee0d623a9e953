/*
 * Wraps a catalog-item-factory list from a HashStructure so DTExtensionLoader can register each
 * declared factory class.
 */
package oracle.jdevimpl.rescat2.hook;

import java.util.ArrayList;
import java.util.List;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

/**
 * The adapter for the catalog-item-factory elements in the extension file that
 * corresponds to the dtrc.dtd.
 */
public final class CatalogItemFactories
    extends HashStructureAdapter
{
  public static CatalogItemFactories getInstance(final HashStructure hash)
  {
    return new CatalogItemFactories(hash);
  }
  
  /**
   * Builds a new list on each call, wrapping every catalog-item-factory entry in a
   * CatalogItemFactoryInfo in stored order.
   */
  public List<CatalogItemFactoryInfo> getFactoryInfo()
  {
    List<HashStructure> data = _hash.getAsList("catalog-item-factory");
    if(data==null)
    {
      // With no entries the caller still gets a fresh, modifiable empty list, so its loop simply
      // does nothing.
      return new ArrayList<CatalogItemFactoryInfo>(0);
    }
    List<CatalogItemFactoryInfo> handlers =
      new ArrayList<CatalogItemFactoryInfo>(data.size());
    for (HashStructure h : data)
    {
      handlers.add(CatalogItemFactoryInfo.getInstance(h));
    }
    return handlers;
  }
  
  private CatalogItemFactories(final HashStructure hash) {super(hash);}
}
