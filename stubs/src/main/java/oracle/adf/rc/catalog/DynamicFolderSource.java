// Stand-in for the resource-catalog runtime: type oracle.adf.rc.catalog.DynamicFolderSource, members the project calls only.
package oracle.adf.rc.catalog;

public class DynamicFolderSource {
    public oracle.adf.rc.core.RepositoryReference getReference() { throw new UnsupportedOperationException(); }
    public boolean includeSubfolders() { throw new UnsupportedOperationException(); }
}
