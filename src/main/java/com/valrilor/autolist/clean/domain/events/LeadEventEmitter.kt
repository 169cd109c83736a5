/*
 * Logs lead events through an EventLogger, either from a stored Lead or from a Vehicle with
 * explicit UI sources. For a Lead, the sourcePage string is split on underscores to recover the
 * screen and its on-screen location. Both paths send the same keys, except badges, which only the
 * Lead path adds. A missing error message is sent as an empty string.
 */
package com.valrilor.autolist.clean.domain.events

import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.clean.domain.leads.SecondaryUiSource
import com.valrilor.autolist.clean.domain.leads.UISource
import com.valrilor.autolist.models.Lead

class LeadEventEmitter(
    private val eventLogger: EventLogger
) {
    fun logLeadEvent(eventName: String, lead: Lead, errorMessage: String?) {
        // With limit 3, "a_b_c_d" splits into a, b and c_d. Here b becomes source_page and c_d
        // becomes ui_location, but only if each exactly equals some UISource or SecondaryUiSource
        // value; otherwise that key maps to null.
        eventLogger.log(
            eventName,
            eventData = mapOf(
                "vin" to lead.vin,
                "source_page" to splitSourcePage(lead.sourcePage)?.getOrNull(1)?.let { UISource.values().firstOrNull { source -> source.value == it } }?.value,
                "provider_id" to lead.providerId,
                "provider_group_id" to lead.providerGroupId,
                "tracking_params" to lead.trackingParams,
                "badges" to lead.badges,
                "ui_location" to splitSourcePage(lead.sourcePage)?.getOrNull(2)?.let { SecondaryUiSource.values().firstOrNull { source -> source.value == it } }?.value,
                "error_message" to errorMessage.orEmpty()
            )
        )
    }

    /**
     * The same event for a lead that is sent for a vehicle from a screen (uiSource) and a part of
     * it (secondaryUiSource).
     */
    fun logLeadEvent(eventName: String, vehicle: Vehicle, uiSource: UISource, secondaryUiSource: SecondaryUiSource?, errorMessage: String?) {
        eventLogger.log(
            eventName,
            eventData = mapOf(
                "vin" to vehicle.vin,
                "source_page" to uiSource.value,
                "provider_id" to vehicle.providerId,
                "provider_group_id" to vehicle.providerGroupId,
                "tracking_params" to vehicle.trackingParams,
                "ui_location" to secondaryUiSource?.value,
                "error_message" to errorMessage.orEmpty()
            )
        )
    }

    fun logLeadAttempt(vehicle: Vehicle, uiSource: UISource, secondaryUiSource: SecondaryUiSource?) {
        logLeadEvent("vin_lead_attempt", vehicle, uiSource, secondaryUiSource, null)
    }

    /**
     * Returns null for a null sourcePage. A string without underscores yields a single element, so
     * both index lookups above give null.
     */
    fun splitSourcePage(sourcePage: String?): Array<out String>? {
        return sourcePage?.split("_".toRegex(), limit = 3)?.toTypedArray()
    }
}
