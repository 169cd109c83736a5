/*
 * Posts a lead and reports the outcome through event logging. It turns the contact zip into an
 * address and logs an attempt. It then builds tracking data merged with the stored user's email
 * preferences and sends a V1 or V2 request, depending on a feature flag. Only Success returns a
 * value. Every other ResultType logs a failure and throws ApiException, so callers handle errors
 * by catching rather than by checking for null.
 */
package com.valrilor.autolist.services.leadposting

import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.models.Lead
import com.valrilor.autolist.services.leadposting.api.LeadPostRequest
import com.valrilor.autolist.services.leadposting.api.LeadPostRequestV2
import com.valrilor.autolist.services.leadposting.api.LeadPostResponse
import com.valrilor.autolist.utils.FeatureFlagsManager
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.location.GeocodeHelper
import com.valrilor.autolist.utils.location.exception.CouldNotGeocodeException

import timber.log.Timber

class LeadPostUseCase(
    private val geocodeHelper: GeocodeHelper,
    private val storage: LocalStorage,
    private val repository: LeadPostRepository,
    private val eventEmitter: LeadPostingEventEmitter,
    private val leadTrackingBuilder: LeadTrackingBuilder,
    private val featureFlagsManager: FeatureFlagsManager
) {
    suspend fun execute(lead: Lead): LeadPostResponse? {
        // A null or blank zip skips geocoding. Only CouldNotGeocodeException is caught and yields
        // a null address; any other exception from geocodeName escapes execute before an attempt
        // is logged.
        val address = try {
            val zip = lead.contactData.zip
            if (zip.isNullOrBlank()) {
                null
            } else {
                geocodeHelper.geocodeName(zip)
            }
        } catch (e: CouldNotGeocodeException) {
            Timber.w(e)
            null
        }

        val sourcePage = lead.sourcePage
        val feature = lead.feature
        // A missing VIN is logged as an empty string, so the event calls always get a non-null
        // value.
        val vin = lead.vin ?: ""
        val price = lead.price

        eventEmitter.logLeadApiAttempt(sourcePage, feature, vin)

        // This throws NullPointerException when no user is stored. By then the attempt event has
        // already been logged, but no failure event follows.
        val user = storage.user!!
        // The builder's consent flags are replaced by the stored user's, so the request reflects
        // the user's current email choices.
        val deviceData = leadTrackingBuilder.build(sourcePage).copy(
            acceptsSearchEmails = user.acceptsSearchEmails,
            acceptsPriceEmails = user.acceptsPriceEmails,
            acceptsMarketingEmails = user.acceptsMarketingEmails
        )

        // When submitV2Lead is false, the V1 request and endpoint are used. Both request types
        // take the same four arguments.
        val response = if (!featureFlagsManager.submitV2Lead) {
            val request = LeadPostRequest(
                lead,
                address,
                user.id.toString(),
                deviceData
            )

            repository.postLead(request)

        } else {
            val request = LeadPostRequestV2(
                lead,
                address,
                user.id.toString(),
                deviceData
            )

            repository.postV2Lead(request)
        }

        // Every branch except Success logs a failure before throwing, so each attempt event is
        // matched by a success or failure event.
        when (response) {
            is ResultType.Success -> {
                eventEmitter.logLeadApiSuccess(sourcePage, feature, vin, price)
                return response.value
            }

            is ResultType.ResponseError -> {
                eventEmitter.logLeadApiFailure(sourcePage, feature, vin, response.code, response.error)
                // A null error body becomes an empty message, while the HTTP code is kept for the
                // caller.
                throw ApiException(response.code, response.error ?: "")
            }

            is ResultType.UnknownError -> {
                eventEmitter.logLeadApiFailure(sourcePage, feature, vin, null, response.error)
                // No code is available here, so both the event and the exception carry null for
                // it.
                throw ApiException(null, response.error ?: "")
            }

            is ResultType.NetworkError -> {
                // A network failure has no server message, so this fixed text is used for both the
                // event and the exception.
                val errorMsg = "Unable to connect to network"
                eventEmitter.logLeadApiFailure(sourcePage, feature, vin, null, errorMsg)
                throw ApiException(null, errorMsg)
            }
        }
    }
}
