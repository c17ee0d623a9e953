// Stand-in for the IDE host: type oracle.ide.util.FastStringBuffer, members the project calls only.
package oracle.ide.util;

public class FastStringBuffer {
    public FastStringBuffer() {
    }
    public oracle.ide.util.FastStringBuffer append(Object a0) { throw new UnsupportedOperationException(); }
}
