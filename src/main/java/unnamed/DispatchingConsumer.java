/*
 * Applies one accepted value using two captured objects, with the action chosen by kind. Kind 0
 * wraps a network status and the first object, an observer, into a task and enqueues it on the
 * second object, a queue. Every other kind treats the value as a cursor row, decodes it into an
 * index entry and memoizes it in the first object, an index manager. Saved progress for that row
 * comes from the second object, a map.
 */
package unnamed;

import android.database.Cursor;

import com.google.firebase.firestore.remote.ConnectivityMonitor;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.HashMap;

public final class DispatchingConsumer implements ValueConsumer
{
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchingConsumer(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    
    public final void accept(final Object o) {
        final int kind = this.kind;
        final Object second = this.second;
        final Object first = this.first;
        switch (kind) {
            default: {
                final IndexManager indexManager = (IndexManager)first;
                final HashMap hashMap = (HashMap)second;
                final Cursor cursor = (Cursor)o;
                try {
                    // Columns are read by position: column 0 is the index id, column 1 a string,
                    // and column 2 the encoded segments blob.
                    final int indexId = cursor.getInt(0);
                    final String string = cursor.getString(1);
                    final IndexSerializer serializer = indexManager.serializer;
                    final ByteData blob = ByteData.copyFrom(cursor.getBlob(2));
                    serializer.getClass();
                    // The map is keyed by index id, and the int is boxed to match those keys. An
                    // id with no saved entry gets the initial progress.
                    indexManager.memoizeIndex(new IndexEntry(indexId, string, IndexSerializer.decodeSegments(blob), hashMap.containsKey(indexId) ? (IndexProgress)hashMap.get(indexId) : IndexEntry.INITIAL_PROGRESS));
                }
                catch (final InvalidProtocolBufferException ex) {
                    // A blob that fails to decode stops this row, so no partly built index is
                    // memoized.
                    ArgumentChecker.fail("Failed to decode index: " + ex);
                    throw null;
                }
                break;
            }
            case 0 : {
                ((TaskQueue)second).enqueue(new ViewFocusTask(18, (NetworkStatusObserver)first, (ConnectivityMonitor.NetworkStatus)o));
            }
        }
    }
}
