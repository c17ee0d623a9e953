// Stand-in for the resource-catalog runtime: type oracle.adf.rc.catalog.Catalog, members the project calls only.
package oracle.adf.rc.catalog;

public class Catalog extends oracle.adf.rc.catalog.Folder {
    public String getContact() { throw new UnsupportedOperationException(); }
    public String getDescription() { throw new UnsupportedOperationException(); }
    public String getId() { throw new UnsupportedOperationException(); }
    public oracle.adf.rc.core.CatalogContext getInitialContext(oracle.adf.rc.core.RCSession a0, java.util.Hashtable a1) { throw new UnsupportedOperationException(); }
    public javax.naming.directory.Attributes getJndiAttributes() { throw new UnsupportedOperationException(); }
    public String getName() { throw new UnsupportedOperationException(); }
    public java.util.Collection getSourceRepositories(boolean a0) throws oracle.adf.rc.exception.CatalogException { throw new UnsupportedOperationException(); }
    public void removeRepositoryReferences(String a0, boolean a1) {}
    public void setContact(String a0) {}
    public void setDescription(String a0) {}
}
