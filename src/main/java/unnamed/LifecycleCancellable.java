/*
 * Ties a back-pressed callback to a lifecycle. The constructor subscribes to the lifecycle, and
 * ON_START registers the callback with backDispatcher, keeping the returned handle. ON_STOP
 * cancels that handle, and ON_DESTROY or an explicit cancel unsubscribes, detaches from the
 * callback and drops the handle.
 */
package unnamed;

import androidx.lifecycle.Lifecycle$Event;

public final class LifecycleCancellable implements LifecycleEventListener, LifecycleCallback {
    public final androidx.activity.b backDispatcher;
    public final BackPressedCallback callback;
    public OnBackCancellable currentCancellable;
    public final ObservedLifecycle lifecycle;

    public LifecycleCancellable(androidx.activity.b dispatcher, ObservedLifecycle lifecycle, BackPressedCallback onBackPressedCallback) {
        this.backDispatcher = dispatcher;
        this.lifecycle = lifecycle;
        this.callback = onBackPressedCallback;
        // Subscribing in the constructor means lifecycle events can reach onStateChanged as soon
        // as the object exists.
        lifecycle.addObserver(this);
    }

    @Override
    public final void cancel() {
        this.lifecycle.removeObserver(this);
        // Removing this from the callback and then cancelling the current handle undoes both
        // links. Clearing the field afterwards makes a second cancel call do no dispatcher work.
        this.callback.removeCancellable(this);
        OnBackCancellable onBackCancellable = this.currentCancellable;
        if (onBackCancellable != null) {
            onBackCancellable.cancel();
        }
        this.currentCancellable = null;
    }

    @Override
    public final void onStateChanged(HostActivity hostActivity, Lifecycle$Event event) {
        if (event == Lifecycle$Event.ON_START) {
            // Each ON_START replaces the stored handle with the one returned by backDispatcher.b.
            this.currentCancellable = this.backDispatcher.b(this.callback);
        } else if (event == Lifecycle$Event.ON_STOP) {
            OnBackCancellable onBackCancellable = this.currentCancellable;
            // ON_STOP cancels the handle but keeps the reference, so a later cancel() calls cancel
            // on it again.
            if (onBackCancellable != null) {
                onBackCancellable.cancel();
            }
        } else if (event == Lifecycle$Event.ON_DESTROY) {
            cancel();
        }
    }
}
