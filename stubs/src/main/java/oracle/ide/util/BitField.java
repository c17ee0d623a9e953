// Stand-in for the IDE host: oracle.ide.util.BitField, bit mask helpers
package oracle.ide.util;

public class BitField {
    /** The value with the bits of mask cleared. */
    public static int unset(int value, int mask) {
        return value & ~mask;
    }
}
