package oracle.jdevimpl.rescat2.hook;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

/**
 * Section view over the hook data that exposes its rc-adapter entries.
 */
public final class RCAdapters extends HashStructureAdapter
{
  private RCAdapters(HashStructure hash)
  {
    super(hash);
  }
  
  public static RCAdapters getInstance(HashStructure hash)
  {
    return new RCAdapters(hash);
  }
  
  /**
   * Gets a list of adapter information classes from the hook.
   * @return List of RCAdapterInfo instances
   */
  public List<RCAdapterInfo> getAdapters()
  {
    List<HashStructure> data = _hash.getAsList(ResourceCatalogHook.ADAPTER_ELEMENT);
    // No entries give an empty list.
    if (data == null)
      data = Collections.emptyList();
    // Builds a new list on each call, one wrapper per entry in hook order, so changes to the
    // returned list do not touch the hook.
    List<RCAdapterInfo> adapters = new ArrayList<RCAdapterInfo>(data.size());
    for (HashStructure h : data)
    {
      adapters.add(RCAdapterInfo.getInstance(h));
    }
    return adapters;
  }
}
