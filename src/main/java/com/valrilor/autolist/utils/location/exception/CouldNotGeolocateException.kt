package com.valrilor.autolist.utils.location.exception

open class CouldNotGeolocateException(errorMessage: String? = null) : GeoException() {
    /**
     * Null falls back to the default text, so message is never null.
     */
    private val errorText = errorMessage ?: "Could not geolocate the user"
    override val message: String get() = errorText
    var isGeolocateDirect = false
}
