/*
 * Presents one group of a GroupTable as an Iterable. It stores the table, the group's index and
 * the table's modification count at creation, and iterator checks that count before reading, so a
 * table changed since then is not walked.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayIterable implements Iterable, MappedMarker {

    public final int expectedModCount;

    public final int startIndex;

    public final GroupTable arrayList;

    public ArrayIterable(GroupTable arrayList, int startIndex, int previousIndex) {
        this.arrayList = arrayList;
        this.startIndex = startIndex;
        this.expectedModCount = previousIndex;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof ArrayIterable) && startIndex == ((ArrayIterable) obj).startIndex && expectedModCount == ((ArrayIterable) obj).expectedModCount && arrayList == ((ArrayIterable) obj).arrayList;
    }

    public final int hashCode() {
        // Only the table and the start index are mixed in; objects that equals treats as equal
        // always share both, so the hash contract holds.
        return this.arrayList.hashCode() * 31 + startIndex;
    }

    @Override
    public final Iterator iterator() {
        var table = arrayList;
        if (table.modCount != expectedModCount) {
            GroupTableChecks.throwConcurrentModification();
        }
        int index = startIndex;
        table.validateRead(index);
        // Each group takes five ints, and slot 3 holds a span relative to the group. For
        // startIndex 2 with groups[13] equal to 4, iteration starts at index 3 with an end bound
        // of 6.
        return new GroupIterator(table, index + 1, table.groups[index * 5 + 3] + index);
    }
}
