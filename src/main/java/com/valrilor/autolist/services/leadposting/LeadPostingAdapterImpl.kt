/*
 * Adapts LeadPostUseCase to the LeadPostingAdapter contract by turning each outcome into a stored
 * LeadStatus. A normal return means SUCCESS. An ApiException with code 422 means INVALID_LEAD, and
 * its message is parsed as a LeadPostResponse. Any other ApiException means FAILED with a null
 * response. LeadPoster reads status right after each leadPost call.
 */
package com.valrilor.autolist.services.leadposting

import com.valrilor.autolist.api.LegacyApiError
import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.models.Lead
import com.valrilor.autolist.services.leadposting.api.LeadPostResponse
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.firebase.crashlytics.FirebaseCrashlytics

class LeadPostingAdapterImpl(
    private val leadPostUseCase: LeadPostUseCase,
    private val crashlytics: FirebaseCrashlytics
) : LeadPoster.LeadPostingAdapter {

    private var leadStatus: LeadStatus = LeadStatus.RETRYING
    private var apiError: LegacyApiError? = null

    private fun getResultFromUnprocessableEntity(errorMessage: String?): LeadPostResponse? {
        return try {
            Gson().fromJson(errorMessage, LeadPostResponse::class.java)
        } catch (jsonSyntaxException: JsonSyntaxException) {
            crashlytics.recordException(jsonSyntaxException)
            // Unparseable JSON still yields a non-null empty response, so the 422 case ends
            // LeadPoster's retry loop either way.
            LeadPostResponse()
        }
    }

    override fun getInvalidLeadErrorMessage(response: LeadPostResponse): String? {
        // Yields "invalid lead" alone when errors is null, or "invalid lead: " followed by errors'
        // toString when it is set, so the result is never null.
        return StringBuilder("invalid lead")
            .apply {
                response.errors?.let { errors ->
                    append(": ")
                    append(errors.toString())
                }
            }
            .toString()
    }

    override val status: LeadStatus
        get() = leadStatus

    override suspend fun leadPost(lead: Lead): LeadPostResponse? =
        try {
            val response = leadPostUseCase.execute(lead)
            leadStatus = LeadStatus.SUCCESS
            response
        } catch (e: ApiException) {
            // Exceptions other than ApiException pass to the caller unchanged.
            when (e.code) {
                // HTTP 422 Unprocessable Entity
                422 -> {
                    leadStatus = LeadStatus.INVALID_LEAD
                    getResultFromUnprocessableEntity(e.message)
                }

                else -> {
                    leadStatus = LeadStatus.FAILED
                    null
                }
            }
        }

    override val error: LegacyApiError?
        get() = this.apiError
}
