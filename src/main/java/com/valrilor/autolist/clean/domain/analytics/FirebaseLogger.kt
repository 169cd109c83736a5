/*
 * Forwards an event to Firebase Analytics after copying every property into a Bundle as a string.
 */
package com.valrilor.autolist.clean.domain.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseLogger(val firebaseAnalytics: FirebaseAnalytics) {

    fun trackEvent(eventType: String, eventData: Map<String, Any?>) {
        val bundle = Bundle()
        for ((key, value) in eventData) {
            // A null value becomes the text "null" through toString, so it is sent rather than
            // dropped.
            bundle.putString(key, value.toString())
        }
        firebaseAnalytics.logEvent(eventType, bundle)
    }
}
