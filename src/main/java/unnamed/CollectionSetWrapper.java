/*
 * Presents any Collection as a Set by returning it from delegate for forwarding. equals and
 * hashCode go to com.google.common.collect.n0 rather than to the collection itself.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public final class CollectionSetWrapper extends CollectionForwarder implements Set {
    public final Collection collection;

    public CollectionSetWrapper(Collection collection) {
        this.collection = collection;
    }

    public final boolean equals(Object o) {
        return (com.google.common.collect.n0.b(this, o));
    }

    public final int hashCode() {
        return (com.google.common.collect.n0.c(this));
    }

    public final Collection delegate() {
        return (this.collection);
    }
}
