// Stand-in for the resource-catalog runtime: oracle.adf.rc.extension.RCAdapter, a connection type with the factory of its contexts.
package oracle.adf.rc.extension;

import javax.naming.spi.InitialContextFactory;

import oracle.adf.share.connection.ConnectionType;

public class RCAdapter {
    private final ConnectionType _type;
    private final InitialContextFactory _factory;

    public RCAdapter(ConnectionType type, InitialContextFactory factory, Object icon) {
        _type = type;
        _factory = factory;
    }
    public ConnectionType getConnectionType() { return _type; }
    public InitialContextFactory getFactory() { return _factory; }
}
