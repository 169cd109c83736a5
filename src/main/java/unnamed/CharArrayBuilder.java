/*
 * Collects chars in a growable buffer whose first length slots hold the content. build returns a
 * copy trimmed to length, and ensureCapacity grows the buffer before a write would pass its end.
 */
package unnamed;

import java.util.Arrays;

public final class CharArrayBuilder extends FloatBuilderBase
{
    public char[] buffer;
    public int length;
    
    @Override
    public final Object build() {
        return Arrays.copyOf(this.buffer, this.length);
    }
    
    @Override
    public final void ensureCapacity(final int n) {
        final char[] buffer = this.buffer;
        if (buffer.length < n) {
            final int length = this.buffer.length;
            int n2 = length;
            // Growth at least doubles the buffer, and a larger request is taken as it is. With a
            // buffer of 8, n=10 gives 16 and n=20 gives 20.
            if (n < length * 2) {
                n2 = length * 2;
            }
            else {
                n2 = n;
            }
            this.buffer = Arrays.copyOf(buffer, n2);
        }
    }
    
    @Override
    public final int size() {
        return this.length;
    }
}
