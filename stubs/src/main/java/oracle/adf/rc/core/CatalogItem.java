// Stand-in for the resource-catalog runtime: oracle.adf.rc.core.CatalogItem, anything a catalog context lists.
package oracle.adf.rc.core;

import javax.naming.NamingException;

public interface CatalogItem {
    /** Where the item sits in a catalog; null for an item of a connection. */
    CatalogReference getCatalogReference() throws NamingException;
    /** Which connection and path the item comes from; null for a catalog folder. */
    RepositoryReference getRepositoryReference() throws NamingException;
}
