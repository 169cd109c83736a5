/*
 * Wraps the vehicle list; defaults give an empty list stamped with creation time.
 */
package com.valrilor.autolist.mygarage.api

data class UserVehiclesResult(
    val userVehicles: List<UserVehicleResponse> = emptyList(),
    val timestamp: Long = System.currentTimeMillis(),
)
