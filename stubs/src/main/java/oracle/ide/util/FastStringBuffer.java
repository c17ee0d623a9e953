// Stand-in for the IDE host: oracle.ide.util.FastStringBuffer, an unsynchronized string buffer
package oracle.ide.util;

public class FastStringBuffer {
    private final StringBuilder _b = new StringBuilder();

    public FastStringBuffer() {
    }

    public FastStringBuffer append(Object o) {
        _b.append(o);
        return this;
    }

    public FastStringBuffer append(char c) {
        _b.append(c);
        return this;
    }

    public String toString() {
        return _b.toString();
    }
}
