package com.valrilor.autolist.utils.location.exception

/**
 * Will wrap all list of exceptions thrown by the geocode service
 */
class CouldNotGeocodeException(val causes: List<Exception>?) :
    GeoException(causes?.getOrNull(0)) {
    /**
     * Never null, unlike causes; a null list becomes empty.
     */
    val exceptions = causes ?: emptyList()
    override val message: String? get() {
        // Returns null when causes is null; an empty list gives an empty message.
        return causes?.joinToString("; ")
    }
}
