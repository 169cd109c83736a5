/*
 * An Executor with two modes fixed by the constructor. With an AsyncQueue (variant 0), it hands
 * tasks to a ThreadPoolWrapper whose worker is a single daemon thread named "FirestoreWorker".
 * With a plain Executor (variant 1), it wraps each task in a DispatchRunnable and keeps it in an
 * ArrayDeque, submitting only when no task is current. The queue and current fields are read and
 * written under the instance lock in both paths.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class FirestoreExecutor implements Executor {
    public final int variant;
    public final Executor executor;
    /**
     * Holds the AsyncQueue in variant 0 and the task last taken from the queue in variant 1; null
     * there means nothing is in flight.
     */
    public Object current;
    // Holds the worker thread in variant 0 and the pending task queue in variant 1.
    public final Object queue;

    public FirestoreExecutor(AsyncQueue asyncQueue) {
        this.variant = 0;
        WorkerRunnable workerRunnable = new WorkerRunnable(this);
        this.queue = Executors.defaultThreadFactory().newThread(workerRunnable);
        ((Thread) this.queue).setName("FirestoreWorker");
        ((Thread) this.queue).setDaemon(true);
        ((Thread) this.queue).setUncaughtExceptionHandler(new ExceptionHandler(this));
        this.executor = new ThreadPoolWrapper(this, workerRunnable);
        ((ThreadPoolExecutor) this.executor).setKeepAliveTime(3L, TimeUnit.SECONDS);
        this.current = asyncQueue;
    }

    public synchronized void runNext() {
        // An empty deque yields null, which clears current so the next execute call submits its
        // task directly.
        Runnable next = (Runnable) ((ArrayDeque) this.queue).poll();
        this.current = next;
        if (next != null) {
            this.executor.execute(next);
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.variant) {
            case 0:
                synchronized (this) {
                    ((ThreadPoolWrapper) this.executor).execute(runnable);
                }
                return;
            default:
                synchronized (this) {
                    ((ArrayDeque) this.queue).offer(new DispatchRunnable(15, this, runnable));
                    // A task offered while another is current waits in the deque instead of being
                    // handed to the executor.
                    if (this.current == null) {
                        runNext();
                    }
                }
                return;
        }
    }

    public FirestoreExecutor(Executor executor) {
        this.variant = 1;
        this.queue = new ArrayDeque();
        this.executor = executor;
    }
}
