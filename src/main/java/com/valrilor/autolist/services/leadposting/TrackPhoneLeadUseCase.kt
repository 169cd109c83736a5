/*
 * Posts a phone lead to the tracking API and returns the server response. It returns null when the
 * phone-lead flag is off or the call does not succeed. Unlike the dealer use case, it sends no
 * auth header and logs no events. The request combines the vehicle and optional IDs with metadata
 * from LeadTrackingBuilder and contact data from UserContactDataProvider, and the call runs
 * through safeApiCall on the injected context.
 */
package com.valrilor.autolist.services.leadposting

import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.adapter.web.safeApiCall
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.services.leadposting.api.LeadTrackingApi
import com.valrilor.autolist.services.leadposting.api.PhoneLeadTrackRequest
import com.valrilor.autolist.services.leadposting.api.PhoneLeadTrackResponse
import com.valrilor.autolist.utils.FeatureFlagsManager
import kotlin.coroutines.CoroutineContext

class TrackPhoneLeadUseCase(
    private val api: LeadTrackingApi,
    private val featureFlagsManager: FeatureFlagsManager,
    private val userContactDataProvider: UserContactDataProvider,
    private val leadTrackingBuilder: LeadTrackingBuilder,
    private val coroutineContext: CoroutineContext
) {

    suspend fun execute(
        vehicle: Vehicle,
        sourcePage: String,
        resultSetId: String? = null,
        listingViewUuid: String? = null,
        searchUuid: String? = null
    ): PhoneLeadTrackResponse? {
        // The flag is checked first, so nothing is built or sent when phone tracking is off.
        if (!featureFlagsManager.trackPhoneLeads) {
            return null
        }

        // sourcePage is used twice: once to build the metadata and once as its own request field.
        val request = PhoneLeadTrackRequest(
            vehicle = vehicle,
            resultSetId = resultSetId,
            listingViewUuid = listingViewUuid,
            searchUuid = searchUuid,
            submissionMetadata = leadTrackingBuilder.build(sourcePage),
            userContactData = userContactDataProvider.get(),
            sourcePage = sourcePage
        )

        val result = safeApiCall(coroutineContext) {
            api.trackPhoneLead(request)
        }

        // Every non-success result becomes null, so a caller cannot tell a disabled flag from a
        // failed call.
        return when (result) {
            is ResultType.Success -> result.value
            else -> null
        }
    }
}
