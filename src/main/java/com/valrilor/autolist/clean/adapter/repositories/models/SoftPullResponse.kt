/*
 * Turns a soft-pull payload into a SoftPull entity, or throws ApiException naming the status code
 * when the payload is rejected.
 */
package com.valrilor.autolist.clean.adapter.repositories.models

import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.domain.entities.financing.SoftPull
import com.valrilor.autolist.utils.DateTimeUtils

data class SoftPullResponse(val financeUserGuid: String?, val expiresAt: String?, val statusCode: String?) {
    fun toEntity(): SoftPull {
        val expiresAtDate = DateTimeUtils.parseTimestamp("yyyy-MM-dd'T'HH:mm:ss", expiresAt ?: "")
        // Only "ok" passes here, so "qualified" or "down_changed", which FinancingTermsResponse
        // accepts, are rejected.
        if (statusCode == FinancingTermsStatusCodes.STATUS_CODE_OK && expiresAtDate != null && financeUserGuid != null) {
            return SoftPull(financeUserGuid, expiresAtDate)
        }
        throw ApiException(200, "Invalid SoftPull Response: statusCode=$statusCode")
    }
}
