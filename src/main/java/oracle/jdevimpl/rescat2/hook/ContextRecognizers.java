/*
 * Wraps the context-recognizer entries of a HashStructure and exposes them as
 * ContextRecognizerInfo views.
 */
package oracle.jdevimpl.rescat2.hook;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

/**
 * The adapter for the context-recognizer elements in the extension file that 
 * use the dtrc.dtd schema for the extension file.
 */
public class ContextRecognizers
    extends HashStructureAdapter
{
  public static ContextRecognizers getInstance(final HashStructure hash)
  {
    return new ContextRecognizers(hash);
  }
  
  /**
   * Each call builds a new ArrayList holding one ContextRecognizerInfo per context-recognizer
   * entry, in stored order.
   */
  public List<ContextRecognizerInfo> getRecognizers()
  {
    List<HashStructure> data = _hash.getAsList("context-recognizer");
    List<ContextRecognizerInfo> recognizers;
    if (data != null)
    {
      recognizers = new ArrayList<ContextRecognizerInfo>(data.size());
      for (HashStructure h : data)
      {
        recognizers.add(ContextRecognizerInfo.getInstance(h));
      }
    }
    else
    {
      // An absent list yields the immutable Collections.emptyList(), so the result may not accept
      // additions.
      recognizers = Collections.emptyList();
    }
    return recognizers;
  }
  
  private ContextRecognizers(final HashStructure hash) {super(hash);}
}
