/*
 * Plays several roles, chosen by kind and by the constructor used, all sharing the fields target,
 * extra and paused. The Context constructor builds a network callback registrar and a listener
 * set. The boolean constructor holds a status with an optional message and exception. Kind 4
 * tracks requests in a weak set and a strong set. The (kind, extra, target) constructor serves
 * either as a transport listener over a TransportManager or ChannelTransportManager, or as a local
 * query engine over a ViewModelProvider and a DocumentIndex. Each method casts the fields to the
 * types of its own role, so a method called on a holder of another role fails on the cast.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.util.Log;

import com.google.android.libraries.places.internal.zzcco;
import com.google.firebase.firestore.core.Query$LimitType;
import com.google.firebase.firestore.local.IndexManager$IndexType;

import io.grpc.ChannelLogger$ChannelLogLevel;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class MultiStateHolder implements TransportListener, ClientTransportListener {
    /**
     * Only toString branches on kind; the other methods rely on the fields having been filled by
     * the matching constructor.
     */
    public final int kind;
    /**
     * Shared status with paused set to true and with no message or exception.
     */
    public final static MultiStateHolder EMPTY = new MultiStateHolder(true, null, null);
    public static volatile MultiStateHolder instance;
    /**
     * Its meaning depends on the role: the status flag for the boolean constructor, the mark that
     * shutdown was reported for transport listeners, or the mark that the network callback is
     * registered for the Context role.
     */
    public boolean paused;
    public Object target;
    public Object extra;

    /**
     * extra starts as an empty set, and registerNetworkCallback acts only once that set is
     * non-empty. target wraps a connectivity manager supplier together with a callback that refers
     * back to this holder.
     */
    public MultiStateHolder(Context context) {
        this.kind = 0;
        this.extra = new HashSet();
        ConnectivityManagerFactory listener = new ConnectivityManagerFactory(context);
        ConnectivitySupplier delegate = new ConnectivitySupplier(listener);
        ConnectivityListener callback = new ConnectivityListener(this);
        this.target = new ToStringBuilder(delegate, callback);
    }

    public MultiStateHolder(boolean paused, String errorMessage, Exception exception) {
        this.kind = 1;
        this.paused = paused;
        this.target = errorMessage;
        this.extra = exception;
    }

    public MultiStateHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 4:
                // Requests are held weakly here, so ones no longer referenced elsewhere can drop
                // out; the second set holds its requests strongly.
                Set<TrackedRequest> requests = Collections.newSetFromMap(new WeakHashMap());
                this.target = requests;

                Set<TrackedRequest> failedRequests = new HashSet();
                this.extra = failedRequests;
                return;

            default:
                return;
        }
    }

    public MultiStateHolder(int kind, Object extra, Object target) {
        this.kind = kind;
        this.extra = extra;
        this.paused = false;
        this.target = target;
    }

    public static MultiStateHolder withMessage(String errorMessage) {
        return new MultiStateHolder(false, errorMessage, null);
    }

    public static MultiStateHolder withError(String errorMessage, Exception exception) {
        return new MultiStateHolder(false, errorMessage, exception);
    }

    public static ImmutableSortedSet filterMatches(
            QueryTarget query, ImmutableSortedMap matches) {
        // The set starts empty and is ordered by the query's comparator. results takes insert's
        // return value on each match, so a map with no matches yields the empty set.
        ImmutableSortedSet results =
                new ImmutableSortedSet(Collections.emptyList(), query.comparator());
        Iterator entryIterator = matches.iterator();

        while (entryIterator.hasNext()) {
            com.google.firebase.firestore.model.a doc =
                    (com.google.firebase.firestore.model.a) ((Map.Entry) entryIterator.next()).getValue();
            if (query.matches(doc)) {
                results = results.insert(doc);
            }
        }

        return results;
    }

    /**
     * Double-checked locking on the volatile field creates a single instance. It is built from the
     * application context rather than from the context passed in.
     */
    public static MultiStateHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (MultiStateHolder.class) {
                if (instance == null) {
                    instance = new MultiStateHolder(context.getApplicationContext());
                }
            }
        }
        return instance;
    }


    /**
     * A non-pipeline query always gives false. A pipeline query gives true as soon as one stage's
     * a_3 equals "limit", and false once the stages run out.
     */
    public static boolean hasLimit(
            QueryTarget query, int documentSetSize, ImmutableSortedSet remainingResults, ReadVersion target) {
        if (!(query instanceof PipelineQuery)) {
            QueryWrapper wrapper = (QueryWrapper) query;
            return false;
        }
        PipelineSpec pipeline = ((PipelineQuery) query).pipeline;

        Iterator stageIterator = ((List) pipeline.stages()).iterator();

        com.google.firebase.firestore.pipeline.c stage;
        do {
            if (!stageIterator.hasNext()) {
                return false;
            }

            stage = (com.google.firebase.firestore.pipeline.c) stageIterator.next();
        } while (!stage.a_3.equals("limit"));

        return true;
    }

    @Override
    public void setPaused(boolean paused) {
        // Passes the new paused value to the manager as a kind 3 state task and then drains the
        // manager's queue.
        TransportManager manager = (TransportManager) extra;
        ClientTransport client = (ClientTransport) target;
        manager.executor.enqueue(new TransportStateTask(manager, 3, client, paused));
        manager.executor.drain();
    }

    @Override
    public void onShutdown(TransportStatus status, ShutdownCallback listener) {
        // Logged at level 2. Setting paused here is what lets the state check in
        // onTransportTerminated pass later.
        Object[] objects = new Object[]{((ClientTransport) target).getLogId(), TransportManager.describe(status)};
        ((TransportManager) extra).logger.log("{0} SHUTDOWN with {1}", 2, objects);
        paused = true;
        TransportManager client = (TransportManager) extra;
        ShutdownNotifyTask task = new ShutdownNotifyTask(27, this, listener, status, false);
        TaskQueue context = client.executor;
        context.enqueue(task);
        context.drain();
    }

    @Override
    public void onTransportTerminated() {
        // onShutdown must run first, because it sets paused.
        Preconditions.checkState("transportShutdown() must be called before transportTerminated().", paused);
        Object[] objects = new Object[]{((ClientTransport) target).getLogId()};
        ((TransportManager) extra).logger.log("{0} Terminated", 2, objects);
        // The transport is removed from the registry by its log id before the final state task,
        // which carries false, is queued.
        TrackedTransport removed = (TrackedTransport) ((TransportManager) extra).registry.transports.remove(
                ((ClientTransport) target).getLogId().id
        );
        ((TransportManager) extra).executor.enqueue(new TransportStateTask(((TransportManager) extra), 3, (ClientTransport) target, false));
        ((TransportManager) extra).executor.drain();
        // When no listeners are registered, a TerminationTask is queued and the queue is drained.
        Iterator listenerIterator = ((TransportManager) extra).listeners.iterator();
        if (listenerIterator.hasNext()) {
            TransportObserver observer = (TransportObserver) listenerIterator.next();
            ((ClientTransport) target).getAttributes();
            throw null;
        } else {
            ((TransportManager) extra).executor.enqueue(new TerminationTask(this, 1));
            ((TransportManager) extra).executor.drain();
        }
    }

    /**
     * Reads the documents that match the query since the given offset, then inserts each indexed
     * result under its field a.
     */
    public ImmutableSortedMap queryLocal(
            ImmutableSortedSet matchingKeys, QueryTarget query, ReadOffset target) {
        ImmutableSortedMap results =
                ((ViewModelProvider) this.target)
                        .getDocumentsMatchingQuery(query, target, null);
        Iterator keyIterator = matchingKeys.iterator();

        while (((Iterator) ((SortedSetIterator) keyIterator).delegate).hasNext()) {
            com.google.firebase.firestore.model.a entry = (com.google.firebase.firestore.model.a) ((SortedSetIterator) keyIterator).next();
            results = results.insert(entry.a, entry);
        }

        return results;
    }

    /**
     * Use `IndexManager` to obtain the matching keys.
     */
    public ImmutableSortedMap queryWithIndexes(QueryTarget query) {
        // Returns null for pipeline queries, for queries that match every document, and when the
        // target's index type is NONE; callers must handle null.
        if (query instanceof PipelineQuery) {
            DebugLog.debug("QueryEngine", "Skipping using indexes for pipelines.");
            return null;
        }

        QueryDefinition queryParent = ((QueryWrapper) query).query;
        if (queryParent.matchesAllDocuments()) {
            return null;
        } else {
            IndexTarget parent = queryParent.toTarget();
            IndexManager$IndexType indexType = ((DocumentIndex) extra).getIndexType(parent);
            if (indexType.equals(IndexManager$IndexType.NONE)) {
                return null;
            } else {
                List fieldIndexes = ((DocumentIndex) extra).getMatchingKeys(parent);
                // A partial or full index must yield a key list; a null list fails this check.
                ArgumentChecker.check(fieldIndexes != null, "index manager must return results for partial and full indexes.");
                ImmutableSortedMap matches =
                        ((ViewModelProvider) this.target).getDocuments(fieldIndexes);
                ReadOffset target = ((DocumentIndex) extra).getMinOffset(parent);
                ImmutableSortedSet results = filterMatches(query, matches);
                // When hasLimit reports a limit stage, the query is rebuilt from the parent path
                // with LIMIT_TO_FIRST and run again. Otherwise, the filtered index results are
                // merged with the documents read since the minimum offset.
                if (hasLimit(query, fieldIndexes.size(), results, target.version)) {
                    Object defaultOrder = QueryDefinition.DEFAULT_ORDER;
                    ResourcePathSpec orderBy =
                            queryParent.path;
                    QueryDefinition unLimitedQuery = new QueryDefinition(orderBy, Query$LimitType.LIMIT_TO_FIRST);
                    return this.queryWithIndexes(
                            new QueryWrapper(unLimitedQuery));
                } else {
                    return this.queryLocal(results, query, target);
                }
            }
        }
    }

    /**
     * Channel variant: runs a kind 0 state task with the new flag on the manager's executor.
     */
    public void setEnabled(boolean isEnabled) {
        ((ChannelTransportManager) extra).executor.execute(new TransportStateTask(((ChannelTransportManager) extra), 0, (ChannelTransport) target, isEnabled));
    }


    /**
     * Logs at INFO, sets paused so that the check in onTerminated passes, then hands the status to
     * a TaskRunnable3 of kind 1.
     */
    public void shutdownWithStatus(Status3 status) {
        ((ChannelTransportManager) extra).channelLogger.log(ChannelLogger$ChannelLogLevel.INFO, "{0} SHUTDOWN with {1}", ((ChannelTransport) target).getLogId(), ChannelTransportManager.describe(status));
        paused = true;
        ((ChannelTransportManager) extra).executor.execute(new TaskRunnable3(1, this, status));
    }

    public void onTerminated() {
        Preconditions.checkState("transportShutdown() must be called before transportTerminated().", paused);
        ((ChannelTransportManager) extra).channelLogger.log(ChannelLogger$ChannelLogLevel.INFO, "{0} Terminated", ((ChannelTransport) target).getLogId());
        TransportEntry removed = (TransportEntry) ((ChannelTransportManager) extra).registry.transports.remove(
                ((ChannelTransport) target).getLogId().id
        );
        // The state task carrying false and the termination task go to the same executor, with the
        // state task first.
        SerialTaskExecutor executor = ((ChannelTransportManager) extra).executor;
        executor.execute(new TransportStateTask(((ChannelTransportManager) extra), 0, (ChannelTransport) target, false));
        Iterator listenerIterator = ((ChannelTransportManager) extra).listeners.iterator();
        if (listenerIterator.hasNext()) {
            Object observer = listenerIterator.next();
            if (observer == null) {
                ((ChannelTransport) target).getAttributes();
                throw null;
            } else {
                Assertions.fail();
            }
        } else {
            executor.execute(new ChannelTerminationTask(this, 1));
        }
    }

    /**
     * A null request returns true without touching either set. Both removes always run, because
     * the first result is stored before the second call, so a request held in both sets leaves
     * both. clear runs only when the request was in at least one set, and false means neither set
     * held it.
     */
    public boolean removeRequest(TrackedRequest request) {
        if (request == null) {
            return true;
        } else {
            boolean isOwnRequest = ((Set) this.target).remove(request);
            isOwnRequest = ((Set) this.extra).remove(request) || isOwnRequest;
            if (isOwnRequest) {
                request.clear();
            }

            return isOwnRequest;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 4:
                return super.toString() + "{numRequests=" + ((Set) target).size() + ", isPaused=" + paused + "}";
            default:
                return super.toString();
        }
    }

    public void registerNetworkCallback() {
        // Acts only before the callback is registered and while extra holds at least one entry.
        // paused records success, so a call after a successful registration does nothing.
        if (!paused && !((Set) extra).isEmpty()) {
            ToStringBuilder registrar = (ToStringBuilder) target;
            ConnectivitySupplier connectivityManagerSupplier = (ConnectivitySupplier) registrar.managerSupplier;

            boolean isConnected = false;
            Network activeNetwork = ((ConnectivityManager) connectivityManagerSupplier.get()).getActiveNetwork();
            registrar.isConnected = activeNetwork != null;

            try {
                ((ConnectivityManager) connectivityManagerSupplier.get()).registerDefaultNetworkCallback((DefaultNetworkCallback) registrar.networkCallback);
                isConnected = true;
            } catch (RuntimeException e) {
                if (Log.isLoggable("ConnectivityMonitor", 5)) {
                    Log.w("ConnectivityMonitor", "Failed to register callback", e);
                    isConnected = false;
                }
            }

            paused = isConnected;
        }
    }

    /**
     * Casts target to a String, which for a status holder is its error message; the targets of
     * other roles fail this cast.
     */
    public String getName() {
        return (String) target;
    }


    /**
     * Maps by ordinal: null and 0 give "none", 1 gives "integrity_only" and 2 gives
     * "privacy_and_integrity". Any other ordinal is logged and yields null.
     */
    public static final String securityLevelName(zzcco securityLevel) {
        if (securityLevel == null) {
            return "none";
        }

        switch (securityLevel.ordinal()) {
            case 0:
                return "none";
            case 1:
                return "integrity_only";
            case 2:
                return "privacy_and_integrity";
            default:
                String message = "Unknown SecurityLevel: " + securityLevel;
                Preconditions2.logError(message);
                return null;
        }
    }


    public static final String resolveLocale(InitializationData initializationData) {
        // The PlacesKeys.LOCALE entry takes priority, and field a of le is tried only when that
        // entry is absent. An empty string is returned when neither is set, so the result is never
        // null.
        String locale = (String) initializationData.values.get(
                PlacesKeys.LOCALE
        );
        if (locale == null) {
            locale = (String) initializationData.values.get(
                    com.google.android.libraries.places.internal.le.a
            );
        }

        return locale == null ? "" : locale;
    }
}
