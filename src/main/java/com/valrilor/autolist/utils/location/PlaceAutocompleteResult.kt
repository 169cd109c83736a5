/*
 * Stores a picked location in a Bundle under the keys latitude, longitude and location_name, and
 * reads it back. For a null address, putAddressInBundle returns an empty bundle. addressFromBundle
 * returns null unless both coordinate keys exist, so an empty bundle reads back as null.
 */
package com.valrilor.autolist.utils.location

import android.location.Address
import android.os.Bundle
import java.util.Locale

object PlaceAutocompleteResult {

    fun addressFromBundle(bundle: Bundle): Address? {
        if (!bundle.containsKey("latitude") || !bundle.containsKey("longitude")) {
            return null
        }

        val address = Address(Locale.getDefault())
        address.latitude = bundle.getDouble("latitude")
        address.longitude = bundle.getDouble("longitude")
        address.featureName = bundle.getString("location_name")
        return address
    }

    fun putAddressInBundle(address: Address?, locationName: String?): Bundle {
        val bundle = Bundle()
        address?.let {
            bundle.putDouble("latitude", address.latitude)
            bundle.putDouble("longitude", address.longitude)
            // An explicit locationName replaces the address's own featureName, and
            // addressFromBundle later restores it as featureName.
            bundle.putString("location_name", locationName ?: address.featureName)
        }
        return bundle
    }
}
