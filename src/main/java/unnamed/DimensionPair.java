/*
 * Packs two 32-bit ints into one long, compares by the packed bits, and prints them as "first x
 * second".
 */
package unnamed;

public final class DimensionPair
{
    public final long packed;
    
    public DimensionPair(final long packed) {
        this.packed = packed;
    }
    
    public static final boolean areEqual(final long n, final long n2) {
        return n == n2;
    }
    
    // The high 32 bits hold the first dimension, the low 32 bits the second.
    public static String format(final long n) {
        // Each half is cast back to int, so signs survive. For example, 0x0000000300000004 formats
        // as "3 x 4", and a high half of 0xFFFFFFFF prints as -1.
        return (int)(n >> 32) + " x " + (int)(n & 0xFFFFFFFFL);
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o instanceof DimensionPair && this.packed == ((DimensionPair)o).packed;
    }
    
    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }
    
    @Override
    public final String toString() {
        return format(this.packed);
    }
}
