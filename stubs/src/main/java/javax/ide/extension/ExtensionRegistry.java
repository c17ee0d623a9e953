// Stand-in for the IDE host: type javax.ide.extension.ExtensionRegistry, members the project calls only.
package javax.ide.extension;

public class ExtensionRegistry {
    public static javax.ide.extension.ExtensionRegistry getExtensionRegistry() { throw new UnsupportedOperationException(); }
    public Object getHook(javax.ide.extension.ElementName a0) { throw new UnsupportedOperationException(); }
}
