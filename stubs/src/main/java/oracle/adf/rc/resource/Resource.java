// Stand-in for the resource-catalog runtime: type oracle.adf.rc.resource.Resource, members the project calls only.
package oracle.adf.rc.resource;

public class Resource extends oracle.adf.rc.core.CatalogItem {
    public javax.naming.directory.Attributes getAttributes() { throw new UnsupportedOperationException(); }
    public javax.swing.Icon getIcon() { throw new UnsupportedOperationException(); }
    public oracle.adf.rc.core.RepositoryReference getRepositoryReference() throws javax.naming.NamingException { throw new UnsupportedOperationException(); }
    public String getShortLabel() { throw new UnsupportedOperationException(); }
    public java.awt.datatransfer.Transferable getTransferable() { throw new UnsupportedOperationException(); }
}
