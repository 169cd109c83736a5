/*
 * A Set view over an IndexedBackingMap chosen by an int, built on IndexedCollectionView; equals
 * and hashCode pass this view to static helpers in com.google.common.collect.n0.
 */
package unnamed;

import java.util.Set;

public final class ImmutableSetView extends IndexedCollectionView implements Set {
    @Override // java.util.Set, java.util.Collection
    public final boolean equals(Object obj) {
        return com.google.common.collect.n0.b(this, obj);
    }

    @Override // java.util.Set, java.util.Collection
    public final int hashCode() {
        return com.google.common.collect.n0.c(this);
    }

    public ImmutableSetView(IndexedBackingMap backingMap, int i) {
        super(backingMap, i);
    }
}
