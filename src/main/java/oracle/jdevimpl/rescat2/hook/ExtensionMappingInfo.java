/*
 * Read-only view over one extension-mapping entry, pairing a file extension with a MIME type and a
 * resource node factory name, each read from its own attribute.
 */
package oracle.jdevimpl.rescat2.hook;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

/**
 * The adapter for extension-mapping elements in the dtrc.dtd schema. 
 */
public final class ExtensionMappingInfo
    extends HashStructureAdapter
{
  /**
   * Each call wraps the given hash in a new adapter.
   */
  public static ExtensionMappingInfo getInstance(final HashStructure hash)
  {
    return new ExtensionMappingInfo(hash);
  }
  
  public String getExtension()
  {
    return _hash.getString(EXTENSION_ATTR);
  }
  
  public String getMimeType()
  {
    return _hash.getString(MIME_TYPE_ATTR);
  }
  
  public String getResourceNodeFactory()
  {
    return _hash.getString(RESOURCE_NODE_FACTORY_ATTR);
  }

  private ExtensionMappingInfo(final HashStructure hash) {super(hash);}
  
  private static final String EXTENSION_ATTR = "extension";
  private static final String MIME_TYPE_ATTR = "mimeType";
  /**
   * These attribute names must match the extension-mapping attributes in the source data.
   */
  private static final String RESOURCE_NODE_FACTORY_ATTR = "resourceNodeFactory";
}
