/*
 * Wraps the extension-mapping entries of a HashStructure and returns them as ExtensionMappingInfo
 * views.
 */
package oracle.jdevimpl.rescat2.hook;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

/**
 * The adapter for extension-mapping elements in the dtrc.dtd
 * schema.  
 */
public final class ExtensionMappings
    extends HashStructureAdapter
{
  public static ExtensionMappings getInstance(final HashStructure hash)
  {
    return new ExtensionMappings(hash);
  }
  
  /**
   * Unlike the helper and recognizer lists, this always returns a fresh, modifiable ArrayList,
   * since a missing list is first swapped for an empty one and then copied.
   */
  public List<ExtensionMappingInfo> getExtensionMappings()
  {
    List<HashStructure> data = _hash.getAsList("extension-mapping");
    // No entries give an empty list.
    if (data == null)
      data = Collections.emptyList();
    List<ExtensionMappingInfo> types =
        new ArrayList<ExtensionMappingInfo>(data.size());
    for (HashStructure h : data)
    {
      // Entries keep their stored order.
      types.add(ExtensionMappingInfo.getInstance(h));
    }
    return types;
  }
    
  private ExtensionMappings(final HashStructure hash) {super(hash);}
}
