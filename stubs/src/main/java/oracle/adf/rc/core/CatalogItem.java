// Stand-in for the resource-catalog runtime: type oracle.adf.rc.core.CatalogItem, members the project calls only.
package oracle.adf.rc.core;

public class CatalogItem {
    public oracle.adf.rc.core.CatalogReference getCatalogReference() throws javax.naming.NamingException { throw new UnsupportedOperationException(); }
    public oracle.adf.rc.core.RepositoryReference getRepositoryReference() throws javax.naming.NamingException { throw new UnsupportedOperationException(); }
}
