package oracle.jdevimpl.rescat2.hook;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

/**
 * The adapter for context-recognizer elements in the extension file that use
 * the dtrc.dtd schema for the extension file.
 */
public class ContextRecognizerInfo
    extends HashStructureAdapter
{
  public static ContextRecognizerInfo getInstance(final HashStructure hash)
  {
    return new ContextRecognizerInfo(hash);
  }
  
  /**
   * The recognizer's "class" attribute, as stored.
   */
  public String getClassName()
  {
    return _hash.getString(CLASS_ATTR);
  }
  
  private ContextRecognizerInfo(final HashStructure hash) {super(hash);}
  
  private static final String CLASS_ATTR = "class";
}
