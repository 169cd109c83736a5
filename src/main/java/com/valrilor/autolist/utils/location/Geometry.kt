package com.valrilor.autolist.utils.location

/**
 * Wraps one LatLng as its location.
 */
data class Geometry(val location: LatLng)
