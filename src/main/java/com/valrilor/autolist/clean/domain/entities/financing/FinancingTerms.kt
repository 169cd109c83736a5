/*
 * Holds financing terms: expiry, qualification and status code are always set, while the GUID,
 * voucher, payment, rate, term and cost fields may be null.
 */
package com.valrilor.autolist.clean.domain.entities.financing

import java.util.Date

data class FinancingTerms(
    val financeUserGuid: String?,
    val expiresAt: Date,
    val voucherCode: String?,
    val monthlyPayment: Double?,
    val apr: Double?,
    val downPayment: Double?,
    val term: Int?,
    val amountFinanced: Double?,
    val taxes: Double?,
    val fees: Double?,
    val qualified: Boolean,
    val statusCode: String
)
