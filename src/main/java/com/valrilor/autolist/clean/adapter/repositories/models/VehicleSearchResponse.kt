/*
 * Holds one page of vehicle search records with total and hit counts.
 */
package com.valrilor.autolist.clean.adapter.repositories.models

import java.util.ArrayList

data class VehicleSearchResponse(
    val totalCount: Int,
    val hitsCount: Int,
    val records: ArrayList<SearchVehicleResponse>
)
