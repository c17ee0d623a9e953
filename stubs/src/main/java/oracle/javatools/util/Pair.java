// Stand-in for an outside library of the IDE: oracle.javatools.util.Pair, two values, ordered by the first.
package oracle.javatools.util;

public class Pair<A, B> implements Comparable {
    public A first;
    public B second;

    public Pair() {
    }
    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }
    public Pair(Pair<A, B> other) {
        this(other.first, other.second);
    }
    public int compareTo(Object o) {
        return String.valueOf(first).compareTo(String.valueOf(((Pair) o).first));
    }
}
