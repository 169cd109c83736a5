/*
 * Declares two Retrofit suspend calls that send the same body to one device-info path: POST
 * creates a record and PUT updates one.
 */
package com.valrilor.autolist.grumman.api

import com.valrilor.autolist.models.GrummanDeviceInfoResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

interface GrummanApi {
    @POST("/api/device_infos")
    suspend fun createDeviceInfo(
        @Body request: GrummanDeviceInfoRequest
    ): GrummanDeviceInfoResponse

    @PUT("/api/device_infos")
    suspend fun updateDeviceInfo(
        @Body request: GrummanDeviceInfoRequest
    ): GrummanDeviceInfoResponse
}
