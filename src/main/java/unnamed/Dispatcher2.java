/*
 * Multi-purpose callback in which kind and the chosen constructor decide how the untyped primary
 * and secondary fields are read. The methods post an event as JSON over HTTP, trim oversized stack
 * traces, build objects from two providers, and forward stream events while counting outcomes.
 * Others chain a messaging request, map subchannel connectivity to picker state, drop a completion
 * source from a tracker, or turn a places response into a result task. Each method casts the
 * fields without checking kind, so a caller may only invoke the methods that match how the
 * instance was built.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.Leg;
import com.google.android.libraries.places.internal.zzbyn;

import io.grpc.internal.ClientStreamListener;

import java.io.BufferedInputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.CoroutineContext;

import org.slf4j.Logger;

public final class Dispatcher2 implements ResultTask, StreamListener, StackTraceTrimmingStrategy, ObjectProvider, ValueProvider, OnCompleteListener, SubchannelStateListener, SuccessContinuation, Continuation {
    public static int defaultTimeout = 10000;
    /**
     * Selects the role. Only get and toString branch on it; the other methods assume the matching
     * field types.
     */
    public final int kind;
    /**
     * Contents depend on the constructor and kind; see the method that reads it.
     */
    public Object secondary;
    public Object primary;

    public Dispatcher2(int kind) {
        this.kind = kind;
        // Only kind 8 gets two fresh AtomicInteger counters. Every other kind leaves both fields
        // null.
        switch (kind) {
            default:
                break;
            case 8:
                primary = new AtomicInteger();
                secondary = new AtomicInteger();
                break;
        }
    }

    /**
     * Kind 2: an empty list plus the application context, so the instance does not keep the passed
     * context itself.
     */
    public Dispatcher2(Context context) {
        this.kind = 2;
        this.primary = new ArrayList();
        this.secondary = context.getApplicationContext();
    }

    /**
     * Argument order is reversed here: obj goes to secondary and obj2 to primary, unlike the
     * four-argument constructor.
     */
    public Dispatcher2(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.secondary = obj;
        this.primary = obj2;
    }

    /**
     * Kind 7: the given strategies plus a middle-trim fallback, used when they leave a trace too
     * long.
     */
    public Dispatcher2(StackTraceTrimmingStrategy[] strategies) {
        this.kind = 7;
        this.primary = strategies;
        this.secondary = new MiddleTrimStrategy(12);
    }

    /**
     * Kind 0. Calling logger.getClass() throws NullPointerException on a null logger, so a missing
     * logger fails at construction rather than on first use.
     */
    public Dispatcher2(HttpConnector connector, Logger logger) {
        this.kind = 0;
        logger.getClass();
        this.primary = connector;
        this.secondary = logger;
    }

    @Override
    public final Object execute() {
        // Expects the event in primary and its dispatcher in secondary. The dispatcher supplies
        // both the logger and the connector.
        DispatchEvent event = (DispatchEvent) this.primary;
        EventDispatcher dispatcher = (EventDispatcher) this.secondary;
        Logger logger = (Logger) dispatcher.logger;
        HttpURLConnection connection = null;
        // Every failure path returns FALSE instead of throwing, so the caller only needs to check
        // the Boolean.
        try {
            logger.info("Dispatching event: {}", event);
            connection = ((HttpConnector) dispatcher.connector).openConnection(event.endpoint);
            // No connection means nothing was sent. The finally block sees null and skips
            // disconnect.
            if (connection == null) {
                return Boolean.FALSE;
            }
            // Timeouts are in milliseconds: 10 s to connect and 60 s to read.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(60000);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            OutputStream outputStream = connection.getOutputStream();
            outputStream.write(event.body.getBytes());
            outputStream.flush();
            outputStream.close();
            int responseCode = connection.getResponseCode();
            // Only 2xx counts as success: 204 passes, while 302 or 500 are logged and return
            // FALSE. On success the response stream is opened and closed without being read.
            if (responseCode >= 200 && responseCode < 300) {
                new BufferedInputStream(connection.getInputStream()).close();
                logger.info("Successfully dispatched event: {}", event);
                return Boolean.TRUE;
            }
            logger.error("Unexpected response from event endpoint, status: " + responseCode);
            return Boolean.FALSE;
        } catch (Exception e) {
            logger.error("Unable to send event: {}", event, e);
            return Boolean.FALSE;
        } finally {
            // Runs on every return path, including early ones. Any connection that was opened is
            // disconnected, and a failing disconnect is only logged.
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception e) {
                    logger.error("Unable to close connection", e);
                }
            }
        }
    }

    @Override
    public final StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stackTrace) {
        // Traces of 1024 frames or fewer are returned as they are.
        if (stackTrace.length <= 1024) {
            return stackTrace;
        }
        StackTraceTrimmingStrategy[] strategies = (StackTraceTrimmingStrategy[]) this.primary;
        StackTraceElement[] trimmed = stackTrace;
        for (int i = 0; i < 1; i++) {
            StackTraceTrimmingStrategy strategy = strategies[i];
            if (trimmed.length <= 1024) {
                break;
            }
            trimmed = strategy.getTrimmedStackTrace(stackTrace);
        }
        // If the first strategy still leaves more than 1024 frames, the middle-trim fallback from
        // the constructor cuts the result further.
        if (trimmed.length > 1024) {
            return ((MiddleTrimStrategy) this.secondary).getTrimmedStackTrace(trimmed);
        }
        return trimmed;
    }

    @Override
    public final Object get() {
        // Each call builds a new object from the two providers. Kind 10 makes a context store,
        // kind 11 a pooled loader, and any other kind a settings object built from two settings
        // providers.
        switch (this.kind) {
            case 10:
                return new ContextStore((Provider) ((ObjectProvider) this.primary).get(), (CoroutineContext) ((NonNullHolder) this.secondary).value);
            case 11:
                // The secondary provider is passed on as a provider and not resolved here, unlike
                // primary.
                return new PooledLoader(new JsonEncoder(16), new SharedHelper(16), PoolDefaults.DEFAULT, (LoaderSource) ((ValueProvider) this.primary).get(), (ValueProvider) this.secondary);
            default:
                return new com.google.firebase.sessions.settings.b((SettingsProvider) ((ObjectProvider) this.primary).get(), (SettingsProvider) ((ObjectProvider) this.secondary).get());
        }
    }

    @Override
    public final void onReady() {
        ((StreamListener) this.primary).onReady();
    }

    @Override
    public final void onDataAvailable(MessageSource messageSource) {
        ((StreamListener) this.primary).onDataAvailable(messageSource);
    }

    @Override
    public final void onDataSent(HeaderMetadata headers) {
        ((StreamListener) this.primary).onDataSent(headers);
    }

    @Override
    public final void onCallStarted(Status3 status, ClientStreamListener.RpcProgress rpcProgress, HeaderMetadata trailers) {
        // The success or failure counter is bumped before forwarding, so the count is taken even
        // if the delegate then throws.
        CallCounters counters = ((ForwardingSink) this.secondary).callTracer.counters;
        if (status.isOk()) {
            ((CounterSource) counters.succeeded).increment();
        } else {
            ((CounterSource) counters.failed).increment();
        }
        ((StreamListener) this.primary).onCallStarted(status, rpcProgress, trailers);
    }

    @Override
    public final String toString() {
        // Kind 6 prints the delegate, kind 15 returns primary cast to String, and any other kind
        // uses Object.toString.
        int i = this.kind;
        if (i != 6) {
            if (i != 15) {
                return super.toString();
            }
            return (String) this.primary;
        }
        ToStringBuilder helper = ObjectsHelper.toStringHelper(this);
        helper.add((StreamListener) this.primary, "delegate");
        return helper.toString();
    }

    /**
     * obj goes to primary and obj2 to secondary. The boolean does not affect the result and only
     * separates this overload from the others.
     */
    public Dispatcher2(Object obj, int i, Object obj2, boolean z) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override
    public final Object then(Task task) {
        MessengerClient client = (MessengerClient) this.primary;
        Bundle request = (Bundle) this.secondary;
        // Failed tasks, and results without the google.messenger key, are returned unchanged. When
        // the key is present, the request in secondary is sent again through the client and that
        // send's success task is returned.
        if (!task.isSuccessful()) {
            return task;
        }
        Bundle result = (Bundle) task.getResult();
        if (result != null && result.containsKey("google.messenger")) {
            return client.send(request).onSuccessTask(ExecutorHolder.executor, ViewTreeUtils.passThrough);
        }
        return task;
    }

    @Override
    public final void onConnectivityStateChange(ConnectivityUpdate connectivityUpdate) {
        ChannelManager manager = (ChannelManager) this.secondary;
        ChannelPicker channelPicker = manager.channelPicker;
        Subchannel subchannel = (Subchannel) this.primary;
        // Updates from a subchannel that is no longer current are ignored, and so is SHUTDOWN.
        if (subchannel != manager.subchannel) {
            return;
        }
        zzbyn state = connectivityUpdate.state;
        if (state == zzbyn.SHUTDOWN) {
            return;
        }
        zzbyn transientFailure = zzbyn.TRANSIENT_FAILURE;
        // TRANSIENT_FAILURE and IDLE both refresh the picker before any state change.
        if (state == transientFailure || state == zzbyn.IDLE) {
            channelPicker.refresh();
        }
        // While in transient failure, CONNECTING returns early so the current picker is not
        // replaced, and IDLE triggers a new connection request instead of a state change.
        if (manager.currentState == transientFailure) {
            if (state == zzbyn.CONNECTING) {
                return;
            }
            if (state == zzbyn.IDLE) {
                manager.requestConnection();
                return;
            }
        }
        // Branches on the enum ordinal. 0 uses the shared connecting result, 1 a result that picks
        // this subchannel, 2 an error built from the update's status, and 3 a queueing picker; any
        // other ordinal fails.
        int ordinal = state.ordinal();
        PickerState pickerState;
        if (ordinal == 0) {
            StatusMessage pending = ChannelManager.connectingResult;
            pickerState = new PickerStateImpl(pending);
        } else if (ordinal != 1) {
            if (ordinal == 2) {
                StatusMessage error = StatusMessage.withError(connectivityUpdate.status);
                pickerState = new PickerStateImpl(error);
            } else if (ordinal != 3) {
                Preconditions2.fail("Unsupported state:".concat(String.valueOf(state)));
                return;
            } else {
                pickerState = new QueuePicker(manager);
            }
        } else {
            Object unusedResult = StatusMessage.emptyResult;
            Preconditions.checkNotNull(subchannel, "subchannel");
            StatusMessage ready = new StatusMessage(subchannel, PickStatus.none, false, null, null);
            pickerState = new PickerStateImpl(ready);
        }
        // The state is stored before the picker is updated, so the next update applies the
        // transient-failure rules against it.
        manager.currentState = state;
        channelPicker.updateState(state, pickerState);
    }

    @Override
    public final void onComplete(Task task) {
        TaskTracker tracker = (TaskTracker) this.primary;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.secondary;
        // Removes the source from the tracker's pending set under the tracker's lock, whatever the
        // task's outcome.
        synchronized (tracker.lock) {
            tracker.pendingSources.remove(taskCompletionSource);
        }
    }

    @Override
    public final Task then(Object obj) throws ApiException {
        com.google.android.libraries.places.internal.bg converter = (com.google.android.libraries.places.internal.bg) this.primary;
        RequestOptions options = (RequestOptions) this.secondary;
        com.google.android.libraries.places.internal.rc response = (com.google.android.libraries.places.internal.rc) obj;
        // The returned task is completed before it is handed back, so listeners fire at once.
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        List<com.google.android.libraries.places.internal.zb> items = response.o();
        List<com.google.android.libraries.places.internal.jc> groups = response.p();
        ArrayList entries = new ArrayList();
        ArrayList routes = new ArrayList();
        String label = StringUtil.emptyToNull(response.q());
        for (com.google.android.libraries.places.internal.zb item : items) {
            entries.add(converter.e.a(item));
        }
        for (com.google.android.libraries.places.internal.jc group : groups) {
            ArrayList legs = new ArrayList();
            for (com.google.android.libraries.places.internal.ic legData : (List<com.google.android.libraries.places.internal.ic>) group.o()) {
                com.google.android.libraries.places.internal.fd duration = legData.o();
                // Each leg's duration is built from whole seconds plus the nanosecond adjustment
                // held in the duration message.
                legs.add(Leg.a(Duration.ofSeconds(duration.o(), duration.p()), legData.p()));
            }
            com.google.android.libraries.places.api.model.r routeBuilder = new com.google.android.libraries.places.api.model.r();
            routeBuilder.a = legs;
            String url = group.p();
            // An empty URL leaves the route's URI unset instead of parsing an empty string.
            if (!url.isEmpty()) {
                routeBuilder.b = Uri.parse(url);
            }
            routes.add(routeBuilder.d());
        }
        String link = StringUtil.emptyToNull(response.r());
        ResultBuilder resultBuilder = new ResultBuilder();
        resultBuilder.entries = entries;
        resultBuilder.mode = 1;
        resultBuilder.state = 1;
        resultBuilder.extra = null;
        resultBuilder.label = StringUtil.emptyToNull(label);
        // mode and state are assigned twice; build() sees the later values, options.mode and 1.
        resultBuilder.mode = options.mode;
        resultBuilder.state = 1;
        // The link becomes a Uri only when it is non-null.
        resultBuilder.link = link != null ? Uri.parse(link) : null;
        taskCompletionSource.setResult(resultBuilder.build());
        return taskCompletionSource.getTask();
    }
}
