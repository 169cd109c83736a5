/*
 * Reports lead-posting progress to analytics. API request and response steps become ApiEvents
 * through logApiEvent, and lead attempt, retry, failure and success become AppEvents built by
 * createLeadAppEvent. Both paths pass the source page through getEventSourcePage before tracking.
 * Only a successful lead also records a conversion and sends a LeadEvent record to the stream
 * named by leadEventStreamName.
 */
package com.valrilor.autolist.services.leadposting

import com.valrilor.autolist.clean.adapter.web.HttpMethodType
import com.valrilor.autolist.clean.domain.leads.SecondaryUiSource
import com.valrilor.autolist.core.analytics.AlTrackerLogger
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.ApiEvent
import com.valrilor.autolist.core.analytics.events.AppEvent
import com.valrilor.autolist.models.Lead
import com.valrilor.instrumentation.events.LeadEvent

/**
 * Track events that happen during the lead posting process
 */
class LeadPostingEventEmitter(
    private val analytics: Analytics,
    private val alTrackerLogger: AlTrackerLogger,
    private val leadEventStreamName: String,
) {
    private fun sendAlTrackerEvent(lead: Lead) {
        // Only the exact strings "call" and "text" map to their own methods; any other value,
        // including an empty or differently cased one, is reported as EMAIL.
        val contactMethod = when (lead.contactData.preferredContactMethod) {
            "call" -> LeadEvent.ContactMethod.CALL
            "text" -> LeadEvent.ContactMethod.TEXT
            else -> LeadEvent.ContactMethod.EMAIL
        }

        // A missing VIN is sent as an empty string, and a phone counts as present only when its
        // text is non-empty.
        val leadDetails = LeadEvent.LeadStreamDetails(
            lead.vin.orEmpty(),
            lead.contactData.phone.isNotEmpty(),
            contactMethod,
            lead.contactData.isDefaultMessage,
            lead.contactData.isOptInAlerts,
            lead.price,
        )

        // A missing source page or feature falls back to fixed placeholder labels, so the record
        // always has both.
        val leadRecord = LeadEvent(
            lead.sourcePage ?: "unknown_source",
            lead.feature ?: "unknown_feature",
            leadDetails,
        )

        alTrackerLogger.sendLeadEvent(leadEventStreamName, leadRecord)
    }

    private fun createLeadAppEvent(lead: Lead, appEventType: String, errorMessage: String? = null): AppEvent {
        val properties = mutableMapOf<String, Any?>(
            "vin" to lead.vin,
            "provider_id" to lead.providerId,
            "provider_group_id" to lead.providerGroupId,
            "tracking_params" to lead.trackingParams,
            "badges" to lead.badges,
            "has_phone_number" to (lead.contactData.phone.isNotEmpty()),
        )

        // The error_message key is added only when a message is given, so attempt, retry and
        // success events never carry it.
        if (errorMessage != null) {
            properties["error_message"] = errorMessage
        }

        return AppEvent(
            sourcePage = getEventSourcePage(lead.sourcePage),
            feature = "lead_poster",
            appEventType = appEventType,
            eventContext = properties,
        )
    }

    /**
     * Null or blank input yields an empty string. Any page containing the soft-pull secondary
     * source value becomes finance_residence; otherwise every "null_" substring is removed, so
     * "null_vdp" becomes "vdp".
     */
    private fun getEventSourcePage(sourcePage: String?): String {
        sourcePage ?: return ""
        if (sourcePage.isBlank()) return ""

        // Source pages from the soft pull flow are reported as finance_residence
        if (sourcePage.contains(SecondaryUiSource.SOFT_PULL.value)) {
            return "finance_residence"
        }
        return sourcePage.replace("null_", "")
    }

    fun logLeadApiAttempt(sourcePage: String?, feature: String?, vin: String) {
        logApiEvent(sourcePage, feature, vin, "request_sent")
    }

    fun logLeadApiFailure(
        sourcePage: String?,
        feature: String?,
        vin: String,
        responseCode: Int?,
        errorMessage: String?,
    ) {
        // Only the response code and message that are non-null are added, so the map can stay
        // empty.
        val contexts: MutableMap<String, Any> = mutableMapOf()
        if (responseCode != null) contexts["http_response_code"] = responseCode
        if (errorMessage != null) {
            contexts["error_message"] = errorMessage
        }

        logApiEvent(sourcePage, feature, vin, "response_failure", contexts)
    }

    fun logLeadApiSuccess(sourcePage: String?, feature: String?, vin: String, price: Int?) {
        // The response code is always recorded as 200, and price.toString() turns a null price
        // into the text "null".
        logApiEvent(
            sourcePage,
            feature,
            vin,
            "response_success",
            mapOf(
                "http_response_code" to 200,
                "vehicle_price" to price.toString(),
            ),
        )
    }

    fun logLeadAttempt(lead: Lead) {
        analytics.trackEvent(createLeadAppEvent(lead, "lead_attempt"))
    }

    fun logLeadFailure(lead: Lead, errorMessage: String?) {
        analytics.trackEvent(createLeadAppEvent(lead, "lead_failure", errorMessage))
    }

    fun logLeadRetry(lead: Lead) {
        analytics.trackEvent(createLeadAppEvent(lead, "lead_retry"))
    }

    fun logLeadSuccess(lead: Lead, leadId: String?) {
        analytics.trackEvent(createLeadAppEvent(lead, "lead_success"))

        // Conversion tracking and the stream record happen only on success, after the lead_success
        // app event.
        analytics.trackLeadConversion(leadId, lead.partnerType)
        sendAlTrackerEvent(lead)
    }

    private fun logApiEvent(
        sourcePage: String?,
        feature: String?,
        vin: String,
        apiEventType: String,
        additionalEventContext: Map<String, Any>? = null,
    ) {
        val eventContexts: MutableMap<String, Any> = mutableMapOf(
            "http_action" to HttpMethodType.Post.verb,
            "vin" to vin,
        )

        // Extra entries are merged after the defaults, so a caller key named vin or http_action
        // replaces the default value.
        if (additionalEventContext != null) eventContexts.putAll(additionalEventContext)

        analytics.trackEvent(
            ApiEvent(
                sourcePage = getEventSourcePage(sourcePage),
                feature = feature ?: "",
                apiEventType = apiEventType,
                apiCanonicalName = "lead",
                eventContext = eventContexts,
            ),
        )
    }
}
