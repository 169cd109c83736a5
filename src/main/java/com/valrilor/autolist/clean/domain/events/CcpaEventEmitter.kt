/*
 * Records a compliance_engagement event with the engagement type, user id and residency. A null
 * userId or residence is passed into the map unchanged, and the parameter residence is stored
 * under the key residency.
 */
package com.valrilor.autolist.clean.domain.events

import com.valrilor.autolist.core.analytics.Analytics

class CcpaEventEmitter(
    private val analytics: Analytics,
) {
    fun logCcpaPreference(
        engagementType: String,
        userId: Int?,
        residence: String?,
    ) {
        analytics.trackEvent(
            "compliance_engagement",
            mapOf(
                "engagement_type" to engagementType,
                "user_id" to userId,
                "residency" to residence,
            )
        )
    }
}
