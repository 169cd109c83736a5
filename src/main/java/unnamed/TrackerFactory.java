/*
 * Assembles an analytics tracker from a list of configuration objects: the constructor copies each
 * into its own configuration field, then builds the tracker eagerly. The emitter, subject and
 * tracker are each created once and kept in volatile fields, with creation guarded by the instance
 * lock so concurrent getters share one instance. shutdown detaches the tracker's observers and
 * stops the emitters. Configurations must be applied before the first getTracker, since
 * createTracker reads them at that moment.
 */
package unnamed;

import android.content.Context;

import com.snowplowanalytics.snowplow.configuration.Configuration;
import com.snowplowanalytics.snowplow.configuration.EmitterConfiguration;
import com.snowplowanalytics.snowplow.configuration.GdprConfiguration;
import com.snowplowanalytics.snowplow.configuration.GlobalContextsConfiguration;
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration;
import com.snowplowanalytics.snowplow.configuration.SessionConfiguration;
import com.snowplowanalytics.snowplow.configuration.SubjectConfiguration;
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration;

import java.util.ArrayList;
import java.util.List;

public final class TrackerFactory {
    public final Context context;

    public TrackerWrapper firstHelper;

    public TrackerWrapper secondHelper;

    /**
     * Built at most once inside createTracker and reused by any tracker built later.
     */
    public volatile EventEmitter emitter;

    public volatile TrackerSubject session;

    public volatile EventTracker tracker;
    public final ArrayList globalContextPlugins;
    public final EmitterConfiguration emitterConfiguration;
    public final GdprConfiguration gdprConfiguration;
    public final NetworkConfiguration networkConfiguration;
    public final SessionConfiguration sessionConfiguration;

    public SessionTracker sessionTracker;
    public final SubjectConfiguration subjectConfiguration;

    public final kotlin.Lazy trackerLazy;
    public final TrackerConfiguration trackerConfiguration;

    public TrackerFactory(Context context, NetworkConfiguration networkConfiguration, List configurations) {
        this.context = context;
        kotlin.LazyKt.lazy(new FactoryCallback(this));
        this.trackerLazy = kotlin.LazyKt.lazy(new FactoryValueInitializer(this, 0));
        kotlin.LazyKt.lazy(new FactoryValueInitializer(this, 1));
        this.globalContextPlugins = new ArrayList();
        this.trackerConfiguration = new TrackerConfiguration();
        this.networkConfiguration = new NetworkConfiguration();
        this.subjectConfiguration = new SubjectConfiguration();
        this.emitterConfiguration = new EmitterConfiguration();
        this.sessionConfiguration = new SessionConfiguration(null, null, 3, null);
        this.gdprConfiguration = new GdprConfiguration();
        // The network argument is applied before the list, so a NetworkConfiguration inside the
        // list is applied after it.
        this.networkConfiguration.setSourceConfig$snowplow_android_tracker_release(networkConfiguration);
        applyConfigurations(configurations);
        // Builds the tracker now so it exists before the constructor returns.
        getTracker();
    }

    /**
     * Synchronized lazy creation of the subject from the context and subject configuration; later
     * calls return the same object.
     */
    public final synchronized TrackerSubject getSessionController() {
        TrackerSubject sessionController = this.session;
        if (sessionController == null) {
            sessionController = new TrackerSubject(this.context, this.subjectConfiguration);
            this.session = sessionController;
        }
        return sessionController;
    }

    /**
     * Synchronized so two callers cannot each build a tracker; createTracker runs with this lock
     * held, so its own synchronized block simply re-enters.
     */
    public final synchronized EventTracker getTracker() {
        EventTracker trackerObject = this.tracker;
        if (trackerObject == null) {
            trackerObject = createTracker();
            this.tracker = trackerObject;
        }
        return trackerObject;
    }

    public final EventTracker createTracker() {
        EventEmitter emitter;
        synchronized (this) {
            emitter = this.emitter;
            if (emitter == null) {
                String endpoint = this.networkConfiguration.getEndpoint();
                // A null endpoint becomes an empty string instead of failing emitter construction.
                String endpointUrl = endpoint == null ? "" : endpoint;
                DispatchingFunction requestCallback = new DispatchingFunction(this, 21);
                emitter = new EventEmitter(this.emitterConfiguration.getEventStore(), this.context, endpointUrl, requestCallback);
                // A paused emitter configuration pauses the new emitter before any tracker uses
                // it.
                if (this.emitterConfiguration.isPaused$snowplow_android_tracker_release()) {
                    emitter.isPaused.set(true);
                }
                this.emitter = emitter;
            }
        }
        // Fetched outside the block, but through its own synchronized getter.
        final TrackerSubject sessionController = getSessionController();
        IndexedCallback contextCallback = new IndexedCallback(29, sessionController, this);
        EventTracker newTracker = new EventTracker(emitter, this.trackerConfiguration.getAppId(), this.trackerConfiguration.getPlatformContextProperties(), this.trackerConfiguration.getPlatformContextRetriever(), this.context, contextCallback);
        // compareAndSet turns data collection from on to off and reports whether it did, so
        // sessions are paused and the emitter shut down only when collection was on.
        if (this.trackerConfiguration.isPaused$snowplow_android_tracker_release() && newTracker.dataCollection.compareAndSet(true, false)) {
            newTracker.pauseSessionChecking();
            newTracker.emitter.shutdown();
        }
        // Session pausing is independent of tracker pausing, so pauseSessionChecking may be called
        // twice.
        if (this.sessionConfiguration.isPaused$snowplow_android_tracker_release()) {
            newTracker.pauseSessionChecking();
        }
        TrackingSession trackingSession = newTracker.session;
        // A session update callback is copied over only when the tracker has a session and the
        // configuration supplies one.
        if (trackingSession != null) {
            SessionUpdateListener onSessionUpdate = this.sessionConfiguration.getOnSessionUpdate();
            if (onSessionUpdate != null) {
                trackingSession.onSessionUpdate = onSessionUpdate;
            }
        }
        return newTracker;
    }

    public final void applyConfigurations(List configurations) {
        // Each recognised configuration goes to the matching field's setSourceConfig in list
        // order; global contexts are expanded into plugin configurations appended to
        // globalContextPlugins, a bare plugin configuration is appended as is, and any other type
        // is ignored.
        for (Configuration config : (List<Configuration>) configurations) {
            if (config instanceof NetworkConfiguration) {
                this.networkConfiguration.setSourceConfig$snowplow_android_tracker_release((NetworkConfiguration) config);
            } else if (config instanceof TrackerConfiguration) {
                this.trackerConfiguration.setSourceConfig((TrackerConfiguration) config);
            } else if (config instanceof SubjectConfiguration) {
                this.subjectConfiguration.setSourceConfig$snowplow_android_tracker_release((SubjectConfiguration) config);
            } else if (config instanceof SessionConfiguration) {
                this.sessionConfiguration.setSourceConfig$snowplow_android_tracker_release((SessionConfiguration) config);
            } else if (config instanceof EmitterConfiguration) {
                this.emitterConfiguration.setSourceConfig$snowplow_android_tracker_release((EmitterConfiguration) config);
            } else if (config instanceof GdprConfiguration) {
                this.gdprConfiguration.setSourceConfig$snowplow_android_tracker_release((GdprConfiguration) config);
            } else if (config instanceof GlobalContextsConfiguration) {
                for (com.snowplowanalytics.core.globalcontexts.a pluginConfig : ((GlobalContextsConfiguration) config)
                        .toPluginConfigurations$snowplow_android_tracker_release()) {
                    this.globalContextPlugins.add(pluginConfig);
                }
            } else if ((Object) config instanceof com.snowplowanalytics.core.globalcontexts.a) {
                this.globalContextPlugins.add(config);
            }
        }
    }

    public final void shutdown() {
        // Each volatile field is read once into a local; either may be null if never built, in
        // which case its step is skipped.
        EventTracker tracker = this.tracker;
        if (tracker != null) {
            // The tracker's five observers leave the shared registry before sessions are paused
            // and its emitter is shut down.
            ObserverRegistry.removeObserver(tracker.crashObserver);
            ObserverRegistry.removeObserver(tracker.lifecycleObserver);
            ObserverRegistry.removeObserver(tracker.screenObserver);
            ObserverRegistry.removeObserver(tracker.deepLinkObserver);
            ObserverRegistry.removeObserver(tracker.eventObserver);
            tracker.pauseSessionChecking();
            tracker.emitter.shutdown();
        }
        EventEmitter emitter = this.emitter;
        if (emitter != null) {
            emitter.shutdown();
        }
    }
}
