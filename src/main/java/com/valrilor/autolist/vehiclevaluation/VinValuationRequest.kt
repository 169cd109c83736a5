package com.valrilor.autolist.vehiclevaluation

/**
 * Body of the VIN valuation request: the VIN and the mileage the user entered.
 */
data class VinValuationRequest(
    val vin: String,
    val mileage: Int
)
