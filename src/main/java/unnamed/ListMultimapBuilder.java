/*
 * Collects key–value pairs through the inherited d call and turns them into an
 * ImmutableListMultimap. d returns this builder so calls can be chained; putValue performs the
 * same insertion but returns nothing.
 */
package unnamed;

import com.google.common.collect.ImmutableListMultimap;

import java.util.Map;

public final class ListMultimapBuilder extends com.google.common.collect.g0 {
    @Override
    public final com.google.common.collect.g0 d(Object key, Object value) {
        super.d(key, value);
        return this;
    }

    public final ImmutableListMultimap build() {
        Map map = this.a;
        // With a null map there is nothing to read, so build returns the empty multimap instead of
        // calling entrySet.
        if (map == null) {
            return ImmutableListMultimap.of();
        }
        return ImmutableListMultimap.fromMapBuilderEntries(map.entrySet(), null);
    }

    public final void putValue(Object key, Object value) {
        super.d(key, value);
    }

    public ListMultimapBuilder() {}

    public ListMultimapBuilder(int expectedKeys) {
        super(expectedKeys);
    }
}
