/*
 * Holds a single UserVehicleResponse in a mutable field.
 */
package com.valrilor.autolist.mygarage.api

data class AddUserVehiclesResult(
    var userVehicle: UserVehicleResponse
)
