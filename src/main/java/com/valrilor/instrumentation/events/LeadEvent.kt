package com.valrilor.instrumentation.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A submitted lead, as the lead stream receives it: where it was sent from and what it held.
 */
data class LeadEvent(
    val sourcePage: String,
    val feature: String,
    val leadStreamDetails: LeadStreamDetails,
) : TrackerEvent {
    data class LeadStreamDetails(
        val vin: String,
        val hasPhoneNumber: Boolean,
        val preferredContactMethod: ContactMethod,
        val isDefaultMessage: Boolean,
        val optInAlerts: Boolean,
        val vehiclePrice: Int?,
    )

    @Serializable
    enum class ContactMethod {
        @SerialName("call") CALL,
        @SerialName("email") EMAIL,
        @SerialName("text") TEXT
    }
}
