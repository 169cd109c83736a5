/*
 * A CouldNotGeolocateException with a fixed message for an unavailable location provider.
 */
package com.valrilor.autolist.utils.location.exception

class ProvidersUnavailableException : CouldNotGeolocateException() {
    override val message: String = "Location Provider is not available"
}
