/*
 * Wraps one resource-recognizer entry of the hook's hash structure and exposes its class attribute
 * as a string.
 */
package oracle.jdevimpl.rescat2.hook;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

public final class ResourceRecognizers extends HashStructureAdapter
{
  private ResourceRecognizers(HashStructure hash)
  {
    super(hash);
  }
  
  /**
   * Gives a new wrapper around the hook's structure on each call.
   */
  public static ResourceRecognizers getInstance(HashStructure hash)
  {
    return new ResourceRecognizers(hash);
  }
  
  /**
   * Gets a list of ResourceRecognizerInfo instances from the hook
   * @return A List of ResourceRecognizerInfo.
   */
  public List<ResourceRecognizerInfo> getRecognizers()
  {
    // Each entry under the recognizer element becomes one ResourceRecognizerInfo, kept in the
    // order getAsList returns them.
    List<HashStructure> data = _hash.getAsList(ResourceCatalogHook.RECOGNIZER_ELEMENT);
    
    List<ResourceRecognizerInfo> recognizers;
    // When getAsList returns null, the result is Collections.emptyList(), which is immutable.
    // Otherwise a new ArrayList sized to the entries is returned, so adding to the result works
    // only in that case.
    if (data != null)
    {
      recognizers = new ArrayList<ResourceRecognizerInfo>(data.size());
      for (HashStructure h : data)
      {
        recognizers.add(ResourceRecognizerInfo.getInstance(h));
      }
    }
    else
    {
      recognizers = Collections.emptyList();
    }
    return recognizers;
  }
}
