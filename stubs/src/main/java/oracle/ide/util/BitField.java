// Stand-in for the IDE host: type oracle.ide.util.BitField, members the project calls only.
package oracle.ide.util;

public class BitField {
    public static int unset(int a0, int a1) { throw new UnsupportedOperationException(); }
}
