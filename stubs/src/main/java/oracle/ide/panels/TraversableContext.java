// Stand-in for the IDE host: type oracle.ide.panels.TraversableContext, members the project calls only.
package oracle.ide.panels;

public class TraversableContext extends oracle.ide.util.Namespace {
    public Object find(String a0) { throw new UnsupportedOperationException(); }
    public oracle.ide.panels.DialogCallbacks getDialogCallbacks() { throw new UnsupportedOperationException(); }
    public oracle.javatools.data.PropertyStorage getPropertyStorage() { throw new UnsupportedOperationException(); }
}
