/*
 * Routes runnables to an executor chosen by mode, which each constructor fixes. Modes 0 and 3
 * resolve their executor from a pool on the first execute and cache it in delegate under the
 * instance lock, so later calls reuse it. Mode 1 uses AsyncTask's thread pool behind a four-permit
 * semaphore and runs work on the caller's thread when no permit is free or the pool rejects it.
 * Mode 2 wraps each runnable in a TaskRunnable3 before queuing it on the supplied executor.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.Semaphore;

public final class PooledExecutor implements Executor {
    /**
     * The mode values are 0 for a ResourcePool, 1 for the semaphore-limited AsyncTask pool, 2 for
     * a wrapping executor, and 3 for an ExecutorSource (the default branch).
     */
    public final int mode;

    /**
     * The pool, semaphore or owner used by the mode; its type depends on mode.
     */
    public final Object resource;
    /**
     * In modes 0 and 3 this starts null and is set inside synchronized(this) on the first execute.
     */
    public Executor delegate;

    public PooledExecutor() {
        this.mode = 1;
        this.delegate = AsyncTask.THREAD_POOL_EXECUTOR;
        // Four permits; each hand-off to the shared pool first takes one.
        this.resource = new Semaphore(4);
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0: {
                Executor executor;
                // The lock lets concurrent first calls resolve the pool only once, while the
                // runnable itself executes outside the lock.
                synchronized (this) {
                    executor = this.delegate;
                    if (executor == null) {
                        ResourcePool pool = (ResourcePool) this.resource;
                        PooledResource handle = pool.resource;
                        executor = (Executor) ResourceHolder.get(handle);
                        // A null from the pool fails here before it can be cached.
                        Checks.checkNotNullFormatted(executor, "%s.getObject()", this.delegate);
                        this.delegate = executor;
                    }
                }
                executor.execute(runnable);
                break;
            }
            case 1: {
                // Runs on the shared pool while a permit is free, otherwise inline.
                Semaphore semaphore = (Semaphore) this.resource;
                if (semaphore.tryAcquire()) {
                    try {
                        Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
                        ViewFocusTask task = new ViewFocusTask(26, this, runnable);
                        executor.execute(task);
                    } catch (RejectedExecutionException e) {
                        runnable.run();
                    }
                } else {
                    runnable.run();
                }
                break;
            }
            case 2: {
                CacheOwner owner = (CacheOwner) this.resource;
                // Each runnable is wrapped with the owner, code 25 and a false flag before it
                // reaches the queue.
                TaskRunnable3 prioritizedTask = new TaskRunnable3(owner, 25, runnable, false);
                com.google.common.util.concurrent.q queue = (com.google.common.util.concurrent.q) this.delegate;
                queue.execute(prioritizedTask);
                break;
            }
            default: {
                Executor executor;
                synchronized (this) {
                    executor = this.delegate;
                    if (executor == null) {
                        ExecutorSource pool = (ExecutorSource) this.resource;
                        Object value = pool.getObject();
                        executor = (Executor) value;
                        Checks.checkNotNullFormatted(executor, "%s.getObject()", this.delegate);
                        this.delegate = executor;
                    }
                }
                executor.execute(runnable);
                break;
            }
        }
    }

    public PooledExecutor(ExecutorSource pool) {
        this.mode = 3;
        // A null pool is rejected at construction rather than on the first execute.
        Checks.checkNotNull(pool, "executorPool");
        this.resource = pool;
    }

    public PooledExecutor(CacheOwner delegate, com.google.common.util.concurrent.q executor) {
        this.mode = 2;
        this.resource = delegate;
        this.delegate = executor;
    }

    public PooledExecutor(ResourcePool pool) {
        this.mode = 0;
        Checks.checkNotNull(pool, "executorPool");
        this.resource = pool;
    }
}
