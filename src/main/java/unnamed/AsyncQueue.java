/*
 * Runs work on one executor and hands back Google Play services Tasks. It also schedules delayed
 * work and shuts down on fatal errors. submit and enqueueAndForget push callables through the
 * shared FirestoreExecutor. schedule places delayed runnables on the thread pool that executor
 * wraps and records each one in delayedTasks. After panic stops that pool, submit only logs a
 * warning. verifyOnQueueThread compares the calling thread with the thread held by the executor.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.util.AsyncQueue$TimerId;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class AsyncQueue {

    /**
     * Timer ids listed here have their delay forced to zero in schedule.
     */
    public final ArrayList skippedTimerIds = new ArrayList();

    public final ArrayList delayedTasks = new ArrayList();
    public final FirestoreExecutor executor = new FirestoreExecutor(this);

    public final <TResult> Task<TResult> submit(Callable<TResult> callable) {
        FirestoreExecutor executor = this.executor;
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        try {
            executor.execute(new DispatchingRunnable(11, source, callable));
        } catch (RejectedExecutionException e) {
            FirestoreLog.warn(AsyncQueue.class.getSimpleName(), "Refused to enqueue task after panic");
        }
        return source.getTask();
    }

    public final void enqueueAndForget(final Runnable task) {
        // The resulting Task is dropped, so callers get no completion or error signal.
        submit(new RunnableCallable(task, 0));
    }

    public final Builder schedule(final AsyncQueue$TimerId id, long delayMillis, final Runnable task) {
        // Skipped timers still go through the pool and delayedTasks, just with no delay.
        if (skippedTimerIds.contains(id)) {
            delayMillis = 0L;
        }

        System.currentTimeMillis();

        Builder deadLine = new Builder(this, task);

        FirestoreExecutor executor = this.executor;

        FragmentPostRunnable runnable = new FragmentPostRunnable(deadLine, 11);

        TimeUnit units = TimeUnit.MILLISECONDS;

        ScheduledFuture<?> future;
        synchronized (executor) {
            future = ((ThreadPoolWrapper) executor.executor).schedule(runnable, delayMillis, units);
        }

        deadLine.future = future;

        delayedTasks.add(deadLine);

        return deadLine;
    }

    public final void panic(Throwable th) {
        ((ThreadPoolWrapper) executor.executor).shutdownNow();

        new Handler(Looper.getMainLooper()).post(new FragmentPostRunnable(th, 10));
    }

    public final void verifyOnQueueThread() {
        Thread currentThread = Thread.currentThread();

        FirestoreExecutor executorService = this.executor;

        Thread expected = (Thread) executorService.queue;

        if (expected != currentThread) {
            String expectedName = expected.getName();

            long expectedId = ((Thread) executorService.queue).getId();
            ArgumentChecker.fail("We are running on the wrong thread. Expected to be on the AsyncQueue thread %s/%d but was %s/%d", expectedName, Long.valueOf(expectedId), currentThread.getName(), Long.valueOf(currentThread.getId()));
            throw null;
        }
    }
}
