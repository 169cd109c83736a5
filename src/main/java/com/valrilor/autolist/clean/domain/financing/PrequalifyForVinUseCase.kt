/*
 * Runs prequalification for a vehicle: it favorites the vehicle, runs a soft pull, fetches
 * financing terms with the soft pull's finance user GUID, then posts a dealer lead. An
 * ApiException from these steps is recorded and the result becomes null, so callers see null on
 * failure instead of an exception. createLead builds the lead from the buyer's request and the
 * vehicle data.
 */
package com.valrilor.autolist.clean.domain.financing

import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.clean.domain.entities.financing.FinancingTerms
import com.valrilor.autolist.clean.domain.leads.SecondaryUiSource
import com.valrilor.autolist.clean.domain.leads.UISource
import com.valrilor.autolist.clean.networking.entities.FinancingTermsRequest
import com.valrilor.autolist.clean.networking.entities.FinancingTermsRequestWrapper
import com.valrilor.autolist.clean.networking.entities.SoftPullRequest
import com.valrilor.autolist.clean.networking.entities.SoftPullRequestWrapper
import com.valrilor.autolist.models.Lead
import com.valrilor.autolist.services.leadposting.LeadPosterFactory
import com.valrilor.autolist.utils.FavoritesManager
import com.valrilor.autolist.utils.badges.BadgeManager
import com.google.firebase.crashlytics.FirebaseCrashlytics

class PrequalifyForVinUseCase(
    private val softPullsUseCase: SoftPullsUseCase,
    private val fetchFinancingTermsUseCase: FetchFinancingTermsUseCase,
    private val leadPosterFactory: LeadPosterFactory,
    private val favoritesManager: FavoritesManager,
    private val badgeManager: BadgeManager,
    private val crashlytics: FirebaseCrashlytics
) {
    /**
     * Builds the dealer lead: the name is first and last name joined by a space, and a missing
     * isRegional counts as false.
     */
    fun createLead(vehicle: Vehicle, request: SoftPullRequest): Lead {
        // Tags the lead's UI source with the platform, the VDP screen and the soft-pull source.
        val uiSource = "android_${UISource.VDP.value}_${SecondaryUiSource.SOFT_PULL.value}"

        return Lead(
            vehicle.vin,
            "${request.firstName} ${request.lastName}",
            request.email,
            request.phone,
            request.zip,
            "This customer has been pre-qualified for this vehicle by Westlake Financial. Please refer to DealerCenter " +
                "for the pre-qualification voucher code.",
            uiSource,
            "financing_survey",
            vehicle.isRegional ?: false,
            vehicle.trackingParams,
            vehicle.partnerType,
            vehicle.providerId,
            vehicle.providerGroupId,
            badgeManager.eventData(vehicle)
        )
    }

    suspend fun execute(
        request: SoftPullRequest,
        termsRequest: FinancingTermsRequest,
        vehicle: Vehicle
    ): FinancingTerms? {
        return try {
            // The vehicle is favorited before the soft pull, so it stays favorited even when
            // prequalification then fails.
            favoritesManager.cacheFavoriteVehicle(vehicle.vin)
            val softPull = softPullsUseCase.execute(SoftPullRequestWrapper(request))
            // The terms request is copied with the soft pull's GUID as its first parameter, which
            // ties the terms to this soft pull, so this call must follow the soft pull.
            val financingTerms = fetchFinancingTermsUseCase.execute(
                FinancingTermsRequestWrapper(
                    termsRequest.copy(softPull.financeUserGuid)
                )
            )
            // The lead tells the dealer the customer was pre-qualified, so it is posted only once
            // the soft pull and the terms have succeeded.
            val lead = createLead(vehicle, request)
            leadPosterFactory.makeLeadPoster(lead, null).postInBackgroundThread()
            financingTerms
        } catch (error: ApiException) {
            // Only ApiException is caught here; any other exception reaches the caller.
            crashlytics.recordException(error)
            s.a.a.c(error)
            null
        }
    }
}
