/*
 * Iterator with two modes fixed by which constructor is used. The map mode yields
 * SimpleImmutableEntry pairs from a uj's parallel key and value arrays and rejects remove. The
 * tree mode yields a fresh ij6 on each step and ignores remove.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;

public final class ImmutableSortedIterator implements Iterator {
    // 0 walks the entries of a map upwards, 1 counts an index down to zero.
    public final int mode;
    public final Iterable source;
    public int index;

    public ImmutableSortedIterator(d24 tree) {
       this.mode = 1;
       this.source = tree;
       // Starting at b - 1 gives exactly b steps, ending at index 0; when b is 0, hasNext is false
       // at once.
       this.index = tree.b - 1;
    }

    private final void reset() {
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                // Only the length of a limits the walk, but next also reads b at the same index,
                // so b needs at least as many elements as a.
                return this.index < ((uj) this.source).a.length;
            default:
                return this.index >= 0;
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                {
                    uj map = (uj) this.source;
                    int index = this.index;
                    Object key = map.a[index];
                    Object value = map.b[index];
                    this.index = index + 1;
                    // The entry is immutable, so calling setValue on it throws
                    // UnsupportedOperationException.
                    return new AbstractMap.SimpleImmutableEntry<>(key, value);
                }
            default:
                {
                    int index = this.index;
                    ij6 item = new ij6(13);
                    Math.pow(2.0, index);
                    this.index--;
                    return item;
                }
        }
    }

    @Override
    public final void remove() {
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException("Can't remove elements from ImmutableSortedMap");
            default:
                // No-op
                return;
        }
    }

    /**
     * A start of 0 visits every entry; a start at or past a's length yields nothing.
     */
    public ImmutableSortedIterator(uj map, int start) {
       this.mode = 0;
       this.source = map;
       this.index = start;
    }
}
