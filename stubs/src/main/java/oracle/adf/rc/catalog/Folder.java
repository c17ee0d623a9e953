// Stand-in for the resource-catalog runtime: type oracle.adf.rc.catalog.Folder, members the project calls only.
package oracle.adf.rc.catalog;

public class Folder {
    public void add(Object a0) throws oracle.adf.rc.exception.CatalogException {}
    public void addDynamicFolder(String a0, String a1, String a2, String a3, String a4, boolean a5) {}
    public oracle.adf.rc.catalog.Folder addFolder(String a0, String a1) throws oracle.adf.rc.exception.CatalogException { throw new UnsupportedOperationException(); }
    public void addRepository(String a0, String a1, String a2, String a3, boolean a4) {}
    public void addResource(String a0, String a1, String a2, String a3) {}
    public Object findElementByName(String a0) { throw new UnsupportedOperationException(); }
    public String getDescription() { throw new UnsupportedOperationException(); }
    public String getId() { throw new UnsupportedOperationException(); }
    public oracle.adf.rc.catalog.Folder getParentFolder() { throw new UnsupportedOperationException(); }
    public boolean isMutable() { throw new UnsupportedOperationException(); }
    public void remove(Object a0) {}
    public void setName(String a0) {}
}
