/*
 * Declares Retrofit calls to the geocode JSON endpoint, one by coordinates and one by place name.
 * Both return a MapsApiResponse. Each defaults its package-name and certificate headers, and those
 * defaults are evaluated again on every call.
 */
package com.valrilor.autolist.utils.location

import com.valrilor.autolist.AutoList
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface GoogleMapsApi {
    @GET("/maps/api/geocode/json")
    suspend fun geoCodeByLatLon(
        @Query("latlng") latLong: String,
        @Query("key") apiKey: String,
        @Header("X-Android-Package") packageName: String = AutoList.getApp().packageName,
        @Header("X-Android-Cert") fingerprint: String = getFingerprint(),
    ): MapsApiResponse

    @GET("/maps/api/geocode/json")
    suspend fun geoCodeByName(
        @Query("address") placeName: String,
        @Query("key") apiKey: String,
        @Header("X-Android-Package") packageName: String = AutoList.getApp().packageName,
        @Header("X-Android-Cert") fingerprint: String = getFingerprint(),
    ): MapsApiResponse

    // Signing certificate fingerprint without colons, in lower case.
    private fun getFingerprint(): String {
        val shaFingerprint = AutoList.getSigningKeyPrint()
        if (shaFingerprint != null) {
            // For example, "AB:CD:12" becomes "abcd12".
            return shaFingerprint.replace(":", "").lowercase()
        }
        // With no signing print, the certificate header is sent as an empty string.
        return ""
    }
}
