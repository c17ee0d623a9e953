// Stand-in for the resource-catalog runtime: type oracle.adf.rc.core.BrokenContext, members the project calls only.
package oracle.adf.rc.core;

public class BrokenContext extends oracle.adf.rc.core.CatalogContext {
    public BrokenContext(oracle.adf.rc.core.RepositoryReference a0, Object a1, Object a2, String a3, javax.naming.NamingException a4) {
    }
    public Throwable getCauseOfBreakage() { throw new UnsupportedOperationException(); }
}
