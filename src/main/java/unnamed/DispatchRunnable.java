/*
 * Dispatches one of many small jobs from a single Runnable: the constructor stores a job number
 * and a target object, and run() switches on that number, casts the target to the type that job
 * expects and performs the job. Any number without its own case, including a negative one, falls
 * to the default job. A few jobs go beyond a one-line action: one refreshes invalidated table ids
 * from a database and notifies observers, one drives auto-scrolling frame by frame, one delegates
 * background work once constraints are met, and one fetches remote configuration. The two helper
 * methods serve the jobs numbered 0 and 25.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.firestore.remote.Stream$State;
import com.optimizely.ab.Optimizely;
import com.optimizely.ab.config.ProjectConfig;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.net.Socket;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;
import java.util.logging.Level;

import org.slf4j.Logger;

/**
 * Runs one of several small tasks, selected by {@code taskId}, against {@code target}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the job in run(); it must match the runtime type of target, because every case casts
     * target without checking and a mismatch throws ClassCastException.
     */
    public final int taskId;
    /**
     * The object the job acts on; its expected type depends on taskId.
     */
    public final Object target;

    public DispatchRunnable(final Object o, final int taskId) {
        this.taskId = taskId;
        this.target = o;
    }

    /**
     * Used by job 25: hands the target's task to its executor first, then, under the target's
     * lock, sets pendingCount to Integer.MAX_VALUE and flushes pending work, so the flush sees the
     * raised count.
     */
    private final void finishTask() {
        ((ErrorReporter) this.target).executor.execute(((ErrorReporter) this.target).task);
        synchronized (((ErrorReporter) this.target).lock) {
            ((ErrorReporter) this.target).pendingCount = Integer.MAX_VALUE;
            ((ErrorReporter) this.target).flushPending();
        }
    }

    /**
     * Collects the ids held in the first column of every modification-log row marked invalidated =
     * 1. The tracker is asked to sync its tables only when at least one row matched; with no
     * matches the returned set is empty and nothing else happens.
     */
    public HashSet readInvalidatedTableIds() {
        final HashSet<Integer> set = new HashSet<Integer>();
        final Cursor query = ((TrackerOwner) this.target).database.query(new SqlQuery(13, "SELECT * FROM room_table_modification_log WHERE invalidated = 1;", null));
        try {
            while (query.moveToNext()) {
                set.add(query.getInt(0));
            }
        }
        finally {
            // The cursor is closed even if reading a row throws, so a failed scan does not leak
            // it.
            query.close();
        }
        if (!set.isEmpty()) {
            ((TrackerOwner) this.target).tracker.syncTables();
        }
        return set;
    }

    /**
     * Runs the job chosen by taskId; each case returns on its own, so no case falls through into
     * the next.
     */
    @Override
    public final void run() {
        switch (this.taskId) {
            case 0: {
                final TrackerOwner owner = (TrackerOwner) this.target;
                // The close lock keeps the database from closing while the log is read; it is
                // released in the finally block on every path, including the early returns.
                final Lock closeLock = owner.database.getCloseLock();
                Set invalidatedTableIds = null;
                try {
                    closeLock.lock();
                    if (!owner.isOpen()) {
                        return;
                    }
                    // The flag is cleared atomically, so when several of these runnables are
                    // queued for one pending refresh, only the first one reads the log.
                    if (!owner.pendingRefresh.compareAndSet(true, false)) {
                        return;
                    }
                    // When a transaction is already open the read is skipped, and the flag stays
                    // cleared.
                    if (owner.database.inTransaction()) {
                        return;
                    }
                    final Database database = owner.database;
                    // With write-ahead logging the read is wrapped in its own transaction on the
                    // writable database; without it the log is read directly.
                    if (!database.mWriteAheadLoggingEnabled) {
                        invalidatedTableIds = readInvalidatedTableIds();
                    }
                    else {
                        final WritableDb writableDb = (WritableDb) ((OpenHelper) database.getOpenHelper()).getWritableDatabase();
                        writableDb.beginTransaction();
                        try {
                            invalidatedTableIds = readInvalidatedTableIds();
                            writableDb.setTransactionSuccessful();
                        }
                        finally {
                            writableDb.endTransaction();
                        }
                    }
                }
                catch (IllegalStateException | SQLiteException e) {
                    // A closed or failing database is logged and not rethrown; invalidatedTableIds
                    // stays null, so no observer is notified.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                }
                finally {
                    closeLock.unlock();
                }
                // Observers are notified after the close lock is released, while holding the
                // observers map's own monitor so the map cannot change during the walk.
                if (invalidatedTableIds != null && !invalidatedTableIds.isEmpty()) {
                    synchronized (owner.observers) {
                        final EntryIterator iterator = (EntryIterator) owner.observers.iterator();
                        while (iterator.hasNext()) {
                            ((Observer) ((Map.Entry) iterator.next()).getValue()).notifyByTableInvalidStatus(invalidatedTableIds);
                        }
                    }
                }
                return;
            }
            case 1: {
                final ManagedStream stream = (ManagedStream) this.target;
                // The stream is closed only while it is open, moving it to the Initial state with
                // an OK status; a stream that is already closed is left alone.
                if (stream.isOpen()) {
                    stream.close(Stream$State.Initial, RpcStatus.OK);
                }
                return;
            }
            case 2: {
                final ThreadDeframer deframerTask = (ThreadDeframer) this.target;
                try {
                    Tracing.startTask();
                    final TraceScope scope = Tracing.noopScope;
                    scope.getClass();
                    try {
                        // Work on the deframer is skipped once it reports closed.
                        final io.grpc.internal.g deframer = deframerTask.deframer;
                        if (!deframer.isClosed()) {
                            deframer.m += 1L;
                            deframer.a();
                        }
                    }
                    catch (Throwable t) {
                        try {
                            Tracing.noopScope.getClass();
                        }
                        catch (Throwable suppressed) {
                            t.addSuppressed(suppressed);
                        }
                        // The inner handler adds any failure from scope handling as suppressed and
                        // rethrows, so the outer catch sees the original Throwable.
                        throw t;
                    }
                    scope.getClass();
                }
                catch (Throwable t) {
                    // Every Throwable, including Errors, is handed to deframeFailed instead of
                    // escaping the runnable.
                    deframerTask.deframeFailed(t);
                }
                return;
            }
            case 3: {
                final ReferenceCleaner cleaner = (ReferenceCleaner) this.target;
                // This branch returns only when the thread is interrupted. Each reference is taken
                // off the queue as it arrives and cleaned up, and remove() blocks until one is
                // available.
                while (true) {
                    try {
                        while (true) {
                            cleaner.cleanUp((TrackedReference) ((ReferenceQueue) cleaner.queue).remove());
                        }
                    }
                    catch (InterruptedException e) {
                        // Restores the interrupt status that InterruptedException clears, and then
                        // stops.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 4: {
                final androidx.compose.ui.platform.d d = (androidx.compose.ui.platform.d) this.target;
                // Any other pending post of this same runnable on the view is removed first, so
                // the replay below runs once.
                d.removeCallbacks(this);
                final MotionEvent previousEvent = d.D0;
                if (previousEvent != null) {
                    final int actionMasked = previousEvent.getActionMasked();
                    // Action codes follow MotionEvent: nothing is replayed after ACTION_UP (1) or
                    // ACTION_HOVER_EXIT (10). A hover enter (9) or hover move (7) is passed on
                    // with 7 (ACTION_HOVER_MOVE), and any other action with 2 (ACTION_MOVE); for
                    // example a stored ACTION_DOWN (0) goes out as 2.
                    if (actionMasked != 10 && actionMasked != 1) {
                        int action;
                        if (actionMasked != 7 && actionMasked != 9) {
                            action = 2;
                        }
                        else {
                            action = 7;
                        }
                        d.D(previousEvent, action, d.E0, false);
                    }
                }
                return;
            }
            case 5: {
                final SocketSink socketSink = (SocketSink) this.target;
                final ErrorReporter errorReporter = (ErrorReporter) socketSink.errorReporter;
                // Writing, closing the sink and closing the socket each have their own try block,
                // so a failed write still lets both closes run, and each IOException is reported
                // to errorReporter separately.
                try {
                    final DataSink sink = socketSink.sink;
                    if (sink != null) {
                        final ChunkBuffer buffer = socketSink.buffer;
                        final long size = buffer.size;
                        // Only a non-empty buffer is written; the whole current size is written in
                        // one call.
                        if (size > 0L) {
                            sink.write(buffer, size);
                        }
                    }
                }
                catch (IOException e) {
                    errorReporter.onException(e);
                }
                try {
                    final DataSink sink = socketSink.sink;
                    if (sink != null) {
                        sink.close();
                    }
                }
                catch (IOException e) {
                    errorReporter.onException(e);
                }
                try {
                    final Socket socket = socketSink.socket;
                    if (socket != null) {
                        socket.close();
                    }
                }
                catch (IOException e) {
                    errorReporter.onException(e);
                }
                return;
            }
            case 6: {
                final AutoScroller autoScroller = (AutoScroller) this.target;
                final ScrollTargetView view = autoScroller.view;
                final ScrollState state2 = autoScroller.state;
                if (autoScroller.running) {
                    // On the first frame the start and last times are set to now, endTime is set
                    // to -1 and the initial speed to 0.5.
                    if (autoScroller.firstRun) {
                        autoScroller.firstRun = false;
                        final long currentAnimationTimeMillis = state2.startTime = AnimationUtils.currentAnimationTimeMillis();
                        state2.endTime = -1L;
                        state2.lastTime = currentAnimationTimeMillis;
                        state2.initialSpeed = 0.5f;
                    }
                    // Scrolling stops, and this runnable is not posted again, once a positive
                    // endTime plus timeoutMillis has passed, or as soon as canScroll() returns
                    // false.
                    if (state2.endTime > 0L && AnimationUtils.currentAnimationTimeMillis() > state2.endTime + state2.timeoutMillis || !autoScroller.canScroll()) {
                        autoScroller.running = false;
                    }
                    else {
                        // A pending cancel is delivered once as a synthetic ACTION_CANCEL (3)
                        // event at the current uptime, and the event is recycled right after the
                        // view handles it.
                        if (autoScroller.pendingCancel) {
                            autoScroller.pendingCancel = false;
                            final long uptimeMillis = SystemClock.uptimeMillis();
                            final MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            view.onTouchEvent(obtain);
                            obtain.recycle();
                        }
                        // lastTime is 0 only if the start step above never ran, and then the job
                        // fails instead of computing a delta.
                        if (state2.lastTime != 0L) {
                            final long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                            final float value = state2.getValueAt(currentAnimationTimeMillis2);
                            final long n2 = currentAnimationTimeMillis2 - state2.lastTime;
                            state2.lastTime = currentAnimationTimeMillis2;
                            // The delta is elapsed ms times 4v(1 - v) times scaleFactor, where v
                            // comes from getValueAt; for example v = 0.5 gives 1.0, so 16 ms with
                            // scaleFactor 2 scrolls 32 pixels. The cast to int truncates toward
                            // zero.
                            final int n3 = (int) (n2 * (value * 4.0f + -4.0f * value * value) * state2.scaleFactor);
                            autoScroller.recycler.scrollListBy(n3);
                            final WeakHashMap registry = ViewSupport.registry;
                            // Reposting on the next animation frame keeps the scroll going frame
                            // by frame until one of the stop conditions above is met.
                            view.postOnAnimation(this);
                        }
                        else {
                            Errors.fail("Cannot compute scroll delta before calling start()");
                        }
                    }
                }
                return;
            }
            case 7: {
                final SheetSettleRunnable settleRunnable = (SheetSettleRunnable) this.target;
                // The scheduled flag is cleared before deciding, so settleTo can schedule this
                // runnable again.
                settleRunnable.scheduled = false;
                final BottomSheetBehavior behavior = (BottomSheetBehavior) settleRunnable.behavior;
                final DragHelper q = behavior.Q;
                // While the drag helper is still settling, the settle is scheduled again toward
                // the same target state; otherwise S is called with that target state, but only
                // when P equals 2.
                if (q != null && q.continueSettling()) {
                    settleRunnable.settleTo(settleRunnable.targetState);
                }
                else if (behavior.P == 2) {
                    behavior.S(settleRunnable.targetState);
                }
                return;
            }
            case 8: {
                try {
                    HostActivity.access$001((HostActivity) this.target);
                }
                catch (IllegalStateException e) {
                    // Only an IllegalStateException with exactly this message is swallowed; any
                    // other IllegalStateException propagates.
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                }
                catch (NullPointerException e) {
                    // Likewise only a NullPointerException whose message matches this text exactly
                    // is swallowed; any other NullPointerException is rethrown.
                    if (!TextUtils.equals(e.getMessage(),
                            "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e;
                    }
                }
                return;
            }
            case 9: {
                final RemoteConfigImpl config = (RemoteConfigImpl) this.target;
                final boolean shouldFetch;
                // The fetch decision and the fetchInProgress flag are set together under the
                // config's monitor, so two overlapping runs cannot both start a fetch.
                synchronized (config) {
                    shouldFetch = config.shouldFetch();
                    if (shouldFetch) {
                        synchronized (config) {
                            config.fetchInProgress = true;
                        }
                    }
                }
                if (shouldFetch) {
                    final CacheSettings read = config.settingsCache.read();
                    // If the cached settings' expiration is still in the future, defaults are
                    // applied and no network work starts.
                    if (new Date(System.currentTimeMillis()).before(read.expiration)) {
                        config.applyDefaults();
                    }
                    else {
                        final Task[] fetchTasks = new Task[1];
                        final Task[] installationTasks = new Task[2];
                        final com.google.firebase.installations.a installations = (com.google.firebase.installations.a) config.installations;
                        final Task idTask = installationTasks[0] = installations.e();
                        final Task tokenTask = installationTasks[1] = installations.c();
                        // The fetch continuation runs only after both installation tasks finish,
                        // whether they succeed or fail; the last step then waits on the fetch task
                        // in the same way, and both run on config.executor.
                        final Task fetchTask = fetchTasks[0] = Tasks.whenAllComplete(installationTasks)
                                .continueWithTask(config.executor, new ConfigFetchContinuation(config, 0, idTask, tokenTask));
                        Tasks.whenAllComplete(fetchTasks).continueWith(config.executor, new ComponentFactory(6, config, fetchTask));
                    }
                }
                return;
            }
            case 10: {
                final ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
                final String className = worker.getInputData()
                        .b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                // The delegate's class name comes from the input data; an empty or missing name
                // ends the work as failed.
                if (TextUtils.isEmpty(className)) {
                    WorkLogger.get().error(ConstraintTrackingWorker.k, "No worker to delegate to.");
                    worker.i.h(new FailureResult());
                }
                else if ((worker.j = worker.getWorkerFactory().a(worker.getApplicationContext(), className, worker.f)) == null) {
                    WorkLogger.get().debug(ConstraintTrackingWorker.k, "No worker to delegate to.");
                    worker.i.h(new FailureResult());
                }
                else {
                    final WorkSpecStore workSpecStore = WorkManagerInstance.getInstance(worker.getApplicationContext()).workDatabase.workSpecDao();
                    final String workId = worker.getId().toString();
                    final WorkSpecRecord workSpec = ((WorkSpecStoreImpl) workSpecStore).getWorkSpec(workId);
                    // Without a stored work spec for this worker's id, the constraints cannot be
                    // checked, so the result is failure.
                    if (workSpec == null) {
                        worker.i.h(new FailureResult());
                    }
                    else {
                        final ConstraintsTracker tracker = new ConstraintsTracker(worker.getApplicationContext(), worker.getTaskExecutor(), worker);
                        tracker.replace(Collections.singletonList(workSpec));
                        // With all constraints met, the delegate starts and its future is watched
                        // on the background executor; if any constraint is unmet, a retry is
                        // requested without starting the delegate.
                        if (tracker.areAllConstraintsMet(worker.getId().toString())) {
                            WorkLogger.get().debug(ConstraintTrackingWorker.k, TextConcat.concat("Constraints met for delegate ", className));
                            try {
                                final ListenableFuture future = worker.j.startWork();
                                future.addListener(new IndexedTask(10, worker, future), worker.getBackgroundExecutor());
                            }
                            catch (Throwable e) {
                                final Throwable[] errors = { e };
                                final WorkLogger logger = WorkLogger.get();
                                final String tag = ConstraintTrackingWorker.k;
                                logger.debug(tag, TextConcat.concat("Delegated worker ", className, " threw exception in startWork."), errors);
                                // When startWork throws, h is read under the worker's g monitor to
                                // choose between a retry result and a failure result.
                                synchronized (worker.g) {
                                    if (worker.h) {
                                        WorkLogger.get().debug(tag, "Constraints were unmet, Retrying.");
                                        worker.i.h(new RetryResult());
                                    }
                                    else {
                                        worker.i.h(new FailureResult());
                                    }
                                }
                            }
                        }
                        else {
                            WorkLogger.get().debug(ConstraintTrackingWorker.k,
                                    TextConcat.concat("Constraints not met for delegate ", className, ". Requesting retry."));
                            worker.i.h(new RetryResult());
                        }
                    }
                }
                return;
            }
            case 11: {
                final ConfigRunnable configRunnable = (ConfigRunnable) this.target;
                final StartCallback callback = (StartCallback) configRunnable.callback;
                final DefaultConfigSource source = (DefaultConfigSource) configRunnable.source;
                final OptimizelyStartup startup = (OptimizelyStartup) callback.manager;
                if (source instanceof DefaultConfigSource) {
                    final OptimizelyHandle client = startup.client;
                    final Optimizely optimizely = client.optimizely;
                    ProjectConfig projectConfig;
                    // The project config is read only from a valid Optimizely instance; otherwise
                    // a warning is logged and no config thread starts.
                    if (optimizely != null && optimizely.isValid()) {
                        projectConfig = optimizely.getProjectConfig();
                    }
                    else {
                        client.logger.warn("Optimizely is not initialized, could not get project config");
                        projectConfig = null;
                    }
                    if (projectConfig != null) {
                        // The config job runs on a new thread of its own rather than on the
                        // caller's thread.
                        new Thread(new ConfigRunnable(9, startup, projectConfig, source, false)).start();
                    }
                }
                else {
                    startup.getClass();
                }
                final ReadyListener listener = startup.listener;
                final Logger logger = startup.logger;
                if (listener != null) {
                    logger.info("Sending Optimizely instance to listener");
                    final ReadyListener currentListener = startup.listener;
                    if (currentListener != null) {
                        final OptimizelyHandle client = startup.client;
                        FeatureFlagsManager.onClientReady(currentListener.owner, client);
                        // The listener is cleared after the client is delivered, so each
                        // registered listener receives the client at most once.
                        startup.listener = null;
                    }
                }
                else {
                    logger.info("No listener to send Optimizely to");
                }
                return;
            }
            case 12: {
                ((ListenerHolder) this.target).listener.onUpdate();
                return;
            }
            case 13: {
                ((Stoppable) ((DeferredCall) this.target).delegate).notifyStop();
                return;
            }
            case 14: {
                final androidx.fragment.app.i dialog = (androidx.fragment.app.i) this.target;
                androidx.fragment.app.i.y(dialog).onDismiss(androidx.fragment.app.i.x(dialog));
                return;
            }
            case 15: {
                final ScrollTargetView view = (ScrollTargetView) this.target;
                view.pendingListener = null;
                view.drawableStateChanged();
                return;
            }
            case 16: {
                final ExpansionAnimator expansionAnimator = (ExpansionAnimator) this.target;
                final ValueAnimator animator = expansionAnimator.animator;
                final int state = expansionAnimator.state;
                // From state 1 the running animation is cancelled before reversing; state 2
                // reverses without cancelling; any other state returns and changes nothing.
                if (state != 1) {
                    if (state != 2) {
                        return;
                    }
                }
                else {
                    animator.cancel();
                }
                expansionAnimator.state = 3;
                // Animates from the current animated value down to 0 over 500 ms; state 3 marks
                // this collapse as under way.
                animator.setFloatValues((Float) animator.getAnimatedValue(), 0.0f);
                animator.setDuration(500L);
                animator.start();
                return;
            }
            case 17: {
                ((Fragment) this.target).startPostponedEnterTransition();
                return;
            }
            case 18: {
                ((androidx.fragment.app.c0) this.target).A(true);
                return;
            }
            case 19: {
                final Subchannel subchannel = (Subchannel) ((SubchannelTask) this.target).subchannel;
                final ClientTransport transport = subchannel.transportToShutdown;
                // Both fields are cleared before the shutdown call, so the subchannel no longer
                // refers to this task or transport.
                subchannel.pendingShutdownTask = null;
                subchannel.transportToShutdown = null;
                transport.shutdown(RpcStatus.UNAVAILABLE.withDescription("InternalSubchannel closed transport due to address change"));
                return;
            }
            case 20: {
                final ValueHolder holder = (ValueHolder) this.target;
                Object o;
                // The value is swapped for the sentinel under the lock, and dispatch then runs
                // outside the lock with the value taken out.
                synchronized (holder.lock) {
                    o = holder.value;
                    holder.value = ValueHolder.sentinel;
                }
                holder.dispatch(o);
                return;
            }
            case 21: {
                ((io.grpc.internal.e) ((ChannelRef) this.target).channel).N();
                return;
            }
            case 22: {
                final io.grpc.internal.e channel = ((TransportListener) this.target).channel;
                final java.util.logging.Logger channelLogger = io.grpc.internal.e.x0;
                channel.v.f();
                if (channel.F) {
                    channel.E.z();
                }
                return;
            }
            case 23: {
                final Subchannel subchannel = ((SubchannelOwner) this.target).subchannel;
                final RpcStatus status = io.grpc.internal.e.B0;
                subchannel.executor.execute(new SubchannelErrorTask(subchannel, status, 0));
                return;
            }
            case 24: {
                final BackoffState backoff = (BackoffState) this.target;
                final long n = backoff.current;
                // Doubles the current value, for example 30 to 60. The compare-and-set writes it
                // only if the value still equals n, so a concurrent change wins and nothing is
                // logged in that case.
                final long max = Math.max(2L * n, n);
                if (((BackoffValue) backoff.owner).value.compareAndSet(n, max)) {
                    BackoffValue.logger.log(Level.WARNING, "Increased {0} to {1}", new Object[] { "keepalive time nanos", Long.valueOf(max) });
                }
                return;
            }
            case 25: {
                this.finishTask();
                return;
            }
            case 26: {
                final ReconnectController controller = (ReconnectController) this.target;
                // The pending retry is cleared first, whether or not the policy allows a
                // reconnect.
                controller.pendingRetry = null;
                if (controller.policy.isEnabled()) {
                    controller.reconnect();
                }
                return;
            }
            case 27: {
                ((FlushTarget) ((FlushHolder) this.target).flushTarget).flush();
                return;
            }
            case 28: {
                final DispatchTask dispatchTask = (DispatchTask) this.target;
                dispatchTask.dispatcher.dispatch(dispatchTask);
                return;
            }
            default: {
                final GuardedTask guardedTask = (GuardedTask) this.target;
                // A cancelled task is skipped; otherwise its target executes on the calling
                // thread.
                if (!guardedTask.cancelled) {
                    guardedTask.target.execute();
                }
                return;
            }
        }
    }
}
