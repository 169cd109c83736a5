/*
 * Defines the vehicle listing model and hand-writes its Android Parcelable encoding, so one
 * listing can be flattened into a Parcel and rebuilt. writeToParcel emits every constructor
 * property in constructor order. Creator.createFromParcel reads them back in that same order and
 * passes them positionally to the constructor, so the writer, the reader and the parameter list
 * form one sequence that must stay aligned. Nullable primitives, Booleans and nested objects get
 * an int presence flag; lists and maps get their size. Three accessors pick display values: a
 * photo URL fixed on first call, and a dealer name and phone that switch to regional variants when
 * isRegional is true.
 */
package com.valrilor.autolist.clean.domain.entities

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.valrilor.autolist.ads.AdInfo
import com.valrilor.autolist.clean.adapter.repositories.models.FeeTax
import com.valrilor.autolist.clean.adapter.repositories.models.MapUrls
import com.valrilor.autolist.clean.adapter.repositories.models.RealTimePriceChanges
import java.util.Date

/**
 * Only vin is required and every other property has a default, so callers pass just the values
 * they have. Because this is a data class, equals, hashCode, copy and toString cover every
 * constructor property, including the private ones and the mutable isRegional, favCreatedAt and
 * cachedPhotoIndex.
 */
data class Vehicle(
    val vin: String,
    val active: Boolean = true,
    val acceptsClickOff: Boolean = false,
    val acceptsLeads: Boolean = false,
    val address: String? = null,
    val adInfo: AdInfo? = null,
    val allFeatures: ArrayList<String> = arrayListOf(),
    val bed: String? = null,
    val bodyStyle: String? = null,
    val cabin: String? = null,
    val city: String? = null,
    val clickOff: Boolean = false,
    val condition: String? = null,
    val createdAt: Date? = null,
    val dealerDisclaimer: String? = null,
    val dealerName: String? = null,
    private val dealerNameRegional: String? = null,
    val dealerGroupUUID: String? = null,
    val description: String? = null,
    val doorCount: Int? = null,
    val driveline: String? = null,
    val eligibleForFinancing: Boolean = false,
    val engineType: String? = null,
    val experience: VehicleExperience = VehicleExperience.LOCAL,
    val exteriorColor: String? = null,
    val exteriorFeatures: ArrayList<String> = arrayListOf(),
    val financingExperience: String? = null,
    val fuelType: String? = null,
    val hasWarranty: Boolean = false,
    val interiorColor: String? = null,
    val interiorFeatures: ArrayList<String> = arrayListOf(),
    val isAvailableNationwide: Boolean = false,
    val isCarmax: Boolean = false,
    val isCarvana: Boolean = false,
    val isVroom: Boolean = false,
    val isDealerDirect: Boolean = false,
    val isHot: Boolean = false,
    val lat: Double? = null,
    val listimateCategory: String? = null,
    val listingId: Int? = null,
    val lon: Double? = null,
    val make: String? = null,
    val mapUrls: MapUrls? = null,
    val mileage: Int? = null,
    val model: String? = null,
    val mpg: String? = null,
    val otherFeatures: ArrayList<String> = arrayListOf(),
    val partnerType: String? = null,
    private val phoneNumber: String? = null,
    private val phoneRegional: String? = null,
    val photoUrls: ArrayList<String> = arrayListOf(),
    val prettyMiles: String? = null,
    val price: Int? = null,
    val priceFormatted: String? = null,
    val primaryPhotoUrl: String? = null,
    val providerGroupId: Int? = null,
    val providerId: Int? = null,
    val quickPicksEligible: Boolean = false,
    val realTimePriceChanges: ArrayList<RealTimePriceChanges> = arrayListOf(),
    val rearWheel: String? = null,
    val recentPriceDrop: Boolean? = null,
    val regional: Boolean = false,
    val relativePriceDifferencePercentage: Int? = null,
    val remoteListingId: Int? = null,
    val remoteSku: String? = null,
    val safetyFeatures: ArrayList<String> = arrayListOf(),
    val shouldShowClickoffLink: Boolean = false,
    val state: String? = null,
    val thumbnailUrlLarge: String? = null,
    val timeOnMarket: Int? = null,
    val totalPriceChange: Int? = null,
    val trackingParams: Map<String, Any> = emptyMap(),
    val transmission: String? = null,
    val trim: String? = null,
    val wasJustListed: Boolean = false,
    val year: Int? = null,
    val zip: Int? = null,
    val accidentCount: Int? = null,
    val damageScore: Int? = null,
    val hasFreeAutoCheckReport: Boolean? = null,
    val hasFrameDamage: Boolean? = null,
    val hasInspectionFailure: Boolean? = null,
    val hasTheftHistory: Boolean? = null,
    val hasVehicleDamageReportData: Boolean? = null,
    val hasVehicleHistory: Boolean? = null,
    val isDamaged: Boolean? = null,
    val isSalvage: Boolean? = null,
    val ownerCount: Int? = null,
    val salvageSource: String? = null,
    val vehicleDamageCategory: String? = null,
    val vehicleDamageReportDate: String? = null,
    val worstDamage: String? = null,
    val expectedPrice: Int? = null,
    val dealRating: String? = null,
    val listingPrice: Int? = null,
    val localizedDealRating: String? = null,
    val localizedNoDealRatingReason: String? = null,
    val noDealRatingReason: String? = null,
    val isBuyHerePayHere: Boolean? = null,
    val feeTax: FeeTax? = null,
    val pricePlusFees: Int? = null,
    val basePrice: Int? = null,
    val feesCompliant: Boolean? = null,
    val feeDisclosure: FeeDisclosure? = null,
    val synced: Boolean? = false,
    val clickOffUrl: String? = null,
    var isRegional: Boolean? = null,
    var favCreatedAt: String? = null,
    private var cachedPhotoIndex: Int? = null
) : Parcelable {
    // The photo choice (0 = primary photo, 1 = large thumbnail) is made on first call and kept afterwards.
    fun getCachedPhotoUrl(shouldLoadFullSizeImage: Boolean): String? =
        when {
            // A null index means no choice has been made yet, and the argument is ignored on every
            // later call. For example, a first call with false stores 1, and a later call with
            // true still returns thumbnailUrlLarge.
            cachedPhotoIndex == null -> {
                cachedPhotoIndex = if (shouldLoadFullSizeImage) 0 else 1
                // This recurses exactly once: the index is now non-null, so the second call lands
                // in one of the branches below.
                getCachedPhotoUrl(shouldLoadFullSizeImage)
            }
            // Any other stored value, including one restored from a Parcel, falls through to
            // thumbnailUrlLarge.
            cachedPhotoIndex == 0 -> primaryPhotoUrl
            else -> thumbnailUrlLarge
        }

    // The regional name wins only when it is non-null and isRegional is exactly true, so a null
    // isRegional behaves like false. For example, dealerNameRegional "X" with isRegional null
    // yields dealerName. This reads the mutable isRegional, not the constructor flag regional.
    val dealerDisplayName: String?
        get() = when {
            dealerNameRegional != null && isRegional == true -> dealerNameRegional
            else -> dealerName
        }

    // This applies the same rule as dealerDisplayName to the two private phone fields. It returns
    // phoneRegional only when that is non-null and isRegional is true, otherwise phoneNumber,
    // which may itself be null.
    val phone: String?
        get() = when {
            phoneRegional != null && isRegional == true -> phoneRegional
            else -> phoneNumber
        }

    // Serializes every constructor property in declaration order with a few fixed encodings.
    // Booleans become int 1 or 0. A nullable Int, Double or Boolean becomes a presence int (0
    // null, 1 present) followed by the value only when present. Enums are written by name, and
    // lists and maps as a count followed by their items. For example, mileage 42000 writes 1 then
    // 42000, while a null mileage writes only 0. Inserting, dropping or reordering any write
    // shifts every later read in createFromParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // vin is written unconditionally because the reader unwraps it with !! and needs it
        // non-null.
        parcel.writeString(vin)
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeInt(if (acceptsClickOff) 1 else 0)
        parcel.writeInt(if (acceptsLeads) 1 else 0)
        parcel.writeString(address)
        // Nested parcelables follow the flag-then-payload pattern. The payload is whatever
        // AdInfo's own writeToParcel emits and AdInfo.CREATOR reads back, so that layout is part
        // of this one too.
        parcel.writeInt(adInfo.let { if (it == null) 0 else 1 })
        adInfo?.writeToParcel(parcel, flags)
        // String lists use Parcel's own length-prefixed encoding, and an empty list round-trips as
        // empty.
        parcel.writeStringList(allFeatures)
        parcel.writeString(bed)
        parcel.writeString(bodyStyle)
        parcel.writeString(cabin)
        parcel.writeString(city)
        parcel.writeInt(if (clickOff) 1 else 0)
        parcel.writeString(condition)
        // Date goes through Java serialization, and Parcel handles a null value itself, so no
        // presence flag is written here.
        parcel.writeSerializable(createdAt)
        parcel.writeString(dealerDisclaimer)
        parcel.writeString(dealerName)
        parcel.writeString(dealerNameRegional)
        parcel.writeString(dealerGroupUUID)
        parcel.writeString(description)
        // This is the first nullable Int: a flag, then the value only when present, matched by the
        // readInt().let form at the same position in createFromParcel.
        parcel.writeInt(doorCount.let { if (it == null) 0 else 1 })
        doorCount?.let { parcel.writeInt(it) }
        parcel.writeString(driveline)
        parcel.writeInt(if (eligibleForFinancing) 1 else 0)
        parcel.writeString(engineType)
        // experience is non-null, so its constant name is written without a flag and rebuilt with
        // valueOf. A name with no matching constant makes the reader throw.
        parcel.writeString(experience.name)
        parcel.writeString(exteriorColor)
        parcel.writeStringList(exteriorFeatures)
        parcel.writeString(financingExperience)
        parcel.writeString(fuelType)
        parcel.writeInt(if (hasWarranty) 1 else 0)
        parcel.writeString(interiorColor)
        parcel.writeStringList(interiorFeatures)
        parcel.writeInt(if (isAvailableNationwide) 1 else 0)
        parcel.writeInt(if (isCarmax) 1 else 0)
        parcel.writeInt(if (isCarvana) 1 else 0)
        parcel.writeInt(if (isVroom) 1 else 0)
        parcel.writeInt(if (isDealerDirect) 1 else 0)
        parcel.writeInt(if (isHot) 1 else 0)
        // Doubles use the same flag scheme with writeDouble, so the reader must pair this flag
        // with readDouble rather than readInt.
        parcel.writeInt(lat.let { if (it == null) 0 else 1 })
        lat?.let { parcel.writeDouble(it) }
        parcel.writeString(listimateCategory)
        parcel.writeInt(listingId.let { if (it == null) 0 else 1 })
        listingId?.let { parcel.writeInt(it) }
        parcel.writeInt(lon.let { if (it == null) 0 else 1 })
        lon?.let { parcel.writeDouble(it) }
        parcel.writeString(make)
        parcel.writeInt(mapUrls.let { if (it == null) 0 else 1 })
        mapUrls?.writeToParcel(parcel, flags)
        parcel.writeInt(mileage.let { if (it == null) 0 else 1 })
        mileage?.let { parcel.writeInt(it) }
        parcel.writeString(model)
        parcel.writeString(mpg)
        parcel.writeStringList(otherFeatures)
        parcel.writeString(partnerType)
        parcel.writeString(phoneNumber)
        parcel.writeString(phoneRegional)
        parcel.writeStringList(photoUrls)
        parcel.writeString(prettyMiles)
        parcel.writeInt(price.let { if (it == null) 0 else 1 })
        price?.let { parcel.writeInt(it) }
        parcel.writeString(priceFormatted)
        parcel.writeString(primaryPhotoUrl)
        parcel.writeInt(providerGroupId.let { if (it == null) 0 else 1 })
        providerGroupId?.let { parcel.writeInt(it) }
        parcel.writeInt(providerId.let { if (it == null) 0 else 1 })
        providerId?.let { parcel.writeInt(it) }
        parcel.writeInt(if (quickPicksEligible) 1 else 0)
        // Price changes are written as a count and then each entry's own fields, with no per-entry
        // flag. For example, two entries write 2 followed by both records back to back.
        parcel.writeInt(realTimePriceChanges.size)
        realTimePriceChanges.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(rearWheel)
        // A present nullable Boolean takes two ints: true writes 1,1 and false writes 1,0, while
        // null writes a single 0.
        parcel.writeInt(recentPriceDrop.let { if (it == null) 0 else 1 })
        recentPriceDrop?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (regional) 1 else 0)
        parcel.writeInt(relativePriceDifferencePercentage.let { if (it == null) 0 else 1 })
        relativePriceDifferencePercentage?.let { parcel.writeInt(it) }
        parcel.writeInt(remoteListingId.let { if (it == null) 0 else 1 })
        remoteListingId?.let { parcel.writeInt(it) }
        parcel.writeString(remoteSku)
        parcel.writeStringList(safetyFeatures)
        parcel.writeInt(if (shouldShowClickoffLink) 1 else 0)
        parcel.writeString(state)
        parcel.writeString(thumbnailUrlLarge)
        parcel.writeInt(timeOnMarket.let { if (it == null) 0 else 1 })
        timeOnMarket?.let { parcel.writeInt(it) }
        parcel.writeInt(totalPriceChange.let { if (it == null) 0 else 1 })
        totalPriceChange?.let { parcel.writeInt(it) }
        // Map entries are written as a count and then key/value pairs. writeValue tags each value
        // with its type, so values must be types Parcel.writeValue can encode, or the call throws.
        parcel.writeInt(trackingParams.size)
        trackingParams.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeValue(value)
        }
        parcel.writeString(transmission)
        parcel.writeString(trim)
        parcel.writeInt(if (wasJustListed) 1 else 0)
        parcel.writeInt(year.let { if (it == null) 0 else 1 })
        year?.let { parcel.writeInt(it) }
        parcel.writeInt(zip.let { if (it == null) 0 else 1 })
        zip?.let { parcel.writeInt(it) }
        parcel.writeInt(accidentCount.let { if (it == null) 0 else 1 })
        accidentCount?.let { parcel.writeInt(it) }
        parcel.writeInt(damageScore.let { if (it == null) 0 else 1 })
        damageScore?.let { parcel.writeInt(it) }
        parcel.writeInt(hasFreeAutoCheckReport.let { if (it == null) 0 else 1 })
        hasFreeAutoCheckReport?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(hasFrameDamage.let { if (it == null) 0 else 1 })
        hasFrameDamage?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(hasInspectionFailure.let { if (it == null) 0 else 1 })
        hasInspectionFailure?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(hasTheftHistory.let { if (it == null) 0 else 1 })
        hasTheftHistory?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(hasVehicleDamageReportData.let { if (it == null) 0 else 1 })
        hasVehicleDamageReportData?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(hasVehicleHistory.let { if (it == null) 0 else 1 })
        hasVehicleHistory?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(isDamaged.let { if (it == null) 0 else 1 })
        isDamaged?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(isSalvage.let { if (it == null) 0 else 1 })
        isSalvage?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(ownerCount.let { if (it == null) 0 else 1 })
        ownerCount?.let { parcel.writeInt(it) }
        parcel.writeString(salvageSource)
        parcel.writeString(vehicleDamageCategory)
        parcel.writeString(vehicleDamageReportDate)
        parcel.writeString(worstDamage)
        parcel.writeInt(expectedPrice.let { if (it == null) 0 else 1 })
        expectedPrice?.let { parcel.writeInt(it) }
        parcel.writeString(dealRating)
        parcel.writeInt(listingPrice.let { if (it == null) 0 else 1 })
        listingPrice?.let { parcel.writeInt(it) }
        parcel.writeString(localizedDealRating)
        parcel.writeString(localizedNoDealRatingReason)
        parcel.writeString(noDealRatingReason)
        parcel.writeInt(isBuyHerePayHere.let { if (it == null) 0 else 1 })
        isBuyHerePayHere?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(feeTax.let { if (it == null) 0 else 1 })
        feeTax?.writeToParcel(parcel, flags)
        parcel.writeInt(pricePlusFees.let { if (it == null) 0 else 1 })
        pricePlusFees?.let { parcel.writeInt(it) }
        parcel.writeInt(basePrice.let { if (it == null) 0 else 1 })
        basePrice?.let { parcel.writeInt(it) }
        parcel.writeInt(feesCompliant.let { if (it == null) 0 else 1 })
        feesCompliant?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(feeDisclosure.let { if (it == null) 0 else 1 })
        // feeDisclosure is nullable, so unlike experience its name is preceded by a presence flag.
        feeDisclosure?.let { parcel.writeString(it.name) }
        // synced defaults to false but its type still admits null, so it keeps the two-int
        // nullable Boolean encoding.
        parcel.writeInt(synced.let { if (it == null) 0 else 1 })
        synced?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(clickOffUrl)
        parcel.writeInt(isRegional.let { if (it == null) 0 else 1 })
        isRegional?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(favCreatedAt)
        // The cached photo choice is parceled too, so a rebuilt Vehicle keeps returning the same
        // photo URL instead of choosing again.
        parcel.writeInt(cachedPhotoIndex.let { if (it == null) 0 else 1 })
        cachedPhotoIndex?.let { parcel.writeInt(it) }
    }

    // Returning 0 reports no special contents flags, such as a file descriptor bit, for this
    // object.
    override fun describeContents(): Int {
        return 0
    }

    // Rebuilds a Vehicle by reading the fields in exactly the order writeToParcel wrote them.
    class Creator : Parcelable.Creator<Vehicle> {
        /**
         * The unchecked cast is the trackingParams map, which is read with String? keys and Any?
         * values and then cast to Map<String, Any>.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Vehicle {
            // Arguments are positional, one per constructor parameter in declaration order, so
            // each read must sit at the same index as its parameter and its write. Kotlin
            // evaluates arguments left to right, which is what makes the reads consume the parcel
            // in sequence. Each readInt().let { if (it == 0) null else ... } reads the presence
            // flag first and only then the value. Each createStringArrayList()!! relies on the
            // writer having written a non-null list.
            return Vehicle(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else AdInfo.CREATOR.createFromParcel(parcel) },
                parcel.createStringArrayList()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                VehicleExperience.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else MapUrls.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt() != 0,
                parcel.readInt().let { size ->
                    ArrayList<RealTimePriceChanges>(size).apply {
                        // This reads exactly size entries through the kotlinx.parcelize creator
                        // for RealTimePriceChanges, which has to decode the layout each entry's
                        // writeToParcel produced.
                        repeat(size) { add(parcelableCreator<RealTimePriceChanges>().createFromParcel(parcel)) }
                    }
                },
                parcel.readString(),
                parcel.readInt().let {
                    // Decodes the two-int nullable Boolean: flag 0 gives null without consuming a
                    // value. Otherwise the next int maps 0 to false and anything else to true.
                    when (it) {
                        0 -> null
                        else -> parcel.readInt() != 0
                    }
                },
                parcel.readInt() != 0,
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.createStringArrayList()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { size ->
                    LinkedHashMap<String?, Any?>(size).apply {
                        // Keys and values come back in written order into a LinkedHashMap, and an
                        // empty map reads size 0 and skips the loop.
                        repeat(size) {
                            // Vehicle's class loader is passed so readValue can resolve any
                            // Parcelable or Serializable classes stored among the values.
                            put(parcel.readString(), parcel.readValue(Vehicle::class.java.classLoader))
                        }
                    }
                } as Map<String, Any>,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let {
                    // This block and the next seven decode hasFreeAutoCheckReport through
                    // isSalvage, in the same order as their writes, each using the flag-then-0/1
                    // form.
                    when (it) {
                        0 -> null
                        else -> parcel.readInt() != 0
                    }
                },
                parcel.readInt().let {
                    when (it) {
                        0 -> null
                        else -> parcel.readInt() != 0
                    }
                },
                parcel.readInt().let {
                    when (it) {
                        0 -> null
                        else -> parcel.readInt() != 0
                    }
                },
                parcel.readInt().let {
                    when (it) {
                        0 -> null
                        else -> parcel.readInt() != 0
                    }
                },
                parcel.readInt().let {
                    when (it) {
                        0 -> null
                        else -> parcel.readInt() != 0
                    }
                },
                parcel.readInt().let {
                    when (it) {
                        0 -> null
                        else -> parcel.readInt() != 0
                    }
                },
                parcel.readInt().let {
                    when (it) {
                        0 -> null
                        else -> parcel.readInt() != 0
                    }
                },
                parcel.readInt().let {
                    when (it) {
                        0 -> null
                        else -> parcel.readInt() != 0
                    }
                },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let {
                    // This is isBuyHerePayHere. The next argument reads feeTax through
                    // FeeTax.CREATOR after its presence flag.
                    when (it) {
                        0 -> null
                        else -> parcel.readInt() != 0
                    }
                },
                parcel.readInt().let { if (it == 0) null else FeeTax.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let {
                    // This is feesCompliant. The next argument reads feeDisclosure's flag and,
                    // when it is set, its name through valueOf.
                    when (it) {
                        0 -> null
                        else -> parcel.readInt() != 0
                    }
                },
                parcel.readInt().let { if (it == 0) null else FeeDisclosure.valueOf(parcel.readString()!!) },
                parcel.readInt().let {
                    // synced comes back null only when the writer saw null, and its false default
                    // is not applied on this path.
                    when (it) {
                        0 -> null
                        else -> parcel.readInt() != 0
                    }
                },
                parcel.readString(),
                parcel.readInt().let {
                    // isRegional is restored as written, so dealerDisplayName and phone on the
                    // rebuilt object pick the same variant as on the original.
                    when (it) {
                        0 -> null
                        else -> parcel.readInt() != 0
                    }
                },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() }
            )
        }

        /**
         * Parcelable.Creator requires this for typed arrays, and every slot starts null.
         */
        override fun newArray(size: Int): Array<Vehicle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Vehicle> = Creator()
    }
}
