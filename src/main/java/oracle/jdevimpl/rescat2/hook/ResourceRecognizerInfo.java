package oracle.jdevimpl.rescat2.hook;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

public final class ResourceRecognizerInfo extends HashStructureAdapter
{
   private static final String CLASS_ATTR = "class";
  
  private ResourceRecognizerInfo(HashStructure hash)
  {
    super(hash);
  }
  
  /**
   * Each call builds a new wrapper over the given structure and caches nothing.
   */
  public static ResourceRecognizerInfo getInstance(HashStructure hash)
  {
    return new ResourceRecognizerInfo(hash);
  }
  
  public String getClassName()
  {
    return _hash.getString(CLASS_ATTR);
  }
}
