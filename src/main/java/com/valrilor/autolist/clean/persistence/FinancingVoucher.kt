/*
 * Maps the financing terms for one vehicle to a Room row keyed by VIN, and maps the row back. The
 * secondary constructor flattens FinancingTerms for saving and turns its expiry Date into epoch
 * milliseconds. The financingTerms getter rebuilds a FinancingTerms from the stored columns.
 */
package com.valrilor.autolist.clean.persistence

import androidx.room.Entity
import androidx.room.Index
import com.valrilor.autolist.clean.domain.entities.financing.FinancingTerms
import java.util.Date

/**
 * The VIN is both the primary key and a unique index, so each vehicle holds at most one voucher
 * row.
 */
@Entity(indices = [Index(value = ["vin"], unique = true)], primaryKeys = ["vin"])
data class FinancingVoucher (
    val vin: String,
    val financeUserGuid: String?,
    val expiresAt: Long,
    val voucherCode: String?,
    val monthlyPayment: Double?,
    val apr: Double?,
    val downPayment: Double?,
    val term: Int?,
    val amountFinanced: Double?,
    val taxes: Double?,
    val fees: Double?,
) {
    constructor(
        vin: String, financingTerms: FinancingTerms
    ) : this(
        vin = vin,
        financeUserGuid = financingTerms.financeUserGuid,
        expiresAt = financingTerms.expiresAt.time,
        voucherCode = financingTerms.voucherCode,
        monthlyPayment = financingTerms.monthlyPayment,
        apr = financingTerms.apr,
        downPayment = financingTerms.downPayment,
        term = financingTerms.term,
        amountFinanced = financingTerms.amountFinanced,
        taxes = financingTerms.taxes,
        fees = financingTerms.fees,
    )

    /**
     * A new object is built on every read, and its two trailing positional arguments are always
     * true and "ok".
     */
    val financingTerms: FinancingTerms
        get() = FinancingTerms(
            financeUserGuid = financeUserGuid,
            expiresAt = Date(expiresAt),
            voucherCode = voucherCode,
            monthlyPayment = monthlyPayment,
            apr = apr,
            downPayment = downPayment,
            term = term,
            amountFinanced = amountFinanced,
            taxes = taxes,
            fees = fees,
            true,
            "ok",
        )
}
