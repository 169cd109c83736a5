/*
 * Sends dealer map-click and website-click leads to the lead tracking API and logs each attempt
 * and its outcome through the API event emitter. Each public method builds a DealerLeadRequest and
 * passes the API call as a lambda to the private track method. The request holds the vehicle, the
 * IDs, metadata from LeadTrackingBuilder and contact data from UserContactDataProvider. track
 * stops silently when the feature flag is off or no ID token is available. Otherwise it logs a
 * request event, runs the lambda with a bearer header through safeApiCall on the injected
 * coroutine context, and logs one event for the result. Callers get nothing back, so failures
 * surface only as log events.
 */
package com.valrilor.autolist.services.leadposting

import com.valrilor.autolist.clean.adapter.web.IdTokenProvider
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.adapter.web.safeApiCall
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.clean.domain.events.ApiEventEmitter
import com.valrilor.autolist.models.LeadSubmissionMetadata
import com.valrilor.autolist.services.leadposting.api.DealerLeadRequest
import com.valrilor.autolist.services.leadposting.api.LeadTrackingApi
import com.valrilor.autolist.utils.FeatureFlagsManager
import kotlin.coroutines.CoroutineContext

/**
 * Use case for tracking dealer-related leads (map clicks and website clicks).
 */
class TrackDealerLeadUseCase(
    private val api: LeadTrackingApi,
    private val idTokenProvider: IdTokenProvider,
    private val featureFlagsManager: FeatureFlagsManager,
    private val userContactDataProvider: UserContactDataProvider,
    private val leadTrackingBuilder: LeadTrackingBuilder,
    private val eventEmitter: ApiEventEmitter,
    private val coroutineContext: CoroutineContext
) {

    /**
     * Both public methods use this, so map and website requests carry metadata built the same way
     * for the given source page.
     */
    private fun buildMetadata(sourcePage: String): LeadSubmissionMetadata =
        leadTrackingBuilder.build(sourcePage)

    /**
     * feature is the label on every logged event, and block gets the full "Bearer <token>" header
     * value rather than the raw token.
     */
    private suspend fun track(
        vin: String,
        sourcePage: String,
        feature: String,
        block: suspend (authHeader: String) -> Unit
    ) {
        // The flag is checked before the token lookup, so when tracking is off no token is
        // requested and no event is logged.
        if (!featureFlagsManager.trackDealerLeads) {
            return
        }

        // A null token ends tracking with no request event and no API call, so the event log shows
        // nothing for that click.
        val idToken = idTokenProvider.getIdTokenNullable() ?: return
        // The VIN is the only event context, and the same map goes to the request event and to
        // whichever outcome event follows.
        val metadata = mapOf("vin" to vin)

        // The request event is logged before the call, so each outcome event logged below follows
        // exactly one request event.
        this@TrackDealerLeadUseCase.eventEmitter.logPostApiRequestEvent(
            sourcePage = sourcePage,
            feature = feature,
            apiCanonicalName = "gateway_lead_tracking",
            eventContext = metadata
        )

        // Response errors log the code and the error text, unknown errors log only the text, and
        // network errors log neither.
        when (val result = safeApiCall(coroutineContext) { block("Bearer $idToken") }) {
            is ResultType.Success -> {
                this@TrackDealerLeadUseCase.eventEmitter.logPostApiSuccessEvent(
                    sourcePage = sourcePage,
                    feature = feature,
                    apiCanonicalName = "gateway_lead_tracking",
                    eventContext = metadata
                )
            }
            is ResultType.ResponseError -> {
                this@TrackDealerLeadUseCase.eventEmitter.logPostApiResponseErrorEvent(
                    sourcePage = sourcePage,
                    feature = feature,
                    apiCanonicalName = "gateway_lead_tracking",
                    code = result.code,
                    message = result.error,
                    eventContext = metadata
                )
            }
            is ResultType.NetworkError -> {
                this@TrackDealerLeadUseCase.eventEmitter.logPostApiNetworkErrorEvent(
                    sourcePage = sourcePage,
                    feature = feature,
                    apiCanonicalName = "gateway_lead_tracking",
                    eventContext = metadata
                )
            }
            is ResultType.UnknownError -> {
                this@TrackDealerLeadUseCase.eventEmitter.logPostApiUnknownErrorEvent(
                    sourcePage = sourcePage,
                    feature = feature,
                    apiCanonicalName = "gateway_lead_tracking",
                    message = result.error,
                    eventContext = metadata
                )
            }
        }
    }

    /**
     * Tracks a dealer map click lead interaction.
     */
    suspend fun trackMapClick(
        vehicle: Vehicle,
        sourcePage: String,
        resultSetId: String?,
        listingViewUuid: String?
    ) {
        // The request, including metadata and contact data, is built before track checks the flag,
        // so this work runs even when tracking is off.
        val request = DealerLeadRequest(
            vehicle = vehicle,
            resultSetId = resultSetId,
            listingViewUuid = listingViewUuid,
            submissionMetadata = buildMetadata(sourcePage),
            contactData = userContactDataProvider.get(),
        )

        // The feature label "dealer_map_lead" keeps these events apart from website clicks, which
        // use "dealer_click_off_lead".
        track(vehicle.vin, sourcePage, "dealer_map_lead") { authHeader ->
            api.trackMapClick(authToken = authHeader, request = request)
        }
    }

    /**
     * Tracks a dealer website click lead interaction.
     */
    suspend fun trackWebsiteClick(
        vehicle: Vehicle,
        sourcePage: String,
        resultSetId: String?,
        listingViewUuid: String?
    ) {
        val request = DealerLeadRequest(
            vehicle = vehicle,
            resultSetId = resultSetId,
            listingViewUuid = listingViewUuid,
            submissionMetadata = buildMetadata(sourcePage),
            contactData = userContactDataProvider.get(),
        )

        track(vehicle.vin, sourcePage, "dealer_click_off_lead") { authHeader ->
            api.trackWebsiteClick(authToken = authHeader, request = request)
        }
    }
}
