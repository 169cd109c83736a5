/*
 * Holds one vehicle record from a search response, turns it into the domain Vehicle, and can move
 * between Android components as a Parcelable. toEntity derives display and provider fields.
 * writeToParcel and CREATOR serialize every constructor field in one fixed order, so both must
 * change together whenever a field is added, removed or reordered.
 */
package com.valrilor.autolist.clean.adapter.repositories.models

import android.os.Parcel
import android.os.Parcelable

import com.valrilor.autolist.clean.adapter.common.VehicleCalculationHelper
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.clean.domain.entities.VehicleExperience
import com.valrilor.autolist.utils.DateTimeUtils

private const val ACCEPTING_OFFERS_API_STRING = "accepting_offers"

private const val PHOTO_URL_LIMIT = 10

/**
 * Only vin is required; every other field has a default, so callers may pass any subset of the
 * rest.
 */
data class SearchVehicleResponse(
    val vin: String,
    private val active: Boolean = true,
    private val acceptsLeads: Boolean = false,
    private val condition: String? = null,
    private val trim: String? = null,
    private val createdAt: String? = null,
    private val isHot: Boolean = false,
    private val quickPicksEligible: Boolean = false,
    private val thumbnailUrlLarge: String? = null,
    private val recentPriceDrop: Boolean = false,
    private val make: String? = null,
    private val model: String? = null,
    private val mileageUnformatted: Int? = null,
    private val mileageHumanized: String? = null,
    private val year: Int? = null,
    private val price: String? = null,
    private val priceUnformatted: Int? = null,
    private val primaryPhotoUrl: String? = null,
    private val availableNationwide: Boolean = false,
    private val city: String? = null,
    private val state: String? = null,
    private val providerName: String? = null,
    private val lat: Double? = null,
    private val lon: Double? = null,
    private val experience: String? = null,
    private val photoUrls: ArrayList<String>? = null,
    private val providerId: Int? = null,
    private val providerGroupId: Int? = null,
    private val dealerGroupUuid: String? = null,
    private val trackingParams: Map<String, Any?>? = null,
    private val partnerType: String? = null,
) : Parcelable {

    /**
     * Keeps at most the first 10 URLs in a new list, or returns an empty list when there are none;
     * for example 14 URLs yield the first 10, and 3 URLs yield all 3.
     */
    private fun shortenedPhotoUrls(): ArrayList<String> {
        return if (photoUrls == null) arrayListOf() else ArrayList(photoUrls.take(10))
    }

    fun toEntity(): Vehicle {
        // One helper built from providerName answers the Carvana, Carmax and Vroom flags below.
        val vehicleCalculationHelper = VehicleCalculationHelper(providerName)

        // A null or blank humanized mileage becomes null. A price text equal to "accepting_offers"
        // becomes a null formatted price, while the integer price still passes through. Missing
        // tracking params become an empty map, and the photo list is capped by shortenedPhotoUrls.
        return Vehicle(
            vin = vin,
            active = active,
            acceptsLeads = acceptsLeads,
            city = city,
            state = state,
            lat = lat,
            lon = lon,
            make = make,
            model = model,
            mileage = mileageUnformatted,
            condition = condition,
            prettyMiles = mileageHumanized.takeUnless { it.isNullOrBlank() },
            trim = trim,
            year = year,
            createdAt = DateTimeUtils.parseDateFromIsoTimestamp(createdAt),
            recentPriceDrop = recentPriceDrop,
            primaryPhotoUrl = primaryPhotoUrl,
            photoUrls = shortenedPhotoUrls(),
            isAvailableNationwide = availableNationwide,
            experience = VehicleExperience.fromValue(experience),
            isCarvana = vehicleCalculationHelper.isCarvana(),
            isCarmax = vehicleCalculationHelper.isCarmax(),
            isVroom = vehicleCalculationHelper.isVroom(),
            isHot = isHot,
            quickPicksEligible = quickPicksEligible,
            providerId = providerId,
            providerGroupId = providerGroupId,
            trackingParams = (trackingParams ?: emptyMap()) as Map<String, Any>,
            priceFormatted = price.takeUnless { it == "accepting_offers" },
            price = priceUnformatted,
            thumbnailUrlLarge = thumbnailUrlLarge,
            dealerGroupUUID = dealerGroupUuid,
            partnerType = partnerType,
        )
    }

    /**
     * Fields go out in constructor order, and createFromParcel reads them back in exactly this
     * sequence, so any mismatch shifts every later read. Booleans are written as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vin)
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeInt(if (acceptsLeads) 1 else 0)
        parcel.writeString(condition)
        parcel.writeString(trim)
        parcel.writeString(createdAt)
        parcel.writeInt(if (isHot) 1 else 0)
        parcel.writeInt(if (quickPicksEligible) 1 else 0)
        parcel.writeString(thumbnailUrlLarge)
        parcel.writeInt(if (recentPriceDrop) 1 else 0)
        parcel.writeString(make)
        parcel.writeString(model)
        // Nullable numbers use a presence flag: null writes a single 0, while a year such as 2019
        // writes 1 and then 2019, and the reader checks the flag before reading the value.
        if (mileageUnformatted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mileageUnformatted)
        }
        parcel.writeString(mileageHumanized)
        if (year == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(year)
        }
        parcel.writeString(price)
        if (priceUnformatted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(priceUnformatted)
        }
        parcel.writeString(primaryPhotoUrl)
        parcel.writeInt(if (availableNationwide) 1 else 0)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(providerName)
        // Coordinates follow the same flag scheme but store the value as a double.
        if (lat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lat)
        }
        if (lon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(lon)
        }
        parcel.writeString(experience)
        // writeStringList records a null list itself, and createStringArrayList returns null for
        // it, so no separate flag is needed.
        parcel.writeStringList(photoUrls)
        if (providerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(providerId)
        }
        if (providerGroupId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(providerGroupId)
        }
        parcel.writeString(dealerGroupUuid)
        // The map is written as a flag, then its size, then each key followed by its value;
        // writeValue throws for value types that Parcel cannot write.
        if (trackingParams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(trackingParams.size)
            for ((key, value) in trackingParams) {
                parcel.writeString(key)
                parcel.writeValue(value)
            }
        }
        parcel.writeString(partnerType)
    }

    /**
     * No file descriptors are written, so the contents flag is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchVehicleResponse> {
            override fun createFromParcel(parcel: Parcel): SearchVehicleResponse {
                // Each read mirrors writeToParcel: a nonzero int means true, and for flagged
                // values the flag is read first and the value only when it is nonzero. The map is
                // rebuilt from size-many key/value reads using this class's loader. The !! on vin
                // and on map keys throws if a null string is read.
                return SearchVehicleResponse(
                    vin = parcel.readString()!!,
                    active = parcel.readInt() != 0,
                    acceptsLeads = parcel.readInt() != 0,
                    condition = parcel.readString(),
                    trim = parcel.readString(),
                    createdAt = parcel.readString(),
                    isHot = parcel.readInt() != 0,
                    quickPicksEligible = parcel.readInt() != 0,
                    thumbnailUrlLarge = parcel.readString(),
                    recentPriceDrop = parcel.readInt() != 0,
                    make = parcel.readString(),
                    model = parcel.readString(),
                    mileageUnformatted = if (parcel.readInt() == 0) null else parcel.readInt(),
                    mileageHumanized = parcel.readString(),
                    year = if (parcel.readInt() == 0) null else parcel.readInt(),
                    price = parcel.readString(),
                    priceUnformatted = if (parcel.readInt() == 0) null else parcel.readInt(),
                    primaryPhotoUrl = parcel.readString(),
                    availableNationwide = parcel.readInt() != 0,
                    city = parcel.readString(),
                    state = parcel.readString(),
                    providerName = parcel.readString(),
                    lat = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    lon = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    experience = parcel.readString(),
                    photoUrls = parcel.createStringArrayList(),
                    providerId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    providerGroupId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    dealerGroupUuid = parcel.readString(),
                    trackingParams = if (parcel.readInt() == 0) null else (0 until parcel.readInt()).associate { parcel.readString()!! to parcel.readValue(SearchVehicleResponse::class.java.classLoader) },
                    partnerType = parcel.readString(),
                )
            }

            // Parcelable.Creator needs this to build arrays of this type; every slot starts as
            // null.
            override fun newArray(size: Int): Array<SearchVehicleResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
