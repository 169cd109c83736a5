/*
 * Turns a Vehicle into display text and links for listing screens: price, mileage, location,
 * titles, map images and share or click-off URLs. Text comes from the AutoList string resources,
 * and joined strings leave out null parts through listOfNotNull. Location text depends on
 * isRegional, which uses the vehicle's experience and, for LOCAL_IF_NEARBY, whether the vehicle
 * lies outside the search radius. That answer is stored on the vehicle, so the location passed on
 * the first call decides all later calls.
 */
package com.valrilor.autolist.clean.adapter.ui.vehicles

import android.location.Location
import android.net.Uri
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.clean.domain.entities.VehicleExperience
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.location.LocationUtils
import java.text.DecimalFormat
import unnamed.LogTree
import unnamed.PixelUtils

class VehicleDisplayUtils(
    private val autolist: AutoList,
    private val locationUtils: LocationUtils,
    private val storage: LocalStorage,
) {

    /**
     * Returns true only when a location, its extras and both vehicle coordinates are present and
     * the distance in miles is greater than the radius. Bundle.getInt returns 0 for a missing
     * RADIUS key, so any positive distance then counts as far.
     */
    private fun isFarAway(vehicle: Vehicle, location: Location?): Boolean {
        // With no location from the caller, the last search location is used.
        val loc = location ?: locationUtils.lastSearchLocation(true)
        LogTree.log(arrayOf<Any?>(vehicle.vin))

        val bundleExtras = loc?.extras
        val radius = if (loc != null && bundleExtras != null)
            bundleExtras.getInt(SearchParams.RADIUS.name) else null

        return (
            loc != null &&
                radius != null &&
                vehicle.lat != null &&
                vehicle.lon != null &&
                locationUtils.milesBetween(
                    vehicle.lat!!,
                    vehicle.lon!!,
                    loc.latitude,
                    loc.longitude
                ) > radius
            )
    }

    private fun vehicleListingUrlPrefix(vin: String): String {
        return "https://${autolist.getString(R.string.api_endpoint_default)}/listings/$vin"
    }

    /**
     * Nationwide wins over regional, and CarMax regional wins over plain regional. isRegional
     * still runs and caches its answer when the vehicle is nationwide. Otherwise the result is
     * "city, state", or whichever one exists, and null when both are missing.
     */
    fun cityStateString(vehicle: Vehicle, searchLoc: Location? = null): String? {
        val isRegional = this.isRegional(vehicle, searchLoc)

        return when {
            vehicle.isAvailableNationwide -> autolist.getString(R.string.available_nationwide)

            isRegional && vehicle.isCarmax -> autolist.getString(R.string.vehicle_info_carmax_regional_location)

            isRegional -> autolist.getString(R.string.vehicle_info_regional_location)

            else -> {
                val city = listOfNotNull(vehicle.city, vehicle.state).joinToString(", ")
                if (city.isBlank()) null else city
            }
        }
    }

    /**
     * The pattern groups by thousands, so 125000 gives "125,000" under a locale that uses a comma
     * for grouping.
     */
    fun formatIntMileage(mileage: Int, appendMilesString: Boolean): String {
        val numberFormat = DecimalFormat("#,###,###")
        val numberString = numberFormat.format(mileage)
        return if (appendMilesString)
            numberString + " " + autolist.getString(R.string.miles)
        else
            numberString
    }

    fun fullAddress(vehicle: Vehicle) =
        listOfNotNull(vehicle.address, vehicle.city, vehicle.state, vehicle.zip)
            .joinToString(", ")

    fun getCachedPhotoUrl(vehicle: Vehicle): String? =
        vehicle.getCachedPhotoUrl(storage.shouldLoadFullSizeImage())

    /**
     * Widths above 480 take lg, 321 to 480 take mdw and anything smaller takes smw. The stored
     * URLs have no scheme, so "https:" is put in front.
     */
    fun getMapUrl(vehicle: Vehicle, mapWidth: Int): String? {
        val mapUrls = vehicle.mapUrls ?: return null

        val url = when {
            mapWidth > 480 -> mapUrls.lg
            mapWidth > 320 -> mapUrls.mdw
            else -> mapUrls.smw
        }

        return Uri.parse(
            "https:$url"
        ).toString()
    }

    /**
     * The share text is the share_text resource, then a space, then the listing URL with a vin
     * fragment and fixed campaign parameters.
     */
    fun getShareTextString(vin: String): String {
        val url = vehicleListingUrlPrefix(vin) +
            "#vin=" +
            vin +
            "&utm_source=android&utm_medium=app&utm_campaign=vdp-share-2"
        return "${autolist.getString(R.string.share_text)} $url"
    }

    fun isRegional(vehicle: Vehicle, searchLoc: Location?): Boolean {
        // A previously computed value is reused
        vehicle.isRegional?.let { return it }
        // LOCAL is never regional and REGIONAL always is. LOCAL_IF_NEARBY is regional only when
        // isFarAway says the vehicle is outside the radius.
        val isRegional = when (vehicle.experience) {
            VehicleExperience.LOCAL -> false
            VehicleExperience.LOCAL_IF_NEARBY -> isFarAway(vehicle, searchLoc)
            VehicleExperience.REGIONAL -> true
        }
        // Later calls return this value whatever location they pass.
        vehicle.isRegional = isRegional
        return isRegional
    }

    // "$12,500 | 100k Miles | Los Angeles, CA"; a missing part is left out with its separator.
    fun priceMileageLocationString(vehicle: Vehicle): String =
        listOfNotNull(priceString(vehicle), mileageString(vehicle), cityStateString(vehicle)).joinToString(" | ")

    // The listing's page on the site, tagged with the screen that sent the user there.
    fun getClickOffListingUrl(vin: String, utmSource: String): String =
        Uri.parse(vehicleListingUrlPrefix(vin)).buildUpon()
            .appendQueryParameter("utm_source", utmSource).build().toString()

    /**
     * Unlike priceMileageLocationString, this passes the caller's location on, so an uncached
     * regional check uses it.
     */
    fun mileageCityStateString(vehicle: Vehicle, location: Location?): String {
        val bullet = " | "
        return listOfNotNull(mileageString(vehicle), cityStateString(vehicle, location))
            .joinToString(bullet)
    }

    fun mileageString(mileage: Int?, isNew: Boolean): String? {
        return when {
            // The new-condition label replaces the mileage, even when mileage is null.
            isNew -> autolist.getString(R.string.new_condition)
            mileage == null -> null
            else -> {
                // 999500 and above is divided by a million and marked M, 1000 to 999499 is divided
                // by a thousand and marked k, and smaller values print as they are. For example,
                // 45200 passes 45.2 to PixelUtils.format before the "k".
                val mileageFraction = when {
                    mileage >= 999500 -> "${PixelUtils.format(mileage / 1000000f)}M"
                    mileage > 999 -> "${PixelUtils.format(mileage / 1000f)}k"
                    else -> mileage.toString()
                }
                "$mileageFraction ${autolist.getString(R.string.miles)}"
            }
        }
    }

    fun priceString(vehicle: Vehicle): String {
        // Without a formatted price, the contact label is shown.
        return vehicle.priceFormatted ?: autolist.getString(R.string.contact)
    }

    fun yearMakeModelString(vehicle: Vehicle) =
        listOfNotNull(vehicle.year?.toString(), vehicle.make, vehicle.model)
            .joinToString(" ")

    fun yearMakeModelTrimString(vehicle: Vehicle) =
        listOfNotNull(vehicle.year?.toString(), vehicle.make, vehicle.model, vehicle.trim)
            .joinToString(" ")

    /**
     * Only a condition exactly equal to "new" counts as new, since the comparison is
     * case-sensitive.
     */
    fun mileageString(vehicle: Vehicle) =
        mileageString(vehicle.mileage, vehicle.condition == "new")

    fun isPickup(vehicle: Vehicle) = vehicle.bodyStyle == "truck"

    // The body style's label; when no label matches, the value as the listing gives it.
    fun bodyStyleString(vehicle: Vehicle): String? =
        vehicle.bodyStyle?.let { SearchParams.BODY_STYLE.getLabelFromValue(it.lowercase(), false) ?: it }
}
