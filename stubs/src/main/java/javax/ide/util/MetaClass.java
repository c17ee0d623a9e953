// Stand-in for the IDE host: javax.ide.util.MetaClass, a class named for later loading by a class loader.
package javax.ide.util;

public class MetaClass {
    private final ClassLoader _loader;
    private final String _className;

    public MetaClass(ClassLoader loader, String className) {
        _loader = loader;
        _className = className;
    }
    public Class toClass() throws ClassNotFoundException { return Class.forName(_className, false, _loader); }
}
