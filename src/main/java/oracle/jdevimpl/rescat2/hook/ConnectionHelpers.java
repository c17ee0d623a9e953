/*
 * Wraps the connection-helper entries of a HashStructure and turns them into ConnectionHelperInfo
 * views on request.
 */
package oracle.jdevimpl.rescat2.hook;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

/**
 * The adapter for the connection helper elements in the extension file
 * using the dtrc.dtd schema for the extension.
 *
 * @see oracle.javatools.data.HashStructure
 */
public class ConnectionHelpers
    extends HashStructureAdapter
{
  public static ConnectionHelpers getInstance(final HashStructure hash)
  {
    return new ConnectionHelpers(hash);
  }
  
  /**
   * Wraps each connection-helper entry, in stored order, into a new ArrayList; the result is built
   * anew on every call.
   */
  public List<ConnectionHelperInfo> getHelpers()
  {
    List<HashStructure> data = _hash.getAsList("connection-helper");
    List<ConnectionHelperInfo> helpers;
    if (data != null)
    {
      helpers = new ArrayList<ConnectionHelperInfo>(data.size());
      for (HashStructure h : data)
      {
        helpers.add(ConnectionHelperInfo.getInstance(h));
      }
    }
    else
    {
      // Collections.emptyList() is immutable, so when no entries exist callers must not add to the
      // returned list.
      helpers = Collections.emptyList();
    }
    return helpers;
  }
  
  private ConnectionHelpers(final HashStructure hash) {super(hash);}
}
