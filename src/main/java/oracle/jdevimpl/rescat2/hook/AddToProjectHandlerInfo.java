/*
 * Read-only view over one add-to-project-handler entry of a HashStructure, exposing its class
 * attribute.
 */
package oracle.jdevimpl.rescat2.hook;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

/**
 * The adapter to add-to-project-handler-info elements.
 */
public final class AddToProjectHandlerInfo
    extends HashStructureAdapter
{
  /**
   * Each call wraps the given hash in a new adapter; nothing is cached.
   */
  public static AddToProjectHandlerInfo getInstance(final HashStructure hash)
  {
    return new AddToProjectHandlerInfo(hash);
  }
  
  public String getClassName()
  {
    return _hash.getString(CLASS_ATTR);
  }
  
  private AddToProjectHandlerInfo(final HashStructure hash) {super(hash);}

  private static final String CLASS_ATTR = "class";
}
