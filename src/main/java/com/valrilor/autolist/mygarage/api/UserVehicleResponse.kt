/*
 * Holds one vehicle as returned by the server and maps it to a UserVehicle, converting each
 * price-history entry with its own toEntity.
 */
package com.valrilor.autolist.mygarage.api

import com.valrilor.autolist.mygarage.UserVehicle

data class UserVehicleResponse(
    val userVehicleId: Int,
    val vin: String?,
    val make: String,
    val model: String,
    val year: Int,
    val trim: String?,
    val mileage: Int,
    val stockPhotoUrl: String?,
    val marketValue: Int,
    val tradeInValue: Int,
    val priceHistory: List<PriceEstimateResponse>,
) {
    /**
     * Fields are passed by position, so their order must match UserVehicle's constructor.
     */
    fun toEntity(): UserVehicle = UserVehicle(
        userVehicleId,
        vin,
        make,
        model,
        year,
        trim,
        mileage,
        stockPhotoUrl,
        marketValue,
        tradeInValue,
        priceHistory.map { it.toEntity() },
    )
}
