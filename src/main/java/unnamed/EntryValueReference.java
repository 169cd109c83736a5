/*
 * Value holder for a map entry that can be read, cleared, or copied onto a reference queue.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public interface EntryValueReference {

    Object get();

    InternalMapEntry getEntry();

    EntryValueReference copyFor(ReferenceQueue referenceQueue, WeakValueEntry value);

    void clear();

}
