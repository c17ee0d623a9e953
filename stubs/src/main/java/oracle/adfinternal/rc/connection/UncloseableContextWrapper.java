// Stand-in for the connection layer of the resource-catalog runtime: type oracle.adfinternal.rc.connection.UncloseableContextWrapper, members the project calls only.
package oracle.adfinternal.rc.connection;

public abstract class UncloseableContextWrapper extends oracle.adf.share.jndi.AdfJndiContext {
    public oracle.adf.share.jndi.AdfJndiContext getWrappedContext() { throw new UnsupportedOperationException(); }
}
