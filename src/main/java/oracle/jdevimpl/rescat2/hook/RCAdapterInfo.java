/*
 * Wraps one adapter entry of the hook's hash structure. Its two getters read that entry's
 * connection-type class name and initial-context-factory class name as plain strings.
 */
package oracle.jdevimpl.rescat2.hook;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

public final class RCAdapterInfo extends HashStructureAdapter
{
   private static final String CONN_TYPE_CLASS_ATTR = "connectionTypeClass";
   private static final String FACTORY_CLASS_ATTR = "initialContextFactoryClass";
   
  private RCAdapterInfo(HashStructure hash)
  {
    super(hash);
  }
  
  public static RCAdapterInfo getInstance(HashStructure hash)
  {
    return new RCAdapterInfo(hash);
  }

   public String getConnectionTypeClass()
   {
      return _hash.getString(CONN_TYPE_CLASS_ATTR);
   }
  

   public String getFactoryClassName()
   {
      return _hash.getString(FACTORY_CLASS_ATTR);
   }
}
