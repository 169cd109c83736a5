/*
 * Maps the full vehicle response into the domain Vehicle through toEntity. Unlike the search
 * records, it carries feature lists, contact and click-off data, ad info, map URLs, price history,
 * damage and deal-rating fields. toEntity merges pairs of alternate source fields by preferring
 * one and falling back to the other, and fills in a photo list when none was sent. It derives
 * shouldShowClickoffLink and wasJustListed from other fields rather than from the clock, and hands
 * nested parts to VehicleAdInfo.toEntity, FeeTaxResponse.toEntity and
 * FeeDisclosure.getFeeDisclosure.
 */
package com.valrilor.autolist.clean.adapter.repositories.models

import com.valrilor.autolist.clean.adapter.common.VehicleCalculationHelper
import com.valrilor.autolist.clean.domain.entities.FeeDisclosure
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.clean.domain.entities.VehicleExperience
import com.valrilor.autolist.utils.DateTimeUtils

private const val JUST_LISTED_MAX_DAYS = 1

/**
 * Collection fields default to empty lists and trackingParams to an empty map, so a record built
 * with only a vin has no null collections. All properties are private, which leaves toEntity as
 * their only reader. The pairs lat and latitude, lon and longitude, and trim and normalizedTrim
 * each supply one Vehicle field and are merged in toEntity.
 */
data class VehicleResponse(
  private val vin: String,

  private val active: Boolean = true,

  private val acceptsClickOff: Boolean = false,

  private val acceptsLeads: Boolean = false,

  private val address: String? = null,

  private val adInfo: VehicleAdInfo? = null,

  private val availableNationwide: Boolean = false,

  private val bed: String? = null,

  private val bodyStyle: String? = null,

  private val cabin: String? = null,

  private val city: String? = null,

  private val clickOff: Boolean = false,

  private val clickoffUrl: String? = null,

  private val condition: String? = null,

  private val createdAt: String? = null,

  private val dealerDisclaimer: String? = null,

  private val dealerName: String? = null,

  private val dealerNameRegional: String? = null,

  private val dealerGroupUuid: String? = null,

  private val description: String? = null,

  private val dealerDirect: Boolean = false,

  private val doorCount: Int? = null,

  private val driveline: String? = null,

  private val eligibleForFinancing: Boolean = false,

  private val engineType: String? = null,

  private val experience: String? = null,

  private val exteriorColor: String? = null,

  private val exteriorFeatures: ArrayList<String> = arrayListOf(),

  private val features: ArrayList<String> = arrayListOf(),

  private val financingExperience: String? = null,

  private val fuelType: String? = null,

  private val isHot: Boolean = false,

  private val interiorColor: String? = null,

  private val interiorFeatures: ArrayList<String> = arrayListOf(),

  private val lat: Double? = null,

  private val latitude: Double? = null,

  private val listimateCategory: String? = null,

  private val listingId: Int? = null,

  private val lon: Double? = null,

  private val longitude: Double? = null,

  private val make: String? = null,

  private val mapUrls: MapUrls? = null,

  private val mileage: Int? = null,

  private val model: String? = null,

  private val mpg: String? = null,

  private val normalizedTrim: String? = null,

  private val otherFeatures: ArrayList<String> = arrayListOf(),

  private val partnerType: String? = null,

  private val phone: String? = null,

  private val phoneRegional: String? = null,

  private val photoUrls: ArrayList<String> = arrayListOf(),

  private val prettyMiles: String? = null,

  private val price: Int? = null,

  private val priceFormatted: String? = null,

  private val primaryPhotoUrl: String? = null,

  private val providerGroupId: Int? = null,

  private val providerId: Int? = null,

  private val providerName: String? = null,

  private val quickPicksEligible: Boolean = false,

  private val realTimePriceChanges: ArrayList<RealTimePriceChanges> = arrayListOf(),

  private val rearWheel: String? = null,

  private val recentPriceDrop: Boolean = false,

  private val relativePriceDifference: Int? = null,

  private val remoteListingId: Int? = null,

  private val remoteSku: String? = null,

  private val safetyFeatures: ArrayList<String> = arrayListOf(),

  private val showClickoffLink: Boolean = false,

  private val state: String? = null,

  private val timeOnMarket: Int? = null,

  private val totalPriceChange: Int? = null,

  private val trackingParams: Map<String, Any>? = emptyMap(),

  private val transmission: String? = null,

  private val trim: String? = null,

  private val warranty: Boolean? = null,

  private val year: Int? = null,

  private val zip: Int? = null,

  // Vehicle Damage Report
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

  // Deal Rating
  private val imvExpectedPrice: Int? = null,

  private val imvDealRating: String? = null,

  private val imvListingPrice: Int? = null,

  private val imvLocalizedDealRating: String? = null,

  private val imvLocalizedNoDealRatingReason: String? = null,

  private val imvNoDealRatingReason: String? = null,

  // Fees and taxes
  private val feeTax: FeeTaxResponse? = null,

  private val pricePlusFees: Float? = null,

  private val basePrice: Float? = null,

  private val feesCompliant: Boolean? = null,

  private val feeDisclosure: String? = null,
) {
  // Several Vehicle fields take differently named sources: features feeds allFeatures, phone feeds
  // phoneNumber, dealerDirect feeds isDealerDirect, relativePriceDifference feeds
  // relativePriceDifferencePercentage and clickoffUrl feeds clickOffUrl, while the imv-prefixed
  // values feed expectedPrice, dealRating and the other deal-rating fields. The imv prices are
  // already Int here, so no string parsing happens. adInfo and feeTax are converted only when
  // present and stay null otherwise, but feeDisclosure always goes through
  // FeeDisclosure.getFeeDisclosure, even when null.
  fun toEntity(): Vehicle {
    // Built from providerName and read only for the isCarmax, isCarvana and isVroom flags.
    val calcHelper = VehicleCalculationHelper(providerName)

    // lat takes latitude only when lat is null, as do lon with longitude and trim with
    // normalizedTrim. A null warranty becomes false for hasWarranty. An empty photoUrls is
    // replaced by a one-element list holding primaryPhotoUrl, or an empty string if that is null.
    // shouldShowClickoffLink needs both acceptsClickOff and showClickoffLink. wasJustListed is
    // true for a timeOnMarket of 1 or less, false for 2, and false when null. Float prices are
    // truncated by toInt, so 14999.5 becomes 14999.
    return Vehicle(
      vin = vin,
      active = active,
      acceptsClickOff = acceptsClickOff,
      acceptsLeads = acceptsLeads,
      address = address,
      adInfo = adInfo?.toEntity(),
      allFeatures = features,
      bed = bed,
      bodyStyle = bodyStyle,
      cabin = cabin,
      city = city,
      clickOff = clickOff,
      condition = condition,
      createdAt = DateTimeUtils.parseDateFromIsoTimestamp(createdAt),
      dealerDisclaimer = dealerDisclaimer,
      dealerName = dealerName,
      dealerNameRegional = dealerNameRegional,
      description = description,
      doorCount = doorCount,
      driveline = driveline,
      eligibleForFinancing = eligibleForFinancing,
      engineType = engineType,
      experience = VehicleExperience.fromValue(experience),
      exteriorColor = exteriorColor,
      exteriorFeatures = exteriorFeatures,
      financingExperience = financingExperience,
      fuelType = fuelType,
      hasWarranty = warranty ?: false,
      interiorColor = interiorColor,
      interiorFeatures = interiorFeatures,
      isAvailableNationwide = availableNationwide,
      isCarmax = calcHelper.isCarmax(),
      isCarvana = calcHelper.isCarvana(),
      isVroom = calcHelper.isVroom(),
      isDealerDirect = dealerDirect,
      isHot = isHot,
      lat = lat ?: latitude,
      listimateCategory = listimateCategory,
      listingId = listingId,
      lon = lon ?: longitude,
      make = make,
      mapUrls = mapUrls,
      mileage = mileage,
      model = model,
      mpg = mpg,
      otherFeatures = otherFeatures,
      partnerType = partnerType,
      phoneNumber = phone,
      phoneRegional = phoneRegional,
      photoUrls = if (photoUrls.isEmpty()) arrayListOf(this.primaryPhotoUrl ?: "")
        else photoUrls,
      prettyMiles = prettyMiles,
      price = price,
      priceFormatted = priceFormatted,
      primaryPhotoUrl = this.primaryPhotoUrl,
      providerGroupId = providerGroupId,
      providerId = providerId,
      quickPicksEligible = quickPicksEligible,
      realTimePriceChanges = realTimePriceChanges,
      rearWheel = rearWheel,
      recentPriceDrop = recentPriceDrop,
      relativePriceDifferencePercentage = relativePriceDifference,
      remoteListingId = remoteListingId,
      remoteSku = remoteSku,
      safetyFeatures = safetyFeatures,
      shouldShowClickoffLink = acceptsClickOff && showClickoffLink,
      state = state,
      timeOnMarket = timeOnMarket,
      totalPriceChange = totalPriceChange,
      trackingParams = trackingParams ?: emptyMap(),
      transmission = transmission,
      trim = trim ?: normalizedTrim,
      wasJustListed = timeOnMarket?.let { timeOnMarket -> timeOnMarket <= 1 }
          ?: false,
      year = year,
      zip = zip,
      //Vehicle Damage Report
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
      // Deal Rating
      expectedPrice = imvExpectedPrice,
      dealRating = imvDealRating,
      listingPrice = imvListingPrice,
      localizedDealRating = imvLocalizedDealRating,
      localizedNoDealRatingReason = imvLocalizedNoDealRatingReason,
      noDealRatingReason = imvNoDealRatingReason,
      feeTax = feeTax?.toEntity(),
      pricePlusFees = pricePlusFees?.toInt(),
      basePrice = basePrice?.toInt(),
      feesCompliant = feesCompliant,
      feeDisclosure = FeeDisclosure.getFeeDisclosure(feeDisclosure),
      clickOffUrl = clickoffUrl
    )
  }

}
