/*
 * Turns a nullable financing-terms payload into a FinancingTerms entity, copying every field
 * unchanged once validation passes. toEntity parses expiresAt with a fixed timestamp pattern, then
 * checks the qualified flag and the status code against FinancingTermsStatusCodes. It throws
 * ApiException carrying statusCode and qualified when any check fails.
 */
package com.valrilor.autolist.clean.adapter.repositories.models

import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.domain.entities.financing.FinancingTerms
import com.valrilor.autolist.utils.DateTimeUtils

data class FinancingTermsResponse(
    val financeUserGuid: String?,
    val expiresAt: String?,
    val voucherCode: String?,
    val monthlyPayment: Double?,
    val apr: Double?,
    val downpayment: Double?,
    val term: Int?,
    val amountFinanced: Double?,
    val taxes: Double?,
    val fees: Double?,
    val statusCode: String?,
    val qualified: Boolean?
) {
    fun toEntity(): FinancingTerms {
        // A null expiresAt is passed to the parser as an empty string, so acceptance below depends
        // on the parser returning a non-null date.
        val expiresAtDate = DateTimeUtils.parseTimestamp("yyyy-MM-dd'T'HH:mm:ss", expiresAt ?: "")
        // Only a qualified response with a qualifying status code and a parseable expiry is accepted.
        if (qualified == true && FinancingTermsStatusCodes.isQualifiedStatusCode(statusCode) && statusCode != null && expiresAtDate != null) {
            return FinancingTerms(
                financeUserGuid = financeUserGuid,
                expiresAt = expiresAtDate,
                voucherCode = voucherCode,
                monthlyPayment = monthlyPayment,
                apr = apr,
                downpayment = downpayment,
                term = term,
                amountFinanced = amountFinanced,
                taxes = taxes,
                fees = fees,
                qualified = qualified,
                statusCode = statusCode
            )
        }
        // Reached on any failed check, e.g. qualified=false with statusCode="ok", or
        // qualified=true with a null or unlisted code.
        throw ApiException(200, "Invalid FinancingTerms Response: statusCode=$statusCode, qualified=$qualified")
    }
}
