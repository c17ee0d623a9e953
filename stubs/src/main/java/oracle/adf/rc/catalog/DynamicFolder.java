// Stand-in for the resource-catalog runtime: type oracle.adf.rc.catalog.DynamicFolder, members the project calls only.
package oracle.adf.rc.catalog;

public class DynamicFolder {
    public void addSource(String a0, String a1, boolean a2) throws javax.naming.NamingException, oracle.adf.rc.exception.PredicateException {}
    public String getDescription() { throw new UnsupportedOperationException(); }
    public Object getExpression() throws oracle.adf.rc.exception.PredicateException { throw new UnsupportedOperationException(); }
    public oracle.adf.rc.catalog.Folder getParentFolder() { throw new UnsupportedOperationException(); }
    public java.util.Iterator listSources() { throw new UnsupportedOperationException(); }
    public void removeSource(oracle.adf.rc.catalog.DynamicFolderSource a0) throws javax.naming.NamingException, oracle.adf.rc.exception.PredicateException {}
    public void setExpression(String a0) throws javax.naming.NamingException, oracle.adf.rc.exception.PredicateException {}
    public void setName(String a0) {}
}
