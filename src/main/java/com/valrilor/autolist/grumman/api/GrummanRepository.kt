/*
 * Turns a GrummanDeviceInfo into a request that uses the configured key as its token and sends it
 * through the API. Each call is wrapped in safeApiCall on the given dispatcher. The two methods
 * differ only in the endpoint they call.
 */
package com.valrilor.autolist.grumman.api

import com.valrilor.autolist.clean.adapter.web.safeApiCall
import com.valrilor.autolist.models.GrummanDeviceInfo
import kotlinx.coroutines.CoroutineDispatcher

class GrummanRepository(
    private val api: GrummanApi,
    private val dispatcher: CoroutineDispatcher,
    private val apiKey: String?,
) {
    suspend fun createDeviceInfo(deviceInfo: GrummanDeviceInfo) =
        safeApiCall(dispatcher) {
            // A null apiKey gives the request a null token.
            api.createDeviceInfo(GrummanDeviceInfoRequest(deviceInfo, apiKey))
        }

    suspend fun updateDeviceInfo(deviceInfo: GrummanDeviceInfo) =
        safeApiCall(dispatcher) {
            api.updateDeviceInfo(GrummanDeviceInfoRequest(deviceInfo, apiKey))
        }
}
