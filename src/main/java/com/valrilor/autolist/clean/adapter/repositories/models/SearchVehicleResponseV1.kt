/*
 * Maps one vehicle record from a search response into the domain Vehicle. All fields except vin
 * are private, so toEntity is the only way their values reach callers. toEntity copies most values
 * straight across, asks VehicleCalculationHelper for the three provider flags from providerName,
 * trims photos through shortenedPhotoUrls and computes wasJustListed from createdAt against the
 * current clock. Because wasJustListed reads the clock, mapping the same record at different times
 * can give a different flag.
 */
package com.valrilor.autolist.clean.adapter.repositories.models

import com.valrilor.autolist.clean.adapter.common.VehicleCalculationHelper
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.clean.domain.entities.VehicleExperience
import com.valrilor.autolist.utils.DateTimeUtils
import java.util.Date
import java.util.concurrent.TimeUnit

private const val ACCEPTING_OFFERS_API_STRING = "accepting_offers"
private const val MILLIS_IN_A_DAY = 1000L * 60 * 60 * 24
private const val PHOTO_URL_LIMIT = 10

/**
 * Every property except vin has a default, so a record carrying only a vin still builds; nullable
 * fields stay null unless toEntity substitutes a value for them.
 */
data class SearchVehicleResponseV1(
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
    private val trackingParams: Map<String, Any>? = null,
    private val partnerType: String? = null,
    private val feeTax: FeeTaxResponse? = null,
    private val pricePlusFees: Float? = null,
    private val basePrice: Float? = null,
    private val feesCompliant: Boolean? = null,
    private val remoteListingId: Int? = null,
){
    // Keeps at most the first ten URLs in a new list: 14 URLs give 10, 4 stay 4, and a null
    // photoUrls gives an empty list.
    private fun shortenedPhotoUrls(): ArrayList<String> =
        photoUrls?.take(10)?.let { ArrayList(it) } ?: arrayListOf()

    // True only when createdAt yields a date and at most one whole day has passed since then.
    private fun wasJustListed(): Boolean {
        // If parsing gives no date the chain stays null, and the method returns false.
        val createdAtLong = DateTimeUtils.parseDateFromIsoTimestamp(createdAt)?.time
        val currentTime = Date().time
        // toDays truncates, so 30 hours (108,000,000 ms) gives 1 and counts, while 50 hours gives
        // 2 and does not; a createdAt later than now gives 0 or less and also counts.
        val daysAgo = createdAtLong?.let { TimeUnit.MILLISECONDS.toDays(currentTime - it) }
        return daysAgo != null && daysAgo <= 1
    }

    // createdAt is parsed twice, once for the Vehicle field and once inside wasJustListed, so both
    // use the same input string.
    fun toEntity(): Vehicle {
        // Built once from providerName and read only for the isCarmax, isCarvana and isVroom
        // flags.
        val calculationHelper = VehicleCalculationHelper(providerName)

        // price takes the numeric priceUnformatted, while priceFormatted keeps the display string
        // unless it equals the literal accepting_offers, which becomes null; a blank
        // mileageHumanized becomes a null prettyMiles; pricePlusFees and basePrice are truncated
        // by toInt, so 19999.99 becomes 19999; a null trackingParams becomes an empty map, and
        // feeTax is converted only when present.
        return Vehicle(
            vin = vin,
            active = active,
            model = model,
            make = make,
            acceptsLeads = acceptsLeads,
            city = city,
            state = state,
            lat = lat,
            lon = lon,
            remoteListingId = remoteListingId,
            condition = condition,
            mileage = mileageUnformatted,
            prettyMiles = mileageHumanized?.takeIf { it.isNotBlank() },
            trim = trim,
            year = year,
            createdAt = DateTimeUtils.parseDateFromIsoTimestamp(createdAt),
            dealerGroupUUID = dealerGroupUuid,
            recentPriceDrop = recentPriceDrop,
            experience = VehicleExperience.fromValue(experience),
            isAvailableNationwide = availableNationwide,
            isCarmax = calculationHelper.isCarmax(),
            isCarvana = calculationHelper.isCarvana(),
            isVroom = calculationHelper.isVroom(),
            isHot = isHot,
            partnerType = partnerType,
            quickPicksEligible = quickPicksEligible,
            primaryPhotoUrl = primaryPhotoUrl,
            photoUrls = shortenedPhotoUrls(), // only use the first 10.
            price = priceUnformatted,
            priceFormatted = if (price != "accepting_offers") price else null,
            thumbnailUrlLarge = thumbnailUrlLarge,
            providerGroupId = providerGroupId,
            providerId = providerId,
            wasJustListed = wasJustListed(),
            trackingParams = trackingParams ?: emptyMap(),
            feeTax = feeTax?.toEntity(),
            pricePlusFees = pricePlusFees?.toInt(),
            basePrice = basePrice?.toInt(),
            feesCompliant = feesCompliant,
            )
    }
}
