package com.valrilor.autolist.utils.location.exception

class LocationPermissionDeniedException : GeoException() {
    /**
     * Fixed text; this exception never carries a cause.
     */
    override fun getMessage(): String {
        return "Location permission denied by user"
    }
}
