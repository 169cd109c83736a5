/*
 * Carries an optional message and a list of decoded VIN candidates.
 */
package com.valrilor.autolist.mygarage.api

import com.valrilor.autolist.mygarage.DecodedVinCandidate

data class UpdateUserVehicleErrorResult(
    var message: String?,
    var candidates: List<DecodedVinCandidate>
)
