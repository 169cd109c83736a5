/*
 * Removable iterator over the destinations stored in a graph's sparse array, walking its values by
 * position. next sets a flag that allows exactly one remove. remove detaches the destination from
 * its parent, marks its slot as deleted and flags the array for later compaction instead of
 * shifting it. The graph's node array is the shared state, so the iterator reads positions through
 * it on every call.
 */
package unnamed;

import java.util.Iterator;

public final class SparseArrayIterator implements Iterator, MutableIteratorMarker {
    public boolean canRemove;
    public final DestinationGraph graph;
    public int index;

    public SparseArrayIterator(DestinationGraph graph) {
        this.graph = graph;
        // Starting at -1 lets the first next() pre-increment to position 0.
        this.index = -1;
    }

    @Override
    public final boolean hasNext() {
        return this.index + 1 < ((SparseObjectArray) this.graph.nodes).size();
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            this.canRemove = true;
            return (Destination) ((SparseObjectArray) this.graph.nodes).valueAt(++this.index);
        }
        ExceptionThrower.throwNoSuchElement0();
        return null;
    }

    @Override
    public final void remove() {
        if (this.canRemove) {
            SparseObjectArray nodes = (SparseObjectArray) this.graph.nodes;
            ((Destination) nodes.valueAt(this.index)).parent = null;
            int i = this.index;
            Object[] objArr = nodes.values;
            Object obj = objArr[i];
            Object obj2 = SparseArrayConstants.DELETED;
            // The slot is replaced by the shared DELETED marker, and the garbage flag defers
            // compaction. A slot that already holds the marker is left as is.
            if (obj != obj2) {
                objArr[i] = obj2;
                nodes.garbage = true;
            }
            // Stepping back makes the next call to next() read this position again. Resetting the
            // flag makes a second remove without a next() fail.
            this.index--;
            this.canRemove = false;
            return;
        }
        CoroutineErrors.throwIllegalState("You must call next() before you can remove an element");
    }
}
