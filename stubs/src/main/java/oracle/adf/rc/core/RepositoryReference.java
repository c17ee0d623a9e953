// Stand-in for the resource-catalog runtime: type oracle.adf.rc.core.RepositoryReference, members the project calls only.
package oracle.adf.rc.core;

public class RepositoryReference {
    public RepositoryReference(String a0, String a1) {
    }
    public String getRepositoryId() { throw new UnsupportedOperationException(); }
    public javax.naming.Name getRepositoryPath() { throw new UnsupportedOperationException(); }
    public Object toURI() { throw new UnsupportedOperationException(); }
}
