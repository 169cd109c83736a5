/*
 * Registers a comScore publisher configuration and starts analytics when constructed. The
 * configuration carries a persistent data-sale label taken from the user's CCPA opt-out flag.
 * optOutOfComScoreTracking later rewrites that label on the same configuration, which it looks up
 * by the stored publisher ID.
 */
package com.valrilor.autolist.utils

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.comscore.Analytics
import com.comscore.PublisherConfiguration

class ComScoreTracker(userManager: UserManager, appContext: AutoList) {
    private val publisherId: String = appContext.getString(R.string.cspi)

    init {
        // The label is set only when the opt-out is exactly true; null or false takes the other
        // branch.
        val publisherConfig = PublisherConfiguration.Builder()
            .publisherId(publisherId)
            .persistentLabels(
                mapOf(
                    // "0" marks a user who opted out of the sale of their data under CCPA
                    PERSISTENT_LABEL_SELL_DATA to (
                        if (userManager.user.ccpaOptOut == true) LABEL_SELL_DATA_FALSE
                        else ""
                        )
                )
            )
            .build()

        Analytics.getConfiguration().addClient(publisherConfig)
        Analytics.start(appContext)
    }

    /**
     * Relies on the constructor having already added the configuration for publisherId.
     */
    fun optOutOfComScoreTracking() {
        Analytics.getConfiguration()
            .getPublisherConfiguration(publisherId)
            .setPersistentLabel(
                PERSISTENT_LABEL_SELL_DATA,
                LABEL_SELL_DATA_FALSE
            )

        Analytics.notifyHiddenEvent()
    }

    companion object {
        private const val PERSISTENT_LABEL_SELL_DATA = "cs_ucfr"
        private const val LABEL_SELL_DATA_FALSE = "0"
    }
}
