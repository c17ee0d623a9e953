package oracle.jdevimpl.rescat2.hook;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

/**
 * The adapter the context-menu-handler elements within the context-menu-handlers
 * element in the dtrc.dtd schema.
 */
public final class MenuHandlers
    extends HashStructureAdapter
{
  public static MenuHandlers getInstance(final HashStructure hash)
  {
    return new MenuHandlers(hash);
  }
  
  /**
   * One adapter per context-menu-handler child, in the order getAsList returns them, in a fresh
   * list each call.
   */
  public List<MenuHandlerInfo> getHandlers()
  {
    List<HashStructure> data = _hash.getAsList("context-menu-handler");
    // No entries give an empty list.
    if (data == null)
      data = Collections.emptyList();
    List<MenuHandlerInfo> handlers = 
        new ArrayList<MenuHandlerInfo>(data.size());
    for (HashStructure h : data)
    {
      handlers.add(MenuHandlerInfo.getInstance(h));
    }
    return handlers;
  }
 
  private MenuHandlers(final HashStructure hash) {super(hash);}
}
