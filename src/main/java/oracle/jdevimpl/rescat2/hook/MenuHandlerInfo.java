/*
 * Read-only view over one context-menu-handler entry, exposing the handler class name from its
 * class attribute.
 */
package oracle.jdevimpl.rescat2.hook;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

/**
 * The adapter for context-menu-handler elements.
 */
public final class MenuHandlerInfo
    extends HashStructureAdapter
{
  /**
   * Each call wraps the given hash in a new adapter.
   */
  public static MenuHandlerInfo getInstance(final HashStructure hash)
  {
    return new MenuHandlerInfo(hash);
  }
  
  public String getClassName()
  {
    return _hash.getString(CLASS_ATTR);
  }

  private MenuHandlerInfo(final HashStructure hash) {super(hash);}
  
  private static final String CLASS_ATTR = "class";
}
