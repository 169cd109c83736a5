/*
 * Carries one vehicle's valuation result (identity, market and trade-in values, mileage, optional
 * trim and photo) as a Parcelable for passing between Android components.
 */
package com.valrilor.autolist.vehiclevaluation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VehicleValuationResponse(
    val userVehicleId: String,
    val year: Int,
    val make: String,
    val model: String,
    val trim: String?,
    val marketValue: Int,
    val tradeInValue: Int,
    val mileage: Int,
    val stockPhotoUrl: String?,
) : Parcelable
