// Stand-in for the resource-catalog runtime: type oracle.adf.rc.extension.RCAdapter, members the project calls only.
package oracle.adf.rc.extension;

public class RCAdapter {
    public RCAdapter(oracle.adf.share.connection.ConnectionType a0, javax.naming.spi.InitialContextFactory a1, Object a2) {
    }
}
