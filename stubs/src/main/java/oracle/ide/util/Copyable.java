// Stand-in for the IDE host: type oracle.ide.util.Copyable, members the project calls only.
package oracle.ide.util;

public interface Copyable {
    Object copyTo(Object a0);
}
