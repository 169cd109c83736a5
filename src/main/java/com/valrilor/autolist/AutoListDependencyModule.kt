/*
 * Builds the application-wide objects the rest of the app receives, one provider method per type,
 * by fetching SDK singletons, configuring them or constructing app classes from the arguments
 * passed in. Several providers consume what others produce: the Tracker feeds AlTrackerLogger, the
 * nullable KinesisRecorder feeds EventsLogger, and FeatureFlagsManager is handed to the loggers
 * and NotificationPromptManager. Interface providers return the injected implementation unchanged.
 * EventsLogger.sessionGuid is shared state read by both the Kinesis recorder setup and the
 * Tracker, so the same session identifier appears in both. Providers needing platform context take
 * the AutoList application object.
 */
package com.valrilor.autolist

import android.app.job.JobInfo
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisRecorder
import com.amazonaws.regions.Regions
import com.appsflyer.AppsFlyerLib
import com.valrilor.autolist.auth.GetAuthTokenUseCase
import com.valrilor.autolist.clean.adapter.repositories.search.SearchRepository
import com.valrilor.autolist.clean.adapter.repositories.search.VehiclesSearchRepository
import com.valrilor.autolist.core.analytics.AlTrackerLogger
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.EventsLogger
import com.valrilor.autolist.core.analytics.FirebaseLogger
import com.valrilor.autolist.genai.AiVerdictFlowInterceptor
import com.valrilor.autolist.genai.AiVerdictFlowInterceptorImpl
import com.valrilor.autolist.migrations.MigrationManager
import com.valrilor.autolist.notifications.PushNotificationManager
import com.valrilor.autolist.services.leadposting.AlTrackerLeadEventSender
import com.valrilor.autolist.services.leadposting.LeadEventSender
import com.valrilor.autolist.services.leadposting.LeadRetryConfig
import com.valrilor.autolist.utils.AnimationUtils
import com.valrilor.autolist.utils.AuthManager
import com.valrilor.autolist.utils.FeatureFlagsManager
import com.valrilor.autolist.utils.FirestoreDocumentFetcher
import com.valrilor.autolist.utils.Grumman
import com.valrilor.autolist.utils.LocalGitRepo
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.NotificationPromptManager
import com.valrilor.autolist.utils.SnackbarUtils
import com.valrilor.autolist.utils.UserManager
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.utils.location.GeocodeHelper
import com.valrilor.autolist.utils.location.GoogleMapsApi
import com.valrilor.autolist.utils.location.IGeocoder
import com.valrilor.autolist.utils.location.LocationUtils
import com.valrilor.autolist.utils.location.SystemGeocoder
import com.valrilor.autolist.utils.location.WebGeocoder
import com.valrilor.autolist.utils.validations.ValidationsRepository
import com.valrilor.instrumentation.AlTracker
import com.valrilor.instrumentation.Tracker
import com.valrilor.instrumentation.events.DeviceCategory
import com.google.android.libraries.places.internal.gg
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.util.Collections
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import com.valrilor.instrumentation.ClientContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.facebook.FacebookSdk
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.mlkit.genai.prompt.Generation
import com.google.mlkit.genai.prompt.GenerationConfig
import com.google.mlkit.genai.prompt.GenerativeModel
import com.facebook.appevents.AppEventsLogger
import dagger.Lazy
import com.google.mlkit.genai.prompt.ModelConfig
import androidx.lifecycle.ViewModelProvider
import com.optimizely.ab.android.sdk.OptimizelyManager
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.api.Places
import android.preference.PreferenceManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.datetime.Clock

class AutoListDependencyModule {
    /**
     * Binds the interface to its implementation by returning the injected instance as-is, so
     * callers that ask for AiVerdictFlowInterceptor get AiVerdictFlowInterceptorImpl.
     */
    fun provideAiVerdictFlowInterceptor(impl: AiVerdictFlowInterceptorImpl): AiVerdictFlowInterceptor = impl

    fun provideAlTrackerLogger(
        tracker: Tracker,
        storage: LocalStorage,
        featureFlagsManager: FeatureFlagsManager
    ): AlTrackerLogger {
        return AlTrackerLogger(tracker, storage, featureFlagsManager)
    }

    fun provideAnimationUtils(): AnimationUtils {
        return AnimationUtils()
    }

    /**
     * Hands out the scope owned by the application object rather than creating a new one, so work
     * launched through it is tied to that object's scope.
     */
    fun provideApplicationScope(app: AutoList): CoroutineScope {
        return app.appCoroutineScope
    }

    fun provideAppsFlyerInstance(app: AutoList): AppsFlyerLib {
        val appsFlyer = AppsFlyerLib.getInstance()
        // Initializes the shared SDK instance with the key from string resources; the null second
        // argument means no conversion listener is registered.
        appsFlyer.init(app.getString(R.string.appsflyer_dev_key), null, app)

        return appsFlyer
    }

    /**
     * UserManager arrives wrapped in dagger's Lazy, so it is only created when AuthManager first
     * calls get() on it.
     */
    fun provideAuthManager(
        auth: FirebaseAuth,
        userManager: Lazy<UserManager>,
        localStorage: LocalStorage,
        analytics: Analytics,
        crashlytics: FirebaseCrashlytics,
        getAuthTokenUseCase: GetAuthTokenUseCase
    ): AuthManager = AuthManager(
        auth,
        userManager,
        localStorage,
        analytics,
        crashlytics,
        getAuthTokenUseCase,
    )

    fun provideAutoList(): AutoList {
        // Takes the instance from AutoList's static accessor instead of constructing one.
        return AutoList.getApp()
    }

    fun provideContext(app: AutoList): Context {
        return app.applicationContext
    }

    fun provideDefaultViewModelFactory(): ViewModelProvider.Factory {
        // NewInstanceFactory creates view models through their no-argument constructors, so a view
        // model that needs constructor arguments cannot be built by this default factory.
        return ViewModelProvider.NewInstanceFactory()
    }

    fun provideEventsLogger(storage: LocalStorage, kinesisRecorder: KinesisRecorder?, featureFlagsManager: FeatureFlagsManager): EventsLogger {
        // The recorder may be null because provideKinesisRecorder returns null when its setup
        // throws; EventsLogger's parameter accepts that.
        return EventsLogger(storage, kinesisRecorder, featureFlagsManager)
    }

    fun provideFacebookEventLogger(app: AutoList): AppEventsLogger {
        // Limited Data Use
        FacebookSdk.setDataProcessingOptions(arrayOf("LDU"))
        // The data processing option is set before the logger is created, so it is already in
        // effect for this logger.
        return AppEventsLogger.newLogger(app)
    }

    fun provideFeatureFlagsManager(
        firestoreDocumentFetcher: FirestoreDocumentFetcher,
        localStorage: LocalStorage,
        crashlytics: FirebaseCrashlytics,
        remoteConfig: FirebaseRemoteConfig,
        optimizelyClient: OptimizelyManager
    ): FeatureFlagsManager {
        FeatureFlagsManager.Companion
        // The Random is seeded from the current time in milliseconds, so each process start gets a
        // different sequence.
        return FeatureFlagsManager(Random(System.currentTimeMillis()), firestoreDocumentFetcher, localStorage, crashlytics, remoteConfig, optimizelyClient)
    }

    fun provideFirebaseAnalytics(app: AutoList): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(app)
    }

    fun provideFirebaseAuth(): FirebaseAuth {
        return FirebaseAuth.getInstance()
    }

    fun provideFirebaseCrashlytics(): FirebaseCrashlytics {
        return FirebaseCrashlytics.getInstance()
    }

    fun provideFirebaseFirestore(): FirebaseFirestore {
        // A builder with no calls yields default settings; Firestore requires settings to be
        // assigned before the instance is first used, so this assignment must happen here, ahead
        // of any query.
        val settings = FirebaseFirestoreSettings.Builder().build()
        val firestore = FirebaseFirestore.getInstance()
        firestore.firestoreSettings = settings

        return firestore
    }

    fun provideFirebaseLogger(firebaseAnalytics: FirebaseAnalytics): FirebaseLogger {
        return FirebaseLogger(firebaseAnalytics)
    }

    fun provideGeocodeHelperSuspend(context: Context, googleMapsApi: GoogleMapsApi): GeocodeHelper {
        // The system geocoder is listed first and the web geocoder second; GeocodeHelper receives
        // them in this order.
        val geocoders = listOf<IGeocoder>(
            SystemGeocoder(context),
            WebGeocoder(context, googleMapsApi),
        )
        return GeocodeHelper(geocoders)
    }

    fun provideGrumman(): Grumman {
        return Grumman()
    }

    fun provideKinesisRecorder(app: AutoList, crashlytics: FirebaseCrashlytics): KinesisRecorder? {
        // Recorded events are kept under a private app directory named kinesis_recorder, which
        // getDir creates if it does not yet exist.
        val recordingDirectory = app.getDir("kinesis_recorder", Context.MODE_PRIVATE)

        // One region is used for both the credentials provider and the recorder.
        val region = Regions.US_EAST_1
        // Any exception while building the credentials provider or the recorder is sent to
        // Crashlytics and null is returned, which is why the return type is nullable.
        return try {
            val credentials = CognitoCachingCredentialsProvider(
                app,
                app.getString(R.string.k_idpool),
                region
            )
            KinesisRecorder(recordingDirectory, region, credentials).apply {
                a.b = EventsLogger.sessionGuid
            }
        } catch (e: Exception) {
            crashlytics.recordException(e)
            null
        }
    }

    /**
     * Binds LeadEventSender to an AlTrackerLeadEventSender wrapping the injected tracker.
     */
    fun provideLeadEventSender(tracker: AlTracker): LeadEventSender = AlTrackerLeadEventSender(tracker)

    fun provideLeadEventStreamName(app: AutoList): String {
        return app.getString(R.string.k_events_str)
    }

    fun provideLeadRetryConfig(): LeadRetryConfig {
        return LeadRetryConfig()
    }

    fun provideLocalGitRepo(): LocalGitRepo {
        return LocalGitRepo()
    }

    fun provideLocationUtils(): LocationUtils {
        return LocationUtils()
    }

    fun provideMigrationManager(crashlytics: FirebaseCrashlytics): MigrationManager {
        return MigrationManager(crashlytics)
    }

    fun provideNotificationManager(): PushNotificationManager {
        return PushNotificationManager()
    }

    fun provideNotificationPromptManager(localStorage: LocalStorage, featureFlagsManager: FeatureFlagsManager): NotificationPromptManager {
        return NotificationPromptManager(localStorage, featureFlagsManager)
    }

    fun provideOptimizely(
        app: AutoList
    ): OptimizelyManager {
        val sdkKey = app.getString(R.string.optimizely_sdk_key)
        // The datafile is polled every 15 minutes, the platform's minimum job period.
        return OptimizelyManager.builder()
            .withSDKKey(sdkKey)
            .withDatafileDownloadInterval(900L, TimeUnit.SECONDS)
            .build(app)
    }

    fun providePlacesClient(app: AutoList): PlacesClient {
        // Places.initialize must succeed before createClient is called; any Error or
        // RuntimeException it throws is handed to gg.b and then rethrown, so the caller still
        // receives the failure.
        val apiKey = app.getString(R.string.gpak)
        try {
            try {
                Places.initialize(app, apiKey)
            } catch (e: Error) {
                gg.b(e)
                throw e
            } catch (e: RuntimeException) {
                gg.b(e)
                throw e
            }
        } catch (e: Error) {
            gg.b(e)
            throw e
        } catch (e: RuntimeException) {
            gg.b(e)
            throw e
        }

        // Client creation is serialized on the Places class, so concurrent callers do not
        // create clients in parallel.
        return synchronized(Places::class.java) {
            try {
                // Failures here are handled the same way as for initialize: passed to gg.b, then
                // rethrown.
                Places.createClient(app)
            } catch (e: Error) {
                gg.b(e)
                throw e
            } catch (e: RuntimeException) {
                gg.b(e)
                throw e
            }
        }
    }

    fun provideRemoteConfig(): FirebaseRemoteConfig {
        return FirebaseRemoteConfig.getInstance()
    }

    /**
     * Binds the SearchRepository interface to the injected VehiclesSearchRepository.
     */
    fun provideSearchRepository(repo: VehiclesSearchRepository): SearchRepository = repo

    fun provideSharedPrefs(app: AutoList): SharedPreferences {
        // Returns the app's default shared preferences file, the one PreferenceManager uses for
        // this package.
        return PreferenceManager.getDefaultSharedPreferences(app)
    }

    fun provideSystemClock(): Clock {
        // Clock.System reads the current wall-clock instant from the device.
        return Clock.System
    }

    fun provideValidationsRepository(): ValidationsRepository {
        return ValidationsRepository()
    }

    // The factory calls it under the name an internal member of the module "app" gets.
    @JvmName("providesCoroutineIODispatcher\$app")
    internal fun providesCoroutineIODispatcher(): CoroutineDispatcher {
        // Work dispatched here runs on the shared IO thread pool, meant for blocking calls.
        return Dispatchers.IO
    }

    fun providesGenerativeModel(): GenerativeModel {
        val configBuilder = GenerationConfig.Builder()
        // This DEFAULT model config is replaced a few lines below, so the final config does not
        // use it.
        configBuilder.modelConfig = ModelConfig.DEFAULT
        configBuilder.apply {
            val modelBuilder = ModelConfig.Builder()
            modelBuilder.apply {
                // Trace of the value: preference is set to 2, then read back; the elvis fallback
                // is also 2, so ModelConfig is built with 2 either way.
                preference = 2
            }
            modelConfig = ModelConfig(modelBuilder.preference ?: 2)
        }
        // The config is constructed directly from the builder's modelConfig rather than through a
        // build call on the builder.
        val config = GenerationConfig(configBuilder.modelConfig)
        return Generation.getClient(config)
    }

    /**
     * A CoroutineDispatcher is itself a CoroutineContext element, so the injected dispatcher,
     * Dispatchers.IO from the provider above, can be returned unchanged.
     */
    fun providesIOCoroutineContext(dispatcher: CoroutineDispatcher): CoroutineContext = dispatcher

    fun providesSnackbarUtils(): SnackbarUtils {
        return SnackbarUtils()
    }

    fun providesTracker(app: AutoList): Tracker {
        // The same sessionGuid is passed both to the Tracker and to its ClientContext. The device
        // category is MOBILE unless ViewUtils.isTablet() is true: then takeIf yields null and the
        // elvis picks TABLET. The user agent is computed by the application object at creation
        // time.
        return Tracker(
            app.getString(R.string.k_idpool),
            EventsLogger.sessionGuid,
            ClientContext(
                EventsLogger.sessionGuid,
                DeviceCategory.MOBILE.takeIf { !ViewUtils.isTablet() }
                    ?: DeviceCategory.TABLET,
                app.calculateUserAgent()
            )
        )
    }
}
