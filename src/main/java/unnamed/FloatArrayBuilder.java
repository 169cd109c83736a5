/*
 * Growable float buffer: data is the backing array and size the count in use, which getSize and
 * toArray report.
 */
package unnamed;

import java.util.Arrays;

public final class FloatArrayBuilder extends FloatBuilderBase {
    public float[] data;
    public int size;

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final void ensureCapacity(int i) {
        float[] current = this.data;
        if (current.length < i) {
            int length = current.length * 2;
            if (i < length) {
                i = length;
            }
            float[] copyOf = Arrays.copyOf(current, i);
            this.data = copyOf;
        }
    }

    @Override
    public final Object toArray() {
        // Returns a fresh array trimmed to size, so later writes to data do not affect it.
        return Arrays.copyOf(this.data, this.size);
    }
}
