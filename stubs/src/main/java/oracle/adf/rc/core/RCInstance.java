// Stand-in for the resource-catalog runtime: type oracle.adf.rc.core.RCInstance, members the project calls only.
package oracle.adf.rc.core;

public class RCInstance {
    public static oracle.adf.rc.core.RCInstance createInstance(String a0, java.net.URL a1) { throw new UnsupportedOperationException(); }
    public static void destroyInstance(oracle.adf.rc.core.RCInstance a0) {}
    public oracle.adf.rc.core.RCSession createSession(oracle.adf.rc.core.SessionProperties a0) throws oracle.adf.rc.exception.CatalogException { throw new UnsupportedOperationException(); }
    public oracle.adf.rc.adapter.RCAdapterManager getAdapterManager() { throw new UnsupportedOperationException(); }
    public oracle.adf.share.jndi.AdfJndiContext getConnectionContext() throws oracle.adf.rc.exception.CatalogException { throw new UnsupportedOperationException(); }
    public Object getInstanceId() { throw new UnsupportedOperationException(); }
}
