/*
 * Describes a user's vehicle, with its current values and a list of price estimates, and writes it
 * to a Parcel field by field. The nested estimates are written as a count followed by each entry,
 * and the reading constructor follows the exact same sequence. Any change to field order must be
 * made in both places.
 */
package com.valrilor.autolist.mygarage

import android.os.Parcel
import android.os.Parcelable

data class UserVehicle(
    val id: Int,
    val vin: String?,
    val make: String,
    val model: String,
    val year: Int,
    val trim: String?,
    val mileageUnformatted: Int,
    val stockPhotoUrl: String?,
    val currentInstantMarketValue: Int,
    val currentTradeInValue: Int,
    val priceHistory: List<PriceEstimate>
) : Parcelable {

    /**
     * vin, trim and stockPhotoUrl may be null, but make and model are read with !!, so a null
     * there throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        mutableListOf<PriceEstimate>().apply {
            // The stored count sets how many estimates to read. For example, 2 reads two
            // date/value pairs, and 0 yields an empty list.
            val size = parcel.readInt()
            repeat(size) {
                add(PriceEstimate.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(vin)
        parcel.writeString(make)
        parcel.writeString(model)
        parcel.writeInt(year)
        parcel.writeString(trim)
        parcel.writeInt(mileageUnformatted)
        parcel.writeString(stockPhotoUrl)
        parcel.writeInt(currentInstantMarketValue)
        parcel.writeInt(currentTradeInValue)
        // Writing the size first lets the reader know how many PriceEstimate entries follow.
        parcel.writeInt(priceHistory.size)
        priceHistory.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserVehicle> {
        override fun createFromParcel(parcel: Parcel): UserVehicle {
            return UserVehicle(parcel)
        }

        override fun newArray(size: Int): Array<UserVehicle?> {
            return arrayOfNulls(size)
        }
    }
}
