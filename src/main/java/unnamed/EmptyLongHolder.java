/*
 * Holds a shared zero-length long array; the static block also builds an empty LongCollection.
 */
package unnamed;

public abstract class EmptyLongHolder {
    public static final long[] EMPTY_LONGS;

    static {
        LongCollection collection = new LongCollection(0);
        EMPTY_LONGS = new long[0];
    }
}
