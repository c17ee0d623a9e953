// Stand-in for an outside library of the IDE: type oracle.javatools.util.BundleLoader, members the project calls only.
package oracle.javatools.util;

public class BundleLoader {
    public static Object getBundle(String a0, ClassLoader a1) { throw new UnsupportedOperationException(); }
}
