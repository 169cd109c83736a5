package unnamed;

import java.util.Arrays;

public final class LongListBuilder extends FloatBuilderBase {
    public long[] values;
    public int size;

    @Override
    public final Object build() {
        long[] rawData;

        /**
         * Create a new array of size {@link #size} with contents from {@link #values}, which has a
         * greater or equal size, and return it.
         *
         * @return A new long[] array containing contents from {@link #values} of size {@link #size}.
         */
        int size = this.size;
        // Copies only the first `size` entries. Later changes to the builder do not affect the
        // returned array.
        long[] storage = this.values;
        rawData = Arrays.copyOf(storage, size);
        LongArrayHolder wrapper = new LongArrayHolder(rawData);

        return wrapper;
    }

    @Override
    public final void ensureCapacity(int capacity) {
        long[] values = this.values;
        // Grows to twice the current length, or to `capacity` if doubling falls short. Example:
        // length 8 asked for 10 gives 16; asked for 20 gives 20. Length 0 always takes `capacity`.
        boolean capacityIsTooSmall = values.length < capacity;
        if (capacityIsTooSmall) {
            /**
             * The new desired capacity.
             */
            int newSize;

            final boolean preferExponentialGrowth = capacity < (values.length * 2);
            if (preferExponentialGrowth) {
                newSize = values.length * 2;
            } else {
                newSize = capacity;
            }

            this.values = Arrays.copyOf(values, newSize);
        }
    }

    @Override
    public final int size() {
        return size;
    }
}
