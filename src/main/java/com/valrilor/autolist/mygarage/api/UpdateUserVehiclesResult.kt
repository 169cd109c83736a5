/*
 * Wraps the single vehicle returned by an update call.
 */
package com.valrilor.autolist.mygarage.api

data class UpdateUserVehiclesResult(
    var userVehicle: UserVehicleResponse
)
