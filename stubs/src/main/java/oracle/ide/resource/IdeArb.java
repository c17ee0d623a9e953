// Stand-in for the IDE host: type oracle.ide.resource.IdeArb, members the project calls only.
package oracle.ide.resource;

public class IdeArb {
    public static javax.swing.Icon getIcon(int a0) { throw new UnsupportedOperationException(); }
    public static Object getInstance() { throw new UnsupportedOperationException(); }
}
