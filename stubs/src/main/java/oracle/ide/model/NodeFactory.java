// Stand-in for the IDE host: type oracle.ide.model.NodeFactory, members the project calls only.
package oracle.ide.model;

public class NodeFactory {
    public static oracle.ide.model.Node findOrCreate(java.net.URL a0) throws IllegalAccessException, InstantiationException { throw new UnsupportedOperationException(); }
}
