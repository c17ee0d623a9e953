// Stand-in for the IDE host: type oracle.ide.ExtensionRegistry, members the project calls only.
package oracle.ide;

public class ExtensionRegistry extends javax.ide.extension.ExtensionRegistry {
    public static oracle.ide.ExtensionRegistry getExtensionRegistry() { throw new UnsupportedOperationException(); }
    public Object getHook(Object a0) { throw new UnsupportedOperationException(); }
    public java.net.URL getSystemDirectory(String a0) throws oracle.adf.rc.exception.CatalogException { throw new UnsupportedOperationException(); }
}
