/*
 * Carries a dealer fee as received, with a Float amount, and converts it to DealerFee; Parcelize
 * generates its Parcel code.
 */
package com.valrilor.autolist.clean.adapter.repositories.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DealerFeeResponse(
    val amount: Float? = null,
    val currency: String? = null,
    val name: String? = null,
    val type: String? = null,
    val source: String? = null,
) : Parcelable {
    fun toEntity(): DealerFee {
        // toInt truncates toward zero, so 149.99 becomes 149.
        return DealerFee(
            amount = amount?.toInt(),
            currency = currency,
            name = name,
            type = type,
            source = source,
        )
    }
}
