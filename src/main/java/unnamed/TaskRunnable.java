/*
 * A Runnable whose behaviour is chosen by an int kind, with payload holding that kind's companion
 * object: a sink writer, an operation tracker, or a context attached around the work. Subclasses
 * supply the four abstract bodies, and each run calls exactly one of them. The static
 * cancelWorkRecursively cancels a work item and all its transitive dependents in the work
 * database, then interrupts the root's worker and tells each scheduler.
 */
package unnamed;

import androidx.work.WorkInfo$State;
import androidx.work.impl.WorkDatabase;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public abstract class TaskRunnable implements Runnable {
    public final Object payload;
    public final int kind;

    /**
     * The no-argument form is kind 1, reporting into a fresh OperationTracker.
     */
    public TaskRunnable() {
        this.kind = 1;
        this.payload = new OperationTracker();
    }

    public static void cancelWorkRecursively(WorkManagerHandle workManagerImpl, String externalDependencyId) {
        WorkDatabase workDatabase = workManagerImpl.workDatabase;
        WorkSpecStore workSpecDao = workDatabase.workSpecDao();
        DependencyStore dependencyDao = workDatabase.dependencyDao();
        LinkedList linkedList = new LinkedList();
        linkedList.add(externalDependencyId);
        // Breadth-first walk over dependent work ids; a work already SUCCEEDED or FAILED keeps its
        // state but its dependents are still visited, and an id reachable by two paths is
        // processed once per path.
        while (!linkedList.isEmpty()) {
            String currentDependencyId = (String) linkedList.remove();
            WorkSpecQueries workSpecQueries = (WorkSpecQueries) workSpecDao;
            WorkInfo$State state = workSpecQueries.getState(currentDependencyId);
            if (state != WorkInfo$State.SUCCEEDED && state != WorkInfo$State.FAILED) {
                workSpecQueries.setState(WorkInfo$State.CANCELLED, currentDependencyId);
            }
            linkedList.addAll(((DependencyQueries) dependencyDao).getDependentWorkIds(currentDependencyId));
        }
        WorkProcessor processor = workManagerImpl.processor;
        // Under the processor lock the root id is marked cancelled and its wrapper is taken from
        // the foreground map or, failing that, the enqueued map; interrupt may receive null when
        // neither holds it, and the foreground service stops only when a foreground worker was
        // removed.
        synchronized (processor.lock) {
            WorkLogger.get().debug(WorkProcessor.TAG, "Processor cancelling " + externalDependencyId);
            processor.cancelledIds.add(externalDependencyId);
            WorkerWrapperTask wrapper = (WorkerWrapperTask) processor.foregroundWorkers.remove(externalDependencyId);
            boolean wasForeground = wrapper != null;
            if (wrapper == null) {
                wrapper = (WorkerWrapperTask) processor.enqueuedWorkers.remove(externalDependencyId);
            }
            WorkProcessor.interrupt(externalDependencyId, wrapper);
            if (wasForeground) {
                processor.stopForegroundService();
            }
        }
        // Only the root id reaches the schedulers; dependents are cancelled just in the database.
        for (WorkScheduler scheduler : (List<WorkScheduler>) workManagerImpl.schedulers) {
            scheduler.cancel(externalDependencyId);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                final SinkWriter writer = (SinkWriter) this.payload;
                // A missing sink is raised as IOException so it reaches the listener the same way
                // as a failure inside writeToSink.
                try {
                    if (writer.sink != null) {
                        writeToSink();
                    } else {
                        throw new IOException("Unable to perform write due to unavailable sink.");
                    }
                } catch (Exception e) {
                    ((WriteErrorHandler) writer.listener).onError(e);
                }
                return;
            case 1:
                OperationTracker future = (OperationTracker) this.payload;
                try {
                    // Any Throwable from execute, errors included, is recorded as a failed state
                    // instead of propagating.
                    execute();
                    future.setState(OperationTracker.SUCCESS);
                    return;
                } catch (Throwable th) {
                    future.setState(new FailedState(th));
                    return;
                }
            case 2:
                CallContext root = (CallContext) this.payload;
                // The value returned by attach is handed back to detach in finally, so the context
                // is undone even when runLocked throws.
                CallContext validationGuard = root.attach();
                try {
                    runLocked();
                    return;
                } finally {
                    root.detach(validationGuard);
                }
            case 3:
                ScopedContext visibleRegion = (ScopedContext) this.payload;
                ScopedContext thisValidationGuard = visibleRegion.attach();
                try {
                    executeGuarded();
                    return;
                } finally {
                    visibleRegion.detach(thisValidationGuard);
                }
            // Every kind other than 0 to 3 lands here, sharing the missing-sink check but running
            // executeGuarded and reporting through the listener's j.
            default:
                final SinkWriter writer2 = (SinkWriter) this.payload;
                try {
                    if (writer2.sink != null) {
                        executeGuarded();
                    } else {
                        throw new IOException("Unable to perform write due to unavailable sink.");
                    }
                } catch (Exception e2) {
                    ((com.google.android.libraries.places.internal.te) writer2.listener).j(e2);
                }
                return;
        }
    }

    public TaskRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    public abstract void writeToSink();

    public abstract void runLocked();

    public abstract void execute();

    public abstract void executeGuarded();
}
