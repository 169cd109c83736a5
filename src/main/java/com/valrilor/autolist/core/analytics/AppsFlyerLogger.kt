/*
 * Drives AppsFlyer through AppsFlyerLibWrapper. initTracker starts the SDK, and the track methods
 * log fixed AppsFlyer event names with optional values. All of them use the app instance as
 * context.
 */
package com.valrilor.autolist.core.analytics

import com.valrilor.autolist.AutoList
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Logger used for tracking events using the AppsFlyer tracking service. */
class AppsFlyerLogger(
    private val appsFlyerWrapper: AppsFlyerLibWrapper,
    private val app: AutoList,
    private val crashlytics: FirebaseCrashlytics
) {
    /**
     * Read from the library on each access, not cached.
     */
    val appsFlyerUID get() = appsFlyerWrapper.getAppsFlyerUID(app)

    /**
     * Both branches start the SDK; when tracking is off, the partner sharing filter "all" is set
     * before start. Failures are recorded to Crashlytics and not rethrown. Each branch ends in
     * Unit, so the if expression returns Unit.
     */
    fun initTracker(shouldTrack: Boolean, userId: String?) = if (shouldTrack) {
        try {
            if (userId != null) {
                appsFlyerWrapper.startWithCustomerId(userId, app)
            } else {
                appsFlyerWrapper.start()
            }
        } catch (e: Exception) {
            crashlytics.recordException(e)
        }
        Unit
    } else {
        try {
            appsFlyerWrapper.setSharingFilterForPartners("all")
            appsFlyerWrapper.start()
        } catch (e: Exception) {
            crashlytics.recordException(e)
        }
        Unit
    }

    fun optOutOfTracking() = appsFlyerWrapper.setSharingFilterForPartners("all")

    fun setCustomerId(id: String?) = appsFlyerWrapper.setCustomerUserId(id)

    fun trackFavorite() = trackEvent("af_add_to_wishlist", null)

    /**
     * af_revenue comes from getPartnerLeadValue, so a null or unlisted partner type reports 0.0.
     */
    fun trackLeadConversion(leadId: String?, partnerType: String?) = trackEvent(
        "af_purchase",
        mapOf(
            "af_content_id" to leadId,
            "partner_type" to partnerType,
            "af_currency" to "USD",
            "af_revenue" to getPartnerLeadValue(partnerType)
        )
    )

    fun trackSearchConversion() = trackEvent("af_search", null)

    private fun trackEvent(label: String, eventValue: Map<String, Any?>?) {
        appsFlyerWrapper.logEvent(app, label, eventValue)
    }

    companion object
}
