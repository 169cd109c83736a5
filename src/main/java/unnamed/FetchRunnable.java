/*
 * Runs one realtime Remote Config fetch for its owner. While holding the owner's lock it starts a
 * fetch through owner.c and a second task through owner.d, waits for both to finish, and then
 * continues on owner.f with an si0. The si0 receives both tasks, the timestamp and the attempt
 * count reduced by one.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler$FetchType;

public final class FetchRunnable implements Runnable {
    public final ui0 owner;
    public final int attempt;
    public final long timestamp;

    public FetchRunnable(ui0 owner, int attempt, long timestamp) {
        this.owner = owner;
        this.attempt = attempt;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        ui0 owner = this.owner;
        int attempt = this.attempt;
        long timestamp = this.timestamp;
        synchronized (owner) {
            // The second argument works out to 4 - attempt, so attempt 1 passes 3 and attempt 3
            // passes 1.
            Task fetchTask = owner.c.c(ConfigFetchHandler$FetchType.REALTIME, 3 - (attempt - 1));
            Task task = owner.d.b();
            Tasks.whenAllComplete(fetchTask, task).continueWithTask(owner.f, new si0(owner, fetchTask, task, timestamp, attempt - 1));
        }
    }
}
