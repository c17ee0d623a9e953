package oracle.jdevimpl.rescat2.hook;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

/**
 * The adapter for the add-to-project-handler elements in the extension file
 * using the dtrc.dtd schema for the extension.
 *
 * @see oracle.javatools.data.HashStructure
 */
public final class AddToProjectHandlers
    extends HashStructureAdapter
{
  public static AddToProjectHandlers getInstance(final HashStructure hash)
  {
    return new AddToProjectHandlers(hash);
  }
  
  /**
   * One adapter per add-to-project-handler child, in the order getAsList returns them.
   */
  public List<AddToProjectHandlerInfo> getHandlers()
  {
    List<HashStructure> data = _hash.getAsList("add-to-project-handler");
    // No entries give an empty list.
    if (data == null)
      data = Collections.emptyList();
    // A fresh list on every call, sized to the number of entries.
    List<AddToProjectHandlerInfo> handlers =
        new ArrayList<AddToProjectHandlerInfo>(data.size());
    for (HashStructure h : data)
    {
      handlers.add(AddToProjectHandlerInfo.getInstance(h));
    }
    return handlers;
  }
  
  private AddToProjectHandlers(final HashStructure hash) {super(hash);}
}
