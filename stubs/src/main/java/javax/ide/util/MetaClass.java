// Stand-in for the IDE host: type javax.ide.util.MetaClass, members the project calls only.
package javax.ide.util;

public class MetaClass {
    public MetaClass(ClassLoader a0, String a1) {
    }
}
