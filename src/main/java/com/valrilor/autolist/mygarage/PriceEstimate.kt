/*
 * Holds one dated price value and flattens it into a Parcel as the date string followed by the int
 * value. The CREATOR reads them back in that same order.
 */
package com.valrilor.autolist.mygarage

import android.os.Parcel
import android.os.Parcelable

data class PriceEstimate(val date: String, val value: Int) : Parcelable {

    /**
     * The read order must match writeToParcel. The date is read with !!, so a parcel holding a
     * null string there throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeInt(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PriceEstimate> {
        override fun createFromParcel(parcel: Parcel): PriceEstimate {
            return PriceEstimate(parcel)
        }

        override fun newArray(size: Int): Array<PriceEstimate?> {
            return arrayOfNulls(size)
        }
    }
}
