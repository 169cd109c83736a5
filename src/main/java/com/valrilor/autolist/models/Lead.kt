/*
 * Lead is a request for contact about one vehicle that can be passed between Android components as
 * a Parcel. Its writeToParcel and Creator are written by hand and form one format: every field is
 * written and read in the same fixed order, so the two must change together. Nullable Ints go out
 * as a 0/1 presence flag, followed by the value only when present. The tracking map goes out as a
 * count followed by key/value pairs.
 */
package com.valrilor.autolist.models

import android.os.Parcel
import android.os.Parcelable
import com.valrilor.autolist.clean.domain.entities.UsedLead
import kotlinx.parcelize.parcelableCreator

data class Lead(
    val vin: String?,
    val contactData: LeadContactData,
    var sourcePage: String? = null,
    var feature: String? = null,
    var price: Int? = null,
    val isRegional: Boolean = false,
    val trackingParams: Map<String, Any?> = emptyMap(),
    val partnerType: String?,
    val providerId: Int?,
    val providerGroupId: Int?,
    val badges: String?,
    val clientGuidTimestamp: String? = null,
    val make: String? = null,
    val model: String? = null,
    val year: Int? = null,
    val trim: String? = null,
    val primaryPhotoUrl: String? = null,
) : Parcelable {
    /**
     * A used car's lead from the clean layer; its source page names the screen and the part of it
     * that sent it ("android_vdp_quick_picks"), the parts that the lead events read back.
     */
    constructor(lead: UsedLead) : this(
        vin = lead.vin,
        contactData = LeadContactData(lead.name, lead.email, lead.phone, lead.zip.orEmpty(), lead.message),
        sourcePage = listOfNotNull("android", lead.uiSource.value, lead.secondaryUiSource?.value).joinToString("_"),
        isRegional = lead.isRegional,
        trackingParams = lead.trackingParams,
        partnerType = lead.partnerType,
        providerId = null,
        providerGroupId = null,
        badges = null,
    )

    /**
     * Returns 0 because nothing written below is a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Adding, removing or moving a field here needs the same change at the same position in
     * Creator.createFromParcel, or every later read gets the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(vin)
        // The contact data is written inline with no type marker, so the reader must use
        // LeadContactData's creator at this exact point.
        contactData.writeToParcel(dest, flags)
        dest.writeString(sourcePage)
        dest.writeString(feature)
        // Copied into a local because price is a var and cannot be smart-cast. A price of 15000
        // writes 1 then 15000, while null writes only 0.
        when (val currentPrice = price) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(currentPrice)
            }
        }
        // The reader treats any nonzero value as true.
        dest.writeInt(if (isRegional) 1 else 0)
        // The count goes first so the reader knows how many pairs follow; an empty map writes just
        // 0.
        dest.writeInt(trackingParams.size)
        for ((key, value) in trackingParams) {
            dest.writeString(key)
            // writeValue tags each value with its type so readValue can rebuild it; a value of a
            // type Parcel does not support makes it throw.
            dest.writeValue(value)
        }
        dest.writeString(partnerType)
        // providerId is a val, so it smart-casts without a local copy.
        when (providerId) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(providerId)
            }
        }
        when (providerGroupId) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(providerGroupId)
            }
        }
        dest.writeString(badges)
        dest.writeString(clientGuidTimestamp)
        dest.writeString(make)
        dest.writeString(model)
        // Same flag-then-value scheme as price; year 2019 writes 1 then 2019.
        when (year) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(year)
            }
        }
        dest.writeString(trim)
        dest.writeString(primaryPhotoUrl)
    }

    class Creator : Parcelable.Creator<Lead> {
        override fun createFromParcel(parcel: Parcel): Lead {
            val vin = parcel.readString()
            // This must consume exactly the bytes that contactData.writeToParcel wrote above.
            val contactData = parcelableCreator<LeadContactData>().createFromParcel(parcel)
            val sourcePage = parcel.readString()
            val feature = parcel.readString()
            val price = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val isRegional = parcel.readInt() != 0
            val trackingSize = parcel.readInt()
            // Keys are typed nullable because readString can return null, and a LinkedHashMap
            // keeps the pairs in the order they were written.
            val trackingParams = LinkedHashMap<String?, Any?>(trackingSize)
            for (i in 0 until trackingSize) {
                // The class loader lets readValue resolve Parcelable or Serializable values.
                trackingParams[parcel.readString()] = parcel.readValue(Lead::class.java.classLoader)
            }
            val partnerType = parcel.readString()
            val providerId = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val providerGroupId = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val badges = parcel.readString()
            val clientGuidTimestamp = parcel.readString()
            val make = parcel.readString()
            val model = parcel.readString()
            val year = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val trim = parcel.readString()
            val primaryPhotoUrl = parcel.readString()

            // This cast only relabels the map's key type, so a null key read from the parcel would
            // stay inside a map whose type says String.
            @Suppress("UNCHECKED_CAST")
            return Lead(
                vin = vin,
                contactData = contactData,
                sourcePage = sourcePage,
                feature = feature,
                price = price,
                isRegional = isRegional,
                trackingParams = trackingParams as Map<String, Any?>,
                partnerType = partnerType,
                providerId = providerId,
                providerGroupId = providerGroupId,
                badges = badges,
                clientGuidTimestamp = clientGuidTimestamp,
                make = make,
                model = model,
                year = year,
                trim = trim,
                primaryPhotoUrl = primaryPhotoUrl
            )
        }

        /**
         * Called by the framework when it needs an array of Leads, with every slot starting empty.
         */
        override fun newArray(size: Int): Array<Lead?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Lead> = Creator()
    }
}
