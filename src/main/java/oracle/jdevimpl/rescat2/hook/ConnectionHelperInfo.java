/*
 * Read-only view over one connection-helper entry, pairing a helper class name with a connection
 * type class name, read from the helperClass and connectionTypeClass attributes.
 */
package oracle.jdevimpl.rescat2.hook;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

/**
 * Stores the information about a connection helper.
 */
public class ConnectionHelperInfo
    extends HashStructureAdapter
{
  /**
   * Each call wraps the given hash in a new adapter.
   */
  public static ConnectionHelperInfo getInstance(final HashStructure hash)
  {
    return new ConnectionHelperInfo(hash);
  }
  
  public String getHelperClassName()
  {
    return _hash.getString(HELPER_CLASS_ATTR);
  }
  
  public String getConnectionTypeClassName()
  {
    return _hash.getString(CONNECTION_TYPE_ATTR);
  }
  
  private ConnectionHelperInfo(final HashStructure hash) {super(hash);}
  
  private static final String CONNECTION_TYPE_ATTR = "connectionTypeClass";
  private static final String HELPER_CLASS_ATTR = "helperClass";
}
