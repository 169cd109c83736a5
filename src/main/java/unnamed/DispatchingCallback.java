/*
 * One class serves as several callbacks, and what owner and index mean depends on which interface
 * method runs. As a view command, it passes index to a side-sheet behavior. As a task
 * continuation, it resolves an auth token only while index still equals the provider's token
 * counter. As a supplier, it rejects a queued batch by index and recomputes overlays for that
 * batch's keys. Each method casts owner to its own type, so an instance may only be used through
 * the method that matches its owner.
 */
package unnamed;

import android.view.View;

import com.valrilor.autolist.filters.FilterSectionView;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.sidesheet.SideSheetBehavior;

public final class DispatchingCallback implements Continuation, ValueSupplier, FilterSectionView.ClearMakeModelListener, ViewCommand {
    public final int index;
    public final Object owner;

    public DispatchingCallback(Object obj, int i) {
        this.index = i;
        this.owner = obj;
    }

    @Override
    public final boolean onClick(View view) {
        SideSheetBehavior behavior = (SideSheetBehavior) this.owner;
        int i = SideSheetBehavior.x;
        // Calls w with the stored index; returning true reports the click as handled.
        behavior.w(this.index);
        return true;
    }

    @Override
    public final Object then(Task task) {
        Task forException;
        AuthCredentialsProvider provider = (AuthCredentialsProvider) this.owner;
        int i = this.index;
        // Locking the provider makes the counter check and the choice of result one step with
        // respect to other code synchronized on it.
        synchronized (provider) {
            // A counter that moved on means the token changed after this request began. The result
            // is dropped and a fresh getToken task is returned instead; for example, index 3 with
            // counter 4 retries.
            if (i != provider.tokenCounter) {
                LogUtil.debug("FirebaseAuthCredentialsProvider", "getToken aborted due to token change");
                forException = provider.getToken();
            } else if (task.isSuccessful()) {
                String str = ((TokenResult) task.getResult()).token;
                forException = Tasks.forResult(str);
            } else {
                // On failure, the task's exception is passed on unchanged in a failed task.
                forException = Tasks.forException(task.getException());
            }
        }
        return forException;
    }

    @Override
    public final Object get() {
        StoreContext context = (StoreContext) this.owner;
        Batch removeTarget = ((StreamSink) context.queue).removeTarget(this.index);
        // A null from removeTarget means no batch exists at that index, which fails this state
        // check and throws.
        ArgumentChecker.checkState(removeTarget != null, "Attempt to reject nonexistent batch!");
        ((StreamSink) context.queue).onTargetAdded(removeTarget);
        ((StreamSink) context.queue).close();
        ((OverlayCache) context.cache).removeForBatch(this.index);
        ((DocumentStore) context.documents).saveOverlays(((OverlayCalculator) ((DocumentStore) context.documents).calculator).calculate(removeTarget.getKeys()));
        // Documents are read after the new overlays are saved, so the result reflects the
        // rejection.
        return ((DocumentStore) context.documents).getDocuments(removeTarget.getKeys());
    }
}
