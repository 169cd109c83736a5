/*
 * Keeps the latest state in a volatile field, next to a list of callbacks. setState ignores
 * repeats and any change once SHUTDOWN is reached, and on a real change swaps out the pending
 * list.
 */
package unnamed;

import com.google.android.libraries.places.internal.zzbyn;

import java.util.ArrayList;

// Holds a connectivity state and the callbacks pending on its next change.
public final class StateTracker {
    public volatile zzbyn state;
    public ArrayList pendingCallbacks;

    public StateTracker() {
        state = zzbyn.IDLE;
        pendingCallbacks = new ArrayList();
    }

    public final void setState(zzbyn newState) {
        Preconditions.checkNotNull(newState, "newState");
        // SHUTDOWN is terminal: once it is set, no later call changes state. Setting the current
        // value again does nothing.
        if (state == newState || state == zzbyn.SHUTDOWN) {
            return;
        }
        state = newState;
        if (pendingCallbacks.isEmpty()) {
            return;
        }
        // The list is replaced before the throw, so the callbacks are detached from the tracker
        // and handed to StatusExceptions.create.
        ArrayList callbacks = pendingCallbacks;
        pendingCallbacks = new ArrayList();
        if (callbacks.size() > 0) {
            throw StatusExceptions.create(0, callbacks);
        }
    }
}
