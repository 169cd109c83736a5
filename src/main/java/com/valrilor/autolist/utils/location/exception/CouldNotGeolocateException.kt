package com.valrilor.autolist.utils.location.exception

open class CouldNotGeolocateException(errorMessage: String? = null) : GeoException() {
    /**
     * Null falls back to the default text, so getMessage never returns null.
     */
    private val errorText = errorMessage ?: "Could not geolocate the user"
    override fun getMessage(): String = errorText
    var isGeolocateDirect = false
}
