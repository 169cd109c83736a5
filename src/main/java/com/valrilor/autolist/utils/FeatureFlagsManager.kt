/*
 * Keeps the app's feature flags from three sources and answers flag queries from them. Firebase
 * Remote Config values for a fixed set of names are fetched, activated and copied into
 * featureFlagConfiguration, which getFlagValue reads through a caller-supplied conversion with a
 * fallback. App-start test cohorts are drawn at random and saved to local storage, so each test
 * keeps its cohort across launches. Optimizely decisions are first loaded from storage, then
 * decided again when the client starts and on each config update, and exposed as
 * optimizelyFlagDataMap. The init block starts all three sources, and registered listeners are
 * told when Remote Config or Optimizely data changes.
 */
package com.valrilor.autolist.utils

import android.util.Log
import com.valrilor.autolist.AutoList
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import org.json.JSONException
import org.json.JSONObject
import org.slf4j.LoggerFactory
import kotlin.random.Random
import com.optimizely.ab.notification.UpdateConfigNotification
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import com.optimizely.ab.android.sdk.OptimizelyClient
import com.optimizely.ab.android.sdk.OptimizelyManager
import com.optimizely.ab.notification.NotificationHandler
import com.optimizely.ab.android.sdk.OptimizelyStartListener
import androidx.lifecycle.LifecycleObserver
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.ConfigUpdate

/**
 * optimizelyManager is a plain constructor parameter, not a property, so only the init block can
 * read it; it passes it to initializeOptimizelyFlags.
 */
class FeatureFlagsManager(
    private val randomGenerator: Random,
    private val firestoreDocumentFetcher: FirestoreDocumentFetcher,
    private val storage: LocalStorage,
    private val crashlytics: FirebaseCrashlytics,
    private val remoteConfig: FirebaseRemoteConfig,
    optimizelyManager: OptimizelyManager
) {

    /**
     * Replaces any looked-up value whose source is 0. Its source, 4, is neither 1 nor 2, so
     * getFlagValue never returns its converted value. asBoolean throws IllegalArgumentException,
     * and asString gives "off", so toInt throws NumberFormatException, a subclass. Both paths end
     * in getFlagValue's catch and return the caller's default.
     */
    private val defaultRemoteConfigValue = object : FirebaseRemoteConfigValue {

        override fun asBoolean(): Boolean =
            throw IllegalArgumentException("local default used")

        override fun asString(): String = "off"

        override fun getSource(): Int = 4
    }

    // region Firestore

    private var pendingAppStartTestCohorts = HashMap<String, String>()

    private fun outputLog(text: String) {}

    /**
     * Cohorts are filled in before they are stored, so the saved map and the pending copy both
     * hold any newly drawn tests.
     */
    private fun assignAppStartTestCohorts() {
        assignSingleVariantTestCohorts()
        assignMultiVariantTestCohorts()
        storage.putAppStartAbTestingCohorts(appStartABTestingCohorts)
        pendingAppStartTestCohorts = HashMap(appStartABTestingCohorts)
    }

    /**
     * Only tests with no cohort yet get one, so a cohort loaded from storage is kept. nextInt()
     * may be negative, and the remainder is then 0 or -1. For example, -8 gives 0 and "variant",
     * while -7 gives -1 and "control".
     */
    private fun assignSingleVariantTestCohorts() {
        for (test in launchSingleVariantTestNamesList) {
            if (!appStartABTestingCohorts.containsKey(test)) {
                val value = if (randomGenerator.nextInt() % 2 == 0) {
                    "variant"
                } else {
                    "control"
                }
                appStartABTestingCohorts[test] = value
            }
        }
    }

    private fun assignMultiVariantTestCohorts() {
        for (test in launchMultiVariantTestNamesList) {
            if (!appStartABTestingCohorts.containsKey(test)) {
                // nextInt(0, 3) yields 0, 1 or 2 with equal chance. The else branch is not reached
                // for these values, but it makes the when complete.
                val value = when (randomGenerator.nextInt(0, 3)) {
                    0 -> {
                        "control"
                    }

                    1 -> {
                        "variant_a"
                    }

                    2 -> {
                        "variant_b"
                    }

                    else -> {
                        "control"
                    }
                }
                appStartABTestingCohorts[test] = value
            }
        }
    }

    /**
     * Reads the document asynchronously. A failed read leaves pendingAppStartTestCohorts
     * unchanged. On success, every top-level field name in the document marks that test
     * "remote-config-override" in the pending copy, and field values are ignored. A null snapshot
     * or null data leaves the pending map equal to the current cohorts.
     */
    private fun fetchAppStartTestOverrides() {
        firestoreDocumentFetcher.getDocument(
            "configurations", "android-local-test-overrides"
        ).addOnCompleteListener { task ->
            if (!task.isSuccessful) return@addOnCompleteListener

            // The copy is reset from the live cohorts first, so a test removed from the document
            // loses an override set by an earlier fetch.
            pendingAppStartTestCohorts = HashMap(appStartABTestingCohorts)

            (task.result as DocumentSnapshot?)?.data?.forEach { test ->
                pendingAppStartTestCohorts[test.key as String] = "remote-config-override"
            }
        }
    }

    /**
     * The stored map is loaded first, so the Optimizely getters answer with the previously saved
     * decisions until the client starts. Once the client starts, decisions are fetched once. The
     * update handler, which decides them again on each config update, is added only when the
     * client reports itself valid.
     */
    private fun initializeOptimizelyFlags(optimizelyManager: OptimizelyManager) {
        optimizelyFlagDataMap = storage.appStartOptimizelyFlagDataMap
        this.outputLog("loading stored optimizely flag map: $optimizelyFlagDataMap")

        val context = AutoList.getAppContext()
        val startListener = OptimizelyStartListener { client ->
            this.fetchOptimizelyDecisions(client)
            val listener = NotificationHandler<UpdateConfigNotification> {
                this.fetchOptimizelyDecisions(client)
            }
            val optimizely = client
            if (optimizely?.isValid == true) {
                optimizely.addUpdateConfigNotificationHandler(listener)
            } else {
                LoggerFactory.getLogger(OptimizelyClient::class.java).warn("Optimizely is not initialized, could not add the notification listener")
            }
        }

        optimizelyManager.initialize(context, null, startListener)
    }

    @Volatile
    var optimizelyFlagDataMap: Map<String, OptimizelyFlagData> = emptyMap(); private set

    /**
     * Builds a new map from decideAll for the stored client GUID. When the GUID is null, or the
     * client is null, the response is null. An empty map then replaces the previous one in memory
     * and in storage, and listeners are notified with it.
     */
    private fun fetchOptimizelyDecisions(initConfig: OptimizelyClient) {
        val newOptimizelyFlagDataMap = mutableMapOf<String, OptimizelyFlagData>()

        val userId = storage.getClientGuid()
        val userAttributes = mapOf<String, Any>()
        val logger = LoggerFactory.getLogger(OptimizelyClient::class.java)
        val optimizely = initConfig

        val user = if (optimizely == null) {
            logger.warn("Optimizely is not initialized, could not create a user context")
            null
        } else if (userId != null) {
            optimizely.createUserContext(userId, userAttributes)
        } else {
            logger.warn("The userId parameter must be nonnull.")
            null
        }

        // Decide all flags for the user
        val response = user?.let {
            it.decideAll()
        }

        response?.forEach { (_, decision) ->
            val flagKey = decision.flagKey
            val variationKey = decision.variationKey
            val ruleKey = decision.ruleKey
            val isEnabled = decision.enabled
            val variablesMap = decision.variables.toMap()

            // A decision missing either key is left out, so getters for that flag fall back to
            // their defaults.
            if (variationKey != null && ruleKey != null) {
                newOptimizelyFlagDataMap[flagKey] = OptimizelyFlagData(
                    flagKey,
                    variationKey,
                    ruleKey,
                    isEnabled,
                    variablesMap
                )
            }
        }

        optimizelyFlagDataMap = newOptimizelyFlagDataMap
        storage.putAppStartOptimizelyFlagDataMap(optimizelyFlagDataMap)

        this.outputLog("updating fetched optimizely flag map: $optimizelyFlagDataMap")

        onOptimizelyFlagsUpdatedListeners.forEach { it.onOptimizelyFlagsUpdated(optimizelyFlagDataMap) }
    }

    /**
     * For example, flag "f" with rule "r", variation "v" and enabled true gives
     * {"f":{"ruleKey":"r","variationKey":"v","enabled":"true"}}. With showVariableMap, the
     * variables map is added as its toString text, not as nested JSON.
     */
    fun getOptimizelyEventData(showVariableMap: Boolean): JSONObject {
        val eventData = mutableMapOf<String, Any>()
        for (entry in optimizelyFlagDataMap) {
            val flagData = mutableMapOf(
                "ruleKey" to entry.value.ruleKey,
                "variationKey" to entry.value.variationKey,
                "enabled" to entry.value.enabled.toString()
            )
            if (showVariableMap) {
                flagData["variables"] = entry.value.variablesMap.toString()
            }
            eventData[entry.value.flagKey] = flagData
        }
        return JSONObject(eventData)
    }

    // endregion

    // region Remote Config

    var appStartABTestingCohorts: MutableMap<String, String> = mutableMapOf(); private set

    /**
     * Empty until the first successful fetch completes, so getFlagValue returns caller defaults
     * until then. After that it holds one entry for every name in activeFeatureFlags.
     */
    var featureFlagConfiguration: Map<String, FirebaseRemoteConfigValue> = emptyMap(); private set

    private fun loadLocalTestCohortsFromStorage() {
        appStartABTestingCohorts = storage.getAppStartAbTestingCohorts()
    }

    /**
     * A failed first fetch is recorded in Crashlytics and leaves the previous configuration in
     * place. On each real-time update, the listener fetches again and rebuilds the map whatever
     * the outcome, and update-stream errors are ignored.
     */
    fun fetchFeatureFlags() {
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                setUpFeatureFlagsFromRemoteConfig()
            } else {
                crashlytics.recordException(
                    Exception("Failed to fetch flags from remote config.", task.exception)
                )
            }
        }

        val listener = object : ConfigUpdateListener {

            override fun onUpdate(configUpdate: ConfigUpdate) {
                remoteConfig.fetchAndActivate().addOnCompleteListener {
                    setUpFeatureFlagsFromRemoteConfig()
                }
            }

            override fun onError(error: FirebaseRemoteConfigException) = Unit
        }

        // Each call to fetchFeatureFlags registers one more listener.
        remoteConfig.addOnConfigUpdateListener(listener)
    }

    /**
     * Feature flags are sourced by Firebase Remote Config. Updates when remote config fetched.
     */
    private fun setUpFeatureFlagsFromRemoteConfig() {
        // associateWith yields exactly one value per name in activeFeatureFlags, including names
        // that have no value on the server and no default.
        featureFlagConfiguration = activeFeatureFlags.associateWith { flagName: String ->
            // Look the flag up in the activated values first, then in the defaults
            val value = remoteConfig.getValue(flagName)

            if (value.source == 0) {
                defaultRemoteConfigValue
            } else {
                value
            }
        }

        // Set listeners receive the new map, while fetch listeners are only told that the fetch is
        // complete.
        onConfigurationSetListeners.forEach { it.onConfigurationSet(featureFlagConfiguration) }
        // A copy, as a listener may remove itself when called.
        configurationFetchListeners.values.toList().forEach { it.onConfigurationFetchComplete() }
    }

    /**
     * Returns the converted value only when the key has an entry, the conversion returns non-null,
     * and the source is 1 or 2. In every other case it returns defaultValue, including a missing
     * key or an IllegalArgumentException thrown by the conversion. Other exception types still
     * propagate.
     */
    fun <T> getFlagValue(
        key: String,
        defaultValue: T,
        typeConversionFunction: (FirebaseRemoteConfigValue) -> T
    ): T {
        // For example, a server string "abc" for IMCO_EXPIRATION_DAYS_ANDROID makes toInt throw
        // NumberFormatException, which is caught, so getImcoExpirationDays returns 7.
        return try {
            val config: FirebaseRemoteConfigValue? = featureFlagConfiguration[key]
            val typedValue = config?.let { typeConversionFunction.invoke(config) }

            val fetchedFromServer = config?.source == 2 ||
                    config?.source == 1

            if (fetchedFromServer && typedValue != null) {
                typedValue
            } else {
                defaultValue
            }
        } catch (e: IllegalArgumentException) {
            defaultValue
        }
    }

    /**
     * True only for the exact string "variant". A missing test and a multi-variant cohort such as
     * "variant_a" both give false.
     */
    fun getLaunchFlagBoolean(key: String): Boolean = appStartABTestingCohorts[key] == "variant"

    private val onConfigurationSetListeners: MutableList<OnConfigurationSetListener> = mutableListOf()
    private val onOptimizelyFlagsUpdatedListeners: MutableList<OnOptimizelyFlagsUpdatedListener> = mutableListOf()

    fun addFetchCompleteListener(listener: OnConfigurationSetListener) {
        onConfigurationSetListeners.add(listener)
    }

    /**
     * Keyed so that a caller can remove its own listener. Adding under an existing key replaces
     * the earlier listener.
     */
    private val configurationFetchListeners: MutableMap<String, ConfigurationFetchListener> = mutableMapOf()

    fun addConfigurationFetchListener(key: String, listener: ConfigurationFetchListener) {
        configurationFetchListeners[key] = listener
    }

    fun removeConfigurationFetchListener(key: String) {
        configurationFetchListeners.remove(key)
    }

    fun addOptimizelyFlagsUpdatedListener(listener: OnOptimizelyFlagsUpdatedListener) {
        onOptimizelyFlagsUpdatedListeners.add(listener)
    }

    var showSearchEnhancements: Boolean = false; private set

    /**
     * as? Boolean gives null when the flag is absent, the variable is absent, or the variable
     * holds another type, and the elvis default then applies. This getter and the other Optimizely
     * getters below work the same way; the defaults differ, and this one is true.
     */
    val trackDealerLeads: Boolean
        get() = optimizelyFlagDataMap["track_dealer_leads_flag_key"]?.variablesMap?.get("track_dealer_leads_variable_key") as? Boolean ?: true

    val enableNewReco: Boolean
        get() = optimizelyFlagDataMap["ata_recommendations_android"]?.variablesMap?.get("ata_recommendations_variable_key") as? Boolean ?: false

    val disableQuickPicks: Boolean
        get() = optimizelyFlagDataMap["disable_quick_picks_flag_key"]?.variablesMap?.get("disable_quick_picks_variable_key") as? Boolean ?: true

    val trackPhoneLeads: Boolean
        get() = optimizelyFlagDataMap["track_phone_leads_flag_key"]?.variablesMap?.get("track_phone_leads_variable_key") as? Boolean ?: true

    val submitV2Lead: Boolean
        get() = optimizelyFlagDataMap["submit_v2_lead_flag_key"]?.variablesMap?.get(
            "submit_v2_lead_variable_key") as? Boolean ?: false

    val showAiVerdict: Boolean
        get() = optimizelyFlagDataMap["show_ai_verdict_flag_key"]?.variablesMap?.get(
            "show_ai_verdict_variable_key") as? Boolean ?: false

    /**
     * Reads the app-start cohort, not Remote Config or Optimizely.
     */
    val showStartASearchWelcomeCta: Boolean
        get() = getLaunchFlagBoolean("ENABLE_START_A_SEARCH_WELCOME_CTA_ANDROID")

    var enableNewOnboarding: Boolean = false; private set

    val enableNewRelic: Boolean
        get() = getFlagValue("ENABLE_NEW_RELIC_ANDROID", false) { configValue -> configValue.asBoolean() }

    /** Seconds for NewRelic.setMaxEventBufferTime. */
    val newRelicBufferTime: Int
        get() = getFlagValue("NEW_RELIC_BUFFER_TIME_ANDROID", 600) { configValue -> configValue.asString().toInt() }

    val showUpdatedLeadForm: Boolean
        get() = getFlagValue("SHOW_UPDATED_LEAD_FORM_ANDROID", false) { configValue -> configValue.asBoolean() }

    /** Days until an instant offer expires. */
    fun getImcoExpirationDays(): Int =
        getFlagValue("IMCO_EXPIRATION_DAYS_ANDROID", 7) { configValue -> configValue.asString().toInt() }

    fun interface OnConfigurationSetListener {
        fun onConfigurationSet(configuration: Map<String, FirebaseRemoteConfigValue>)
    }

    fun interface ConfigurationFetchListener {
        fun onConfigurationFetchComplete()
    }

    fun interface OnOptimizelyFlagsUpdatedListener {
        fun onOptimizelyFlagsUpdated(flagDataMap: Map<String, OptimizelyFlagData>)
    }

    // endregion

    // region Determine launch flag behavior

    var hideOneTapContactFlow: Boolean = false
        get() = getFlagValue("HIDE_ONE_TAP_CONTACT_ANDROID", field) { configValue -> configValue.asBoolean() }
        private set
    val showNegotiator: Boolean
        get() = optimizelyFlagDataMap["show_negotiator_flag_key"]?.variablesMap?.get("show_negotiator_variable_key") as? Boolean ?: false
    val showAiFaq: Boolean
        get() = optimizelyFlagDataMap["show_ai_faq_flag_key"]?.variablesMap?.get("show_ai_faq_variable_key") as? Boolean ?: false
    val showCompare: Boolean
        get() = optimizelyFlagDataMap["show_car_comparison_flag_key"]?.variablesMap?.get("show_car_comparison_variable_key") as? Boolean ?: false
    val showFavoritesCompare: Boolean
        get() = optimizelyFlagDataMap["show_favorites_comparison_flag_key"]?.variablesMap?.get("show_favorites_comparison_variable_key") as? Boolean ?: false

    // endregion

    // region Manage process lifecycle events

    fun createProcessLifecycleListener(): LifecycleObserver = object : DefaultLifecycleObserver {

        // False until the first onResume. The first onStart after launch therefore skips the fetch
        // that init already made, and each later onStart fetches the overrides again.
        private var beginListening: Boolean = false

        override fun onCreate(owner: LifecycleOwner) = Unit

        override fun onStart(owner: LifecycleOwner) {
            if (beginListening) fetchAppStartTestOverrides()
        }

        override fun onResume(owner: LifecycleOwner) {
            beginListening = true
        }

        override fun onPause(owner: LifecycleOwner) = Unit

        override fun onStop(owner: LifecycleOwner) = Unit

        override fun onDestroy(owner: LifecycleOwner) = Unit
    }

    /**
     * Runs after every property initializer above it, which it needs: the listener collections,
     * the cohort map and the flag map. Moving it higher would touch fields that are not yet set.
     * Stored cohorts must be loaded before assignment, or new random cohorts would be drawn and
     * saved over the stored ones.
     */
    init {
        fetchFeatureFlags()
        loadLocalTestCohortsFromStorage()
        assignAppStartTestCohorts()
        fetchAppStartTestOverrides()
        initializeOptimizelyFlags(optimizelyManager)
    }

    // endregion

    companion object {

        /**
         * Only these names are copied into featureFlagConfiguration, so getFlagValue returns the
         * default for any other key.
         */
        private val activeFeatureFlags: Set<String> = setOf(
            "ENABLE_SEARCH_V3_ANDROID",
            "AA_TEST_ANDROID",
            "HIDE_ONE_TAP_CONTACT_ANDROID",
            "ENABLE_NEW_RELIC_ANDROID",
            "NEW_RELIC_BUFFER_TIME_ANDROID",
            "SHOW_UPDATED_LEAD_FORM_ANDROID",
            "IMCO_EXPIRATION_DAYS_ANDROID",
        )

        /**
         * Tests named here get a two-way draw, and tests in launchMultiVariantTestNamesList get a
         * three-way draw. While that list is empty, no three-way draws happen.
         */
        private var launchSingleVariantTestNamesList: List<String> = listOf(
            "ENABLE_START_A_SEARCH_WELCOME_CTA_ANDROID"
        )

        private var launchMultiVariantTestNamesList: List<String> = listOf()
    }
}
