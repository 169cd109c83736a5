/*
 * A plain pair of latitude and longitude values in degrees.
 */
package com.valrilor.autolist.utils.location

data class LatLng(val lat: Double, val lng: Double)
