package com.valrilor.autolist.utils.location

import android.location.Address

interface IGeocoder {
    suspend fun suspendGetFromLocation(lat: Double, lon: Double, maxResults: Int): List<Address>?
    /**
     * Like reverse lookup, this can return null, so callers must handle a null list as well as
     * an empty one.
     */
    suspend fun suspendGetFromLocationName(name: String, maxResults: Int): List<Address>?
}
