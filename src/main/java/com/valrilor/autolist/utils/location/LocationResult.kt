/*
 * Converts one geocoding result, made of typed address components, formatted text and optional
 * geometry, into an android.location.Address. Each Address field comes from the first component
 * whose types include the matching tag. Fields with no matching component stay null, and the
 * coordinates stay unset when geometry or its location is null.
 */
package com.valrilor.autolist.utils.location

import android.location.Address
import java.util.Locale

data class LocationResult(
    val address_components: List<AddressComponent>,
    val formatted_address: String,
    val geometry: Geometry?,
    val types: List<String>
) {
    private fun getComponentByType(componentType: String): AddressComponent? {
        // A component with a null types list never matches, and when several match, the earliest
        // in the list wins.
        return address_components.firstOrNull { c -> c.types?.contains(componentType) == true }
    }

    fun toAddress(): Address {
        val address = Address(Locale.getDefault())
        address.subLocality = getComponentByType("sublocality")?.long_name
        address.locality = getComponentByType("locality")?.long_name
        address.subAdminArea = getComponentByType("administrative_area_level_2")?.long_name
        // adminArea takes short_name, while every other field here takes long_name.
        address.adminArea = getComponentByType("administrative_area_level_1")?.short_name
        address.postalCode = getComponentByType("postal_code")?.long_name
        address.countryName = getComponentByType("country")?.long_name

        address.featureName = formatted_address
        if (geometry?.location != null) {
            address.latitude = geometry.location.lat
            address.longitude = geometry.location.lng
        }

        return address
    }
}
