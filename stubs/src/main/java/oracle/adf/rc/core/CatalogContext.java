// Stand-in for the resource-catalog runtime: type oracle.adf.rc.core.CatalogContext, members the project calls only.
package oracle.adf.rc.core;

public class CatalogContext extends oracle.adf.rc.core.CatalogItem {
    public void clearRequestControls() {}
    public oracle.adf.rc.catalog.Folder getCatalogFolder() { throw new UnsupportedOperationException(); }
    public oracle.adf.rc.core.CatalogReference getCatalogReference() throws javax.naming.NamingException { throw new UnsupportedOperationException(); }
    public oracle.adf.rc.catalog.DynamicFolder getDynamicFolder() { throw new UnsupportedOperationException(); }
    public Object getEnvironment() throws javax.naming.NamingException { throw new UnsupportedOperationException(); }
    public Object getIcon() { throw new UnsupportedOperationException(); }
    public String getLongLabel() { throw new UnsupportedOperationException(); }
    public oracle.adf.rc.core.RepositoryReference getRepositoryReference() throws javax.naming.NamingException { throw new UnsupportedOperationException(); }
    public oracle.adf.rc.core.Control[] getRequestControls() throws javax.naming.NamingException { throw new UnsupportedOperationException(); }
    public javax.naming.directory.DirContext getSchema(String a0) { throw new UnsupportedOperationException(); }
    public String getShortLabel() { throw new UnsupportedOperationException(); }
    public String getToolTipText() { throw new UnsupportedOperationException(); }
    public void invalidateCache() {}
    public boolean isCatalogFolder() { throw new UnsupportedOperationException(); }
    public boolean isDynamicFolder() { throw new UnsupportedOperationException(); }
    public javax.naming.NamingEnumeration<javax.naming.Binding> listBindings(String a0) throws javax.naming.NamingException { throw new UnsupportedOperationException(); }
    public Object lookup(String a0) throws javax.naming.NameNotFoundException { throw new UnsupportedOperationException(); }
    public javax.naming.NamingEnumeration<javax.naming.directory.SearchResult> search(String a0, String a1, Object a2) { throw new UnsupportedOperationException(); }
    public void setRequestControls(oracle.adf.rc.core.Control[] a0) throws javax.naming.NamingException {}
}
