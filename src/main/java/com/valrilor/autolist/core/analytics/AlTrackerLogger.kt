/*
 * Bridges the app's analytics events to the AlTracker instrumentation client, whose trackerWrapper
 * holds the Snowplow tracker controller. initTracker must run first. It either reuses a Snowplow
 * tracker already registered under "atrck" or creates one with an environment context and an
 * Optimizely feature-flag context. It then registers a listener that swaps the flag context on
 * every flag update. trackEvent and sendLeadEvent turn events into instrumentation records, each
 * stamped from one shared sequenceNumber counter, so records are numbered in the order they are
 * built.
 */
package com.valrilor.autolist.core.analytics

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.core.analytics.events.ApiEvent
import com.valrilor.autolist.core.analytics.events.AppEvent
import com.valrilor.autolist.core.analytics.events.AutolistEvent
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.core.analytics.events.PageViewEvent
import com.valrilor.autolist.utils.FeatureFlagsManager
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.OptimizelyFlagData
import com.valrilor.instrumentation.AlTracker
import com.snowplowanalytics.snowplow.configuration.GlobalContextsConfiguration
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration
import com.snowplowanalytics.snowplow.configuration.SubjectConfiguration
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration
import com.valrilor.instrumentation.events.AppEventRecord
import com.snowplowanalytics.snowplow.Snowplow
import com.valrilor.instrumentation.events.DiagnosticEvent
import com.valrilor.instrumentation.events.EngagementEventRecord
import com.snowplowanalytics.snowplow.globalcontexts.GlobalContext
import com.valrilor.instrumentation.events.LeadEvent
import com.valrilor.instrumentation.events.PlatformInfo
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson
import com.valrilor.instrumentation.events.ViewEventData

/**
 * Wrapper class for AlTracker.
 */
class AlTrackerLogger(
    private val alTracker: AlTracker,
    private val storage: LocalStorage,
    private val featureFlagsManager: FeatureFlagsManager
) {
    /**
     * Per-instance counter starting at 0. Every record built here takes the current value and then
     * increments it, so the first record of any kind gets 0, the next 1, and so on.
     */
    private var sequenceNumber = 0

    /**
     * shouldTrack false turns on Snowplow user anonymisation. appsFlyerUID reaches the environment
     * context only when a new tracker is created and the id is non-null.
     */
    fun initTracker(shouldTrack: Boolean, appsFlyerUID: String?) {
        val context = AutoList.getApp()
        val endpoint = context.getString(R.string.snowplow_endpoint)
        // storage.formattedGuidTimestamp becomes the Snowplow subject user id in both branches
        // below.
        val trackingKey = storage.formattedGuidTimestamp
        val versionName = AutoList.getVersionString()
        // An empty flag map yields null here, which the new-tracker branch replaces with an empty
        // map for the Optimizely context.
        val optimizelyContextData = formatOptimizelyFlagData(featureFlagsManager.optimizelyFlagDataMap)
            .takeIf { it.isNotEmpty() }
        val trackerWrapper = alTracker.trackerWrapper
        // Reuse the tracker already registered under the "atrck" namespace, if any
        val existingController = Snowplow.getTracker("atrck")
        // On the reuse path only the controller, user id and anonymisation are updated. The global
        // contexts from the first creation stay as they were.
        if (existingController != null) {
            trackerWrapper.controller = existingController
            // The tracking key becomes the subject's user id.
            existingController.subject.userId = trackingKey
            val userAnonymisation = !shouldTrack
            existingController.userAnonymisation = userAnonymisation
        } else {
            val networkConfig = NetworkConfiguration(endpoint)
            val trackerConfig = TrackerConfiguration("autolist android")
                .sessionContext(true)
                .platformContext(true)
                .geoLocationContext(true)
                .applicationContext(true)
                .lifecycleAutotracking(true)
                .screenViewAutotracking(true)
                .screenContext(true)
                .exceptionAutotracking(true)
                .installAutotracking(true)
                .diagnosticAutotracking(true)
                .userAnonymisation(!shouldTrack)
            val subjectConfig = SubjectConfiguration().userId(trackingKey)
            // Null values are filtered out, so a null appsFlyerUID drops that key instead of
            // sending null. A null versionName becomes "unknown".
            val environmentContext = mapOf(
                "appVersion" to (versionName ?: "unknown"),
                "deviceOS" to "android",
                "region" to "NA",
                "appsFlyerUID" to appsFlyerUID
            ).filterValues { it != null }
            // The tags "envContext" and "optimizelyContext" are the keys the flag listener below
            // uses to find and replace the Optimizely context.
            val globalContexts = mutableMapOf(
                "envContext" to GlobalContext(
                    listOf(
                        SelfDescribingJson(
                            "iglu:com.valrilor.mobile/environment_context/jsonschema/1-0-0",
                            environmentContext
                        )
                    )
                ),
                "optimizelyContext" to GlobalContext(
                    listOf(
                        SelfDescribingJson(
                            "iglu:com.valrilor.mobile/optimizely/jsonschema/1-0-0",
                            optimizelyContextData ?: emptyMap<String, Any?>()
                        )
                    )
                )
            )
            trackerWrapper.controller = Snowplow.createTracker(
                context,
                "atrck",
                networkConfig,
                trackerConfig,
                subjectConfig,
                GlobalContextsConfiguration(globalContexts)
            )
        }
        // platformInfo is set on every call, whichever branch ran.
        alTracker.platformInfo = PlatformInfo(
            "android",
            AutoList.getVersionString(),
        )
        // Replaces the Optimizely global context whenever the feature flags change
        featureFlagsManager.addOptimizelyFlagsUpdatedListener { flagDataMap ->
            val contextData = formatOptimizelyFlagData(flagDataMap)
            // If no controller is set when flags update, the update is dropped. Removing before
            // adding keeps a single context under the tag.
            alTracker.trackerWrapper.controller?.let { controller ->
                val globalContextsController = controller.globalContexts
                globalContextsController.remove("optimizelyContext")
                globalContextsController.add(
                    "optimizelyContext",
                    GlobalContext(
                        listOf(
                            SelfDescribingJson("iglu:com.valrilor.mobile/optimizely/jsonschema/1-0-0", contextData)
                        )
                    )
                )
            }
        }
    }

    /**
     * The lead goes out twice: first as-is to the named stream, then as an AppEventRecord with
     * action "submit" carrying selected lead details in its context map. Only the second consumes
     * a sequence number.
     */
    fun sendLeadEvent(streamName: String, event: LeadEvent) {
        alTracker.sendStreamEvent(streamName, event)
        alTracker.sendEvent(
            AppEventRecord(
                sequenceNumber++,
                "submit",
                "lead_metadata",
                "lead-form",
                event.feature,
                "lead_metadata",
                event.sourcePage,
                mapOf(
                    "vin" to event.leadStreamDetails.vin,
                    "has_phone_number" to event.leadStreamDetails.hasPhoneNumber,
                    "preferred_contact_method" to event.leadStreamDetails.preferredContactMethod.toString(),
                    "is_default_message" to event.leadStreamDetails.isDefaultMessage,
                    "opt_in_alerts" to event.leadStreamDetails.optInAlerts,
                    "vehicle_price" to event.leadStreamDetails.vehiclePrice
                )
            )
        )
    }

    /**
     * Sends nothing for AutolistEvent subtypes other than the four handled by the dispatcher
     * below.
     */
    fun trackEvent(event: AutolistEvent) = toSnowplowEvent(event)?.let { alTracker.sendEvent(it) }

    /**
     * Action, category and label are read from eventContext with toString, so a missing key yields
     * the string "null". The other record builders below follow the same rule.
     */
    private fun toSnowplowEvent(event: EngagementEvent) = EngagementEventRecord(
        sequenceNumber++,
        event.eventContext["action"].toString(),
        event.eventContext["category"].toString(),
        event.engagementType,
        event.feature,
        event.eventContext["label"].toString(),
        event.sourcePage,
        event.eventContext
    )

    /**
     * Smart casts in each branch select the matching overload. Any other subtype maps to null.
     */
    private fun toSnowplowEvent(event: AutolistEvent) = when (event) {
        is AppEvent -> toSnowplowEvent(event)
        is ApiEvent -> toSnowplowEvent(event)
        is EngagementEvent -> toSnowplowEvent(event)
        is PageViewEvent -> toSnowplowEvent(event)
        else -> null
    }

    /**
     * Same extraction as the engagement record, but appEventType sits before category in the
     * argument order.
     */
    private fun toSnowplowEvent(event: AppEvent) = AppEventRecord(
        sequenceNumber++,
        event.eventContext["action"].toString(),
        event.appEventType,
        event.eventContext["category"].toString(),
        event.feature,
        event.eventContext["label"].toString(),
        event.sourcePage,
        event.eventContext
    )

    private fun toSnowplowEvent(event: PageViewEvent) = ViewEventData(
        sequenceNumber++,
        event.eventContext["action"].toString(),
        event.eventContext["category"].toString(),
        event.feature,
        event.eventContext["label"].toString(),
        event.sourcePage,
        event.viewType,
        event.eventContext
    )

    /**
     * DiagnosticEvent takes its fields in a different order, with the sequence number near the
     * end. It is still incremented once per call.
     */
    private fun toSnowplowEvent(event: ApiEvent) = DiagnosticEvent(
        event.eventContext["action"].toString(),
        event.apiCanonicalName,
        event.apiEventType,
        event.eventContext["category"].toString(),
        event.eventContext,
        event.feature,
        event.eventContext["label"].toString(),
        sequenceNumber++,
        event.sourcePage
    )

    /**
     * Each flag becomes a map keyed by its flag key. For example, entry "x" with ruleKey r,
     * variationKey v and enabled true becomes "x" to {flagKey x, ruleKey r, variationKey v,
     * enabled true}.
     */
    private fun formatOptimizelyFlagData(flagDataMap: Map<String, OptimizelyFlagData>): Map<String, Any?> =
        flagDataMap.mapValues {
            mapOf(
                "flagKey" to it.key,
                "ruleKey" to it.value.ruleKey,
                "variationKey" to it.value.variationKey,
                "enabled" to it.value.enabled
            )
        }
}
