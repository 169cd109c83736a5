/*
 * Completes a TaskCompletionSource once an operation reports back. A failure becomes the task's
 * exception, and success sets the preset result, in some cases only after a background job has
 * been given up to two seconds to finish. The try-set calls leave an already completed task
 * untouched rather than throwing.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class TaskCompletionCallback implements CompletionListener {

    public final BackgroundJob job;
    public final TaskCompletionSource taskCompletionSource;
    public final boolean awaitJob;
    public final TaskOutcome result;

    public TaskCompletionCallback(BackgroundJob job, TaskCompletionSource taskCompletionSource, boolean awaitJob, TaskOutcome result) {
        this.job = job;
        this.taskCompletionSource = taskCompletionSource;
        this.awaitJob = awaitJob;
        this.result = result;
    }

    @Override
    public final void onComplete(Exception e) {

        TaskCompletionSource taskCompletionSource = this.taskCompletionSource;
        if (e != null) {
            taskCompletionSource.trySetException(e);
            return;
        }
        if (this.awaitJob) {
            CountDownLatch countDownLatch = new CountDownLatch(1);
            // The latch goes to the new thread; the wait below ends when the latch reaches zero or
            // the time runs out.
            new Thread(new TaskRunnable(19, this.job, countDownLatch)).start();

            final ExecutorService executorService = SharedExecutors.DEFAULT;
            // wait up to two seconds without giving up on interrupts, then restore the interrupt flag
            boolean interrupted = false;
            try {
                long deadline = System.nanoTime() + 2000000000L;
                long remaining = 2000000000L;
                while (true) {
                    try {
                        // A timeout is treated like completion: the loop breaks either way and the
                        // result is still set. After an interrupt, await resumes with the
                        // remaining time, e.g. an interrupt at 0.5 s leaves about 1.5 s more.
                        countDownLatch.await(remaining, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException ignored) {
                        remaining = deadline - System.nanoTime();
                        interrupted = true;
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        taskCompletionSource.trySetResult(this.result);
    }
}
