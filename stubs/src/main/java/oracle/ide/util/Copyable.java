// Stand-in for the IDE host: oracle.ide.util.Copyable, an object that copies its state into another (or a new) one.
package oracle.ide.util;

public interface Copyable {
    Object copyTo(Object target);
}
