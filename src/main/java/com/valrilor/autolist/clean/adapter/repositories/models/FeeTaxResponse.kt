/*
 * Carries fee and tax data as received and converts it, including its fee list, to FeeTax.
 */
package com.valrilor.autolist.clean.adapter.repositories.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeeTaxResponse(
    val noFees: Boolean? = null,
    val dealerFees: List<DealerFeeResponse>? = null,
    val totalPrice: Float? = null,
) : Parcelable {
    /**
     * Float prices truncate toward zero, and a null fee list stays null.
     */
    fun toEntity(): FeeTax {
        return FeeTax(
            noFees = noFees,
            dealerFees = dealerFees?.map { it.toEntity() },
            totalPrice = totalPrice?.toInt(),
        )
    }
}
