// Stand-in for the resource-catalog runtime: type oracle.adf.rc.core.RCSession, members the project calls only.
package oracle.adf.rc.core;

public class RCSession {
    public void cancelChanges() throws oracle.adf.rc.exception.CatalogException {}
    public void createCatalog(String a0, String a1, String a2, String a3) throws oracle.adf.rc.exception.CatalogException {}
    public void deleteCatalog(String a0) throws oracle.adf.rc.exception.CatalogException {}
    public void flushChanges() throws oracle.adf.rc.exception.CatalogException {}
    public void getCatalog(String a0) throws oracle.adf.rc.exception.CatalogException, oracle.adf.rc.exception.DefinitionNotFoundException {}
    public oracle.adf.rc.connection.ConnectionManager getConnectionManager() { throw new UnsupportedOperationException(); }
    public java.util.Locale getLocale() { throw new UnsupportedOperationException(); }
    public oracle.adf.rc.core.RCInstance getRCInstance() { throw new UnsupportedOperationException(); }
    public boolean hasChanges() { throw new UnsupportedOperationException(); }
    public java.util.Collection<oracle.adf.rc.catalog.Catalog> listCatalogs(int a0, boolean a1) throws oracle.adf.rc.exception.CatalogException { throw new UnsupportedOperationException(); }
    public java.util.Collection<oracle.adf.rc.catalog.Catalog> listCatalogs(int a0) throws oracle.adf.rc.exception.CatalogException { throw new UnsupportedOperationException(); }
}
