// Stand-in for the resource-catalog runtime: type oracle.adf.rc.adapter.RCAdapterManager, members the project calls only.
package oracle.adf.rc.adapter;

public class RCAdapterManager {
    public java.util.Collection<oracle.adf.share.connection.ConnectionType> getConnectionTypes() { throw new UnsupportedOperationException(); }
    public oracle.adf.rc.core.CatalogContext getInitialContext(oracle.adf.rc.core.RCSession a0, String a1, Object a2) throws javax.naming.NameNotFoundException { throw new UnsupportedOperationException(); }
    public javax.naming.spi.InitialContextFactory lookup(oracle.adf.share.connection.ConnectionType a0) { throw new UnsupportedOperationException(); }
}
