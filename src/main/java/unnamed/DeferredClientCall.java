/*
 * A forwarding call whose real client call is supplied later through a one-element array shared
 * with its creator. Until slot 0 is filled, opening is deferred to a success listener on the task,
 * which runs on the Firestore queue's executor. After that, the base class handles opening.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class DeferredClientCall extends ForwardingCall {
    public final ClientCallHandle[] clients;
    public final GrpcCallProvider owner;
    public final Task task;

    public DeferredClientCall(GrpcCallProvider provider, ClientCallHandle[] calls, Task task) {
        this.owner = provider;
        this.clients = calls;
        this.task = task;
    }

    @Override
    public final void ensureOpen() {
        // The slot is still empty, so nothing is opened now. A listener is registered to run once
        // the task succeeds.
        if (this.clients[0] == null) {
            FirestoreExecutor firestoreExecutor = this.owner.queue.executor;
            TaskCallbacks callback = new TaskCallbacks(13);
            this.task.addOnSuccessListener(firestoreExecutor, callback);
        } else {
            super.ensureOpen();
        }
    }

    @Override
    public final ClientCallHandle getCall() {
        ClientCallHandle[] calls = this.clients;
        // Throws if the call is used before the slot is filled, rather than returning null.
        ArgumentChecker.checkState(calls[0] != null, "ClientCall used before onOpen() callback");
        return calls[0];
    }
}
