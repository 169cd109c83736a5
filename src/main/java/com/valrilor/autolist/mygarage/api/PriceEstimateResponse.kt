/*
 * Copies a price estimate response's date string and integer value unchanged into a PriceEstimate
 * entity.
 */
package com.valrilor.autolist.mygarage.api

import com.valrilor.autolist.mygarage.PriceEstimate

data class PriceEstimateResponse(
    val date: String,
    val value: Int
) {
    fun toEntity(): PriceEstimate = PriceEstimate(
        date,
        value
    )
}
