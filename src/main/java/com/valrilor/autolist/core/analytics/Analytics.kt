/*
 * Fans each analytics call out to a chosen subset of loggers: Firebase, Facebook, Snowplow,
 * AppsFlyer, the events logger and AlTracker. initializeTracking starts them in a set order,
 * because AppsFlyer must be started before its UID is read and passed to Snowplow and AlTracker.
 * Event calls differ in reach. The AutolistEvent overload goes to Firebase, the events logger and
 * AlTracker. The deprecated category/action overload reaches Firebase only.
 */
package com.valrilor.autolist.core.analytics

import android.app.Activity
import com.valrilor.autolist.core.analytics.events.AutolistEvent
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.NetworkInfoUtils
import com.valrilor.autolist.utils.params.Param
import com.google.firebase.auth.FirebaseUser
import java.util.LinkedHashMap
import java.util.UUID

class Analytics(
    private val storage: LocalStorage,

    private val facebookLogger: FacebookLogger,
    private val firebaseLogger: FirebaseLogger,
    private val snowplowLogger: SnowplowLogger,
    private val appsFlyerLogger: AppsFlyerLogger,

    private val eventsLogger: EventsLogger,
    private val alTrackerLogger: AlTrackerLogger
) {
    /**
     * Affects AppsFlyer and Facebook only. Snowplow and AlTracker anonymisation is set only
     * through initializeTracking.
     */
    fun disableTracking() {
        appsFlyerLogger.optOutOfTracking()
        facebookLogger.limitTracking()
    }

    /**
     * A null trackingDisabled counts as tracking allowed; only true disables it.
     */
    fun initializeTracking(trackingDisabled: Boolean?) {
        val shouldTrack = trackingDisabled != true
        appsFlyerLogger.initTracker(shouldTrack, storage.user.stringId)
        facebookLogger.initTracker(shouldTrack)

        val appsFlyerUID = appsFlyerLogger.appsFlyerUID
        snowplowLogger.initTracker(shouldTrack, appsFlyerUID)
        alTrackerLogger.initTracker(shouldTrack, appsFlyerUID)
        // A stored user id is pushed to Firebase and AppsFlyer after startup. With no stored id,
        // none is set.
        storage.user.stringId?.also { setUserId(it) }
    }

    fun setAuthLevel(authLevel: String?) {
        firebaseLogger.setAuthLevel(authLevel)
        eventsLogger.setUserAuthLevel(authLevel)
        // Snowplow gets a boolean: null or "anon" means logged out, and any other level means
        // logged in.
        snowplowLogger.setLoggedIn(authLevel != null && authLevel != "anon")
    }

    fun setCurrentUser(user: FirebaseUser?) {
        eventsLogger.setCurrentUser(user)
    }

    fun setUserId(userId: String?) {
        firebaseLogger.setUserId(userId)
        appsFlyerLogger.setCustomerId(userId)
    }

    /**
     * The label records connectivity at the moment of tracking. For example, page "search" with no
     * network gives action "connection_error_screen_view_search" and label "network_down".
     */
    fun trackErrorConnectionLayoutView(page: String) {
        trackEvent(
            category = "error",
            action = "connection_error_screen_view_$page",
            label = if (NetworkInfoUtils.isNetworkConnected()) "network_up" else "network_down",
            value = null
        )
    }

    fun trackEvent(event: AutolistEvent) {
        // Each call adds a fresh random event_guid to the event's map, which Firebase and the
        // events logger share. AlTracker receives the event object itself, not this map.
        val data = event.asMap().apply { this["event_guid"] = UUID.randomUUID().toString() }
        firebaseLogger.trackEvent(event.eventType, data)
        eventsLogger.log(event.eventType, data)
        alTrackerLogger.trackEvent(event)
    }

    @Deprecated("")
    fun trackEvent(category: String, action: String?, label: String?, value: Long?) {
        firebaseLogger.trackEvent(category, action, label, value)
    }

    @Deprecated("")
    fun trackEvent(eventType: String, eventData: Map<String, Any?>) {
        // Copying the caller's map leaves it without the event_guid. LinkedHashMap keeps the
        // original key order.
        val data = LinkedHashMap(eventData)
        data["event_guid"] = UUID.randomUUID().toString()
        firebaseLogger.trackEvent(eventType, data)
        // Deliver raw event map to analytics service
        eventsLogger.log(eventType, data)
    }

    fun trackFavoriteCreate(eventData: AutolistEvent) {
        trackEvent(eventData)
        facebookLogger.trackFavoriteConversion()
        appsFlyerLogger.trackFavorite()
    }

    fun trackLeadConversion(leadId: String?, partnerType: String?) {
        firebaseLogger.trackLeadConversion(partnerType)
        facebookLogger.trackLeadConversion(partnerType)
        appsFlyerLogger.trackLeadConversion(leadId, partnerType)
    }

    /** A filter param changed: a param named "price" gives the action "price_changed". */
    fun trackParamChange(category: String, param: Param, label: String?) {
        trackEvent(category, getParamChangeActionKey(param), label, null)
    }

    /**
     * The label is the model, else "All Models (<make>)" for a make alone, else "All Makes & Models".
     */
    fun trackMakeModelChanged(category: String, action: String, make: String?, model: String?) {
        val label = model ?: make?.let { "All Models ($it)" } ?: "All Makes & Models"
        trackEvent(category, action, label, null)
    }

    fun trackPushError(reason: String) {
        trackEvent(
            category = "push",
            action = "error",
            label = reason,
            value = null
        )
    }

    fun trackPushOpened(type: String) {
        trackEvent(category = "push", action = "opened_$type", label = null, value = null)
    }

    fun trackPushReceived(type: String) {
        trackEvent(
            category = "push",
            action = "received_$type",
            label = null,
            value = null
        )
    }

    /**
     * A null activity skips screen logging. The activity is otherwise unused.
     */
    fun trackScreenView(activity: Activity?, screenName: String?) {
        if (activity != null) {
            firebaseLogger.trackScreenView(screenName)
        }
    }

    fun trackSearchConversion() {
        facebookLogger.trackSearchConversion()
        appsFlyerLogger.trackSearchConversion()
    }

    companion object {
        @JvmStatic
        fun getParamChangeActionKey(param: Param): String = param.name + "_changed"
    }
}
