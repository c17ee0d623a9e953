// Stand-in for the resource-catalog runtime: type oracle.adfinternal.rc.concurrent.RCExecutor, members the project calls only.
package oracle.adfinternal.rc.concurrent;

public class RCExecutor {
    public static oracle.adfinternal.rc.concurrent.RCExecutor getInstance() { throw new UnsupportedOperationException(); }
    public void shutdownNow() {}
}
