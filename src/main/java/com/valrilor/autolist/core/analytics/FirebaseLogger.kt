/*
 * Sends user properties, a user id and events to FirebaseAnalytics, building a Bundle for each
 * event; lead conversions choose an event name from the partner type and attach a USD value from
 * getPartnerLeadValue.
 */
package com.valrilor.autolist.core.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseLogger(
    private val firebaseAnalytics: FirebaseAnalytics,
) {
    /**
     * Any partner type besides the two listed, including null, maps to "classified_lead".
     */
    private fun getEventName(partnerType: String?): String {
        return when (partnerType) {
            "dealer_direct" -> "direct_dealer_lead"
            "metasearch" -> "metasearch_lead"
            else -> "classified_lead"
        }
    }

    fun setAuthLevel(authLevel: String?) {
        firebaseAnalytics.setUserProperty("auth_level", authLevel)
    }

    fun setUserId(userId: String?) {
        firebaseAnalytics.setUserId(userId)
    }

    fun trackEvent(
        eventType: String,
        eventData: Map<String, Any?>,
    ) {
        val bundle = Bundle()
        // Every value is stored as a string, so a null value becomes the text "null" and numbers
        // lose their type.
        for ((key, value) in eventData) {
            bundle.putString(key, value.toString())
        }

        firebaseAnalytics.logEvent(eventType, bundle)
    }

    fun trackLeadConversion(partnerType: String?) {
        val event = getEventName(partnerType)
        val params = Bundle().apply {
            putString("currency", "USD")
            putDouble("value", getPartnerLeadValue(partnerType))
            putString("category", "Lead")
        }

        firebaseAnalytics.logEvent(event, params)
    }

    fun trackScreenView(screenName: String?) {
        val params = Bundle().apply {
            putString("screen_name", screenName)
        }

        firebaseAnalytics.logEvent("screen_view", params)
    }

    /**
     * The category becomes the event name; action is always put even when null, while label and
     * value are added only when non-null.
     */
    fun trackEvent(category: String, action: String?, label: String?, value: Long?) {
        val params = Bundle().apply {
            putString("action", action)
            label?.let { putString("label", it) }
            value?.let { putLong("value", it) }
        }

        firebaseAnalytics.logEvent(category, params)
    }
}
