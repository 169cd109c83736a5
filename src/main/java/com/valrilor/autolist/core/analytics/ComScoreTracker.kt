/*
 * Starts comScore analytics with a consent label and can later switch that label to the no-consent
 * value. initTracker has to run before optOutOfComScoreTracking, because opt-out reads back the
 * publisher configuration that initTracker registers under the same publisherId.
 */
package com.valrilor.autolist.core.analytics

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.comscore.Analytics
import com.comscore.PublisherConfiguration

class ComScoreTracker(val appContext: AutoList) {
    val publisherId: String = appContext.getString(R.string.cspi)

    fun initTracker(hasConsent: Boolean) {
        // With consent, cs_ucfr stays empty; without it, cs_ucfr is set to "0", the same value
        // that opt-out writes later.
        val cs_ucfr_value = if (hasConsent) {
            ""
        } else {
            "0"
        }

        val publisherConfiguration = PublisherConfiguration.Builder()
            .publisherId(publisherId)
            .persistentLabels(mapOf("cs_ucfr" to cs_ucfr_value))
            .build()
        Analytics.getConfiguration().addClient(publisherConfiguration)
        Analytics.start(appContext)
    }

    fun optOutOfComScoreTracking() {
        val publisherConfiguration =
            Analytics.getConfiguration().getPublisherConfiguration(publisherId)
        publisherConfiguration.setPersistentLabel("cs_ucfr", "0");
        // Sends an event so the updated persistent label is reported.
        Analytics.notifyHiddenEvent()
    }
}
