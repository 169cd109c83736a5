/*
 * Maps one vehicle record from the newer search response into the domain Vehicle, and can also be
 * passed through a Parcel. Compared with SearchVehicleResponseV1 it adds a dealer name, history
 * and damage data, deal-rating values and a fee disclosure, and its price arrives as an Int.
 * toEntity is the only outlet for the private fields: it formats the price through formatPrice,
 * trims photos with shortenedPhotoUrls, computes wasJustListed from createdAt against the current
 * clock and converts the string deal-rating prices to integers.
 */
package com.valrilor.autolist.clean.adapter.repositories.models

import android.os.Parcelable
import com.valrilor.autolist.clean.adapter.common.VehicleCalculationHelper
import com.valrilor.autolist.clean.domain.entities.FeeDisclosure
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.clean.domain.entities.VehicleExperience
import com.valrilor.autolist.utils.DateTimeUtils
import com.valrilor.autolist.utils.currency.CurrencyUtils
import java.util.Date
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

private const val MILLIS_IN_A_DAY = 1000L * 60 * 60 * 24
private const val PHOTO_URL_LIMIT = 10

/**
 * Parcelize generates the Parcel code from the constructor properties; trackingParams is marked
 * RawValue, so its map is written with Parcel's generic value writing and every value in it must
 * be a type Parcel can write at runtime. dealerName has no default, so every construction must
 * pass it, even as null.
 */
@Parcelize
data class SearchVehicleResponseV2(
    private val vin: String,
    private val acceptsLeads: Boolean = false,
    private val condition: String? = null,
    private val trim: String? = null,
    private val createdAt: String? = null,
    private val isHot: Boolean = false,
    private val quickPicksEligible: Boolean = false,
    private val thumbnailUrlLarge: String? = null,
    private val recentPriceDrop: Boolean = false,
    private val makeName: String? = null,
    private val modelName: String? = null,
    private val mileage: Int? = null,
    private val year: Int? = null,
    private val price: Int? = null,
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
    private val dealerName: String?,
    private val dealerGroupUuid: String? = null,
    private val trackingParams: @RawValue Map<String, Any>? = null,
    private val partnerType: String? = null,
    private val relativePriceDifference: Int? = null,
    private val accidentCount: Int? = null,
    private val damageScore: Int? = null,
    private val hasFreeAutoCheckReport: Boolean? = null,
    private val hasFrameDamage: Boolean? = null,
    private val hasInspectionFailure: Boolean? = null,
    private val hasTheftHistory: Boolean? = null,
    private val hasVehicleDamageReportData: Boolean? = null,
    private val hasVehicleHistory: Boolean? = null,
    private val isDamaged: Boolean? = null,
    private val isSalvage: Boolean? = null,
    private val ownerCount: Int? = null,
    private val salvageSource: String? = null,
    private val vehicleDamageCategory: String? = null,
    private val vehicleDamageReportDate: String? = null,
    private val worstDamage: String? = null,
    private val imvExpectedPrice: String? = null,
    private val imvDealRating: String? = null,
    private val imvListingPrice: String? = null,
    private val imvLocalizedDealRating: String? = null,
    private val imvLocalizedNoDealRatingReason: String? = null,
    private val imvNoDealRatingReason: String? = null,
    private val isBuyHerePayHere: Boolean? = null,
    private val feeTax: FeeTaxResponse? = null,
    private val pricePlusFees: Float? = null,
    private val basePrice: Float? = null,
    private val feesCompliant: Boolean? = null,
    private val feeDisclosure: String? = null,
    private val remoteListingId: Int? = null,
    private val synced: Boolean? = null
) : Parcelable {

    // A price of 0 gives null rather than a formatted zero; any other value, such as 15000, goes
    // to formatDouble as 15000.0, and a null price goes to it as null, leaving the outcome to that
    // utility.
    private fun Int?.formatPrice(): String? {
        return if (this == 0) {
            null
        } else {
            CurrencyUtils.formatDouble(this?.toDouble())
        }
    }

    // At most the first ten URLs in a fresh list, or an empty list when photoUrls is null.
    private fun shortenedPhotoUrls(): ArrayList<String> {
        return photoUrls?.run { ArrayList(take(10)) } ?: arrayListOf()
    }

    // True only when createdAt yields a date and at most one whole day has passed.
    private fun wasJustListed(): Boolean {
        val createdAtAsDate = DateTimeUtils.parseDateFromIsoTimestamp(createdAt)
        val createdAtTimeMillis = createdAtAsDate?.time
        val currentTimeMillis = Date().time
        // Integer division truncates, so 47 hours (169,200,000 ms) gives 1 and still counts, while
        // 48 hours gives 2; a createdAt later than now gives 0 or less and counts too.
        val daysSinceCreatedAt = if (createdAtTimeMillis != null) {
            // milliseconds per day
            (currentTimeMillis - createdAtTimeMillis) / 86_400_000L
        } else {
            // With no date there is no day count, which forces false below.
            null
        }
        return daysSinceCreatedAt != null && daysSinceCreatedAt <= 1
    }

    // price and priceFormatted come from the same Int, so a 0 price still reaches Vehicle.price as
    // 0 while priceFormatted is null.
    fun toEntity(): Vehicle {
        // Built from providerName and read only for the three provider flags.
        val helper = VehicleCalculationHelper(providerName)
        // imvExpectedPrice and imvListingPrice arrive as strings and go through toIntOrNull, so
        // "18500" becomes 18500 while "18500.00", a blank or null become null; feeDisclosure is
        // resolved through FeeDisclosure.getFeeDisclosure; pricePlusFees and basePrice are
        // truncated by toInt, so 21999.9 becomes 21999; a null trackingParams becomes an empty
        // map.
        return Vehicle(
            vin = vin,
            acceptsLeads = acceptsLeads,
            city = city,
            createdAt = DateTimeUtils.parseDateFromIsoTimestamp(createdAt),
            dealerName = dealerName,
            dealerGroupUUID = dealerGroupUuid,
            experience = VehicleExperience.fromValue(experience),
            isAvailableNationwide = availableNationwide,
            isCarmax = helper.isCarmax(),
            isCarvana = helper.isCarvana(),
            isVroom = helper.isVroom(),
            isHot = isHot,
            lat = lat,
            lon = lon,
            make = makeName,
            mileage = mileage,
            model = modelName,
            partnerType = partnerType,
            photoUrls = shortenedPhotoUrls(),
            price = price,
            priceFormatted = price.formatPrice(),
            primaryPhotoUrl = primaryPhotoUrl,
            providerGroupId = providerGroupId,
            providerId = providerId,
            quickPicksEligible = quickPicksEligible,
            recentPriceDrop = recentPriceDrop,
            relativePriceDifferencePercentage = relativePriceDifference,
            remoteListingId = remoteListingId,
            state = state,
            thumbnailUrlLarge = thumbnailUrlLarge,
            trackingParams = trackingParams ?: emptyMap(),
            trim = trim,
            wasJustListed = wasJustListed(),
            year = year,
            condition = condition,
            accidentCount = accidentCount,
            damageScore = damageScore,
            hasFreeAutoCheckReport = hasFreeAutoCheckReport,
            hasFrameDamage = hasFrameDamage,
            hasInspectionFailure = hasInspectionFailure,
            hasTheftHistory = hasTheftHistory,
            hasVehicleDamageReportData = hasVehicleDamageReportData,
            hasVehicleHistory = hasVehicleHistory,
            isDamaged = isDamaged,
            isSalvage = isSalvage,
            ownerCount = ownerCount,
            salvageSource = salvageSource,
            vehicleDamageCategory = vehicleDamageCategory,
            vehicleDamageReportDate = vehicleDamageReportDate,
            worstDamage = worstDamage,
            expectedPrice = imvExpectedPrice?.toIntOrNull(),
            dealRating = imvDealRating,
            listingPrice = imvListingPrice?.toIntOrNull(),
            localizedDealRating = imvLocalizedDealRating,
            localizedNoDealRatingReason = imvLocalizedNoDealRatingReason,
            noDealRatingReason = imvNoDealRatingReason,
            isBuyHerePayHere = isBuyHerePayHere,
            feeTax = feeTax?.toEntity(),
            pricePlusFees = pricePlusFees?.toInt(),
            basePrice = basePrice?.toInt(),
            feesCompliant = feesCompliant,
            feeDisclosure = FeeDisclosure.getFeeDisclosure(feeDisclosure),
            synced = synced
        )
    }
}
