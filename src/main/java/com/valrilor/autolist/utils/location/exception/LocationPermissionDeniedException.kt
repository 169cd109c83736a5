/*
 * Location error with no cause and a fixed permission-denied message.
 */
package com.valrilor.autolist.utils.location.exception

class LocationPermissionDeniedException : GeoException() {
    override val message: String get() {
        return "Location permission denied by user"
    }
}
