/*
 * Keeps documents in two structures: a key-to-document map for lookup and a sorted set that fixes
 * iteration order. removeKey never alters the final fields; it builds a new DocumentSet from both
 * structures with the document removed. Both structures must therefore hold the same documents.
 * Equality, hashing and printing all walk the sorted set in order.
 */
package unnamed;

import com.google.firebase.firestore.model.a;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

/**
 * An immutable set of documents, indexed by key and kept in the order of a comparator.
 */
public final class DocumentSet implements Iterable {

    /**
     * Looks documents up by key; equals uses its size as the size of the set.
     */
    public final ImmutableSortedMap keyIndex;
    /**
     * Orders the documents; iteration, equals, hashCode and toString all read this set.
     */
    public final ImmutableSortedSet sortedDocs;

    public DocumentSet(ImmutableSortedMap keyIndex, ImmutableSortedSet sortedDocs) {
        this.keyIndex = keyIndex;
        this.sortedDocs = sortedDocs;
    }

    public static DocumentSet emptySet(Comparator comparator) {
        return new DocumentSet(
                EmptyDocumentMap.INSTANCE,
                new ImmutableSortedSet(Collections.emptyList(), new DocumentComparator(comparator, 0)));
    }

    public final DocumentSet removeKey(DocumentKey key) {
        ImmutableSortedMap index = this.keyIndex;
        a document = (a) index.get(key);
        // An absent key returns this same instance, so removing a missing key allocates nothing.
        if (document == null) {
            return this;
        }
        // The sorted set is ordered by the comparator rather than keyed, so the document found by
        // key is what gets removed from it.
        return new DocumentSet(index.remove(key), this.sortedDocs.remove(document));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DocumentSet.class != obj.getClass()) {
            return false;
        }
        DocumentSet documentSet = (DocumentSet) obj;
        // Equal sizes let the loop drive both iterators from this set's hasNext alone without the
        // other running out first.
        if (this.keyIndex.size() != documentSet.keyIndex.size()) {
            return false;
        }
        Iterator it = this.sortedDocs.iterator();
        Iterator it2 = documentSet.sortedDocs.iterator();
        while (((Iterator) ((SortedSetIterator) it).delegate).hasNext()) {
            // Documents are compared pairwise in sorted order, so sets holding the same documents
            // in different orders compare unequal.
            if (!((a) it.next()).equals((a) it2.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        Iterator it = this.sortedDocs.iterator();
        while (((Iterator) ((SortedSetIterator) it).delegate).hasNext()) {
            a document = (a) it.next();
            // Each step computes hash = (hash*31 + hash of a.a)*31 + hash of e. Starting from
            // zero, one document with hashes 5 and 7 gives (0+5)*31+7 = 162; an empty set gives 0.
            hash = document.e.hashCode() + ((document.a.a.hashCode() + (hash * 31)) * 31);
        }
        return hash;
    }

    @Override
    public final Iterator iterator() {
        return this.sortedDocs.iterator();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        boolean first = true;
        Iterator it = this.sortedDocs.iterator();
        while (((Iterator) ((SortedSetIterator) it).delegate).hasNext()) {
            a document = (a) it.next();
            // The flag skips the separator before the first element, so three documents print as
            // [d1, d2, d3] and an empty set prints as [].
            if (first) {
                first = false;
            } else {
                sb.append(", ");
            }
            sb.append(document);
        }
        sb.append("]");
        return sb.toString();
    }
}
