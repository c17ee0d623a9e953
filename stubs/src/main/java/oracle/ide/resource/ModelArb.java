// Stand-in for the IDE host: type oracle.ide.resource.ModelArb, members the project calls only.
package oracle.ide.resource;

public class ModelArb {
    public static javax.swing.Icon getIcon(int a0) { throw new UnsupportedOperationException(); }
}
