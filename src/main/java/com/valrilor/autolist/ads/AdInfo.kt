/*
 * Holds the targeting values for one ad request and flattens them into an Android Parcel.
 * writeToParcel writes fields in a fixed order, and Creator reads them back in that same order, so
 * any change to one must be made in the other as well.
 */
package com.valrilor.autolist.ads

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class to hold the ad information.
 */
data class AdInfo(
    val adUnit: String,
    val make: String? = null,
    val model: String? = null,
    val pageType: String,
    val cpo: Boolean,
    val bodyStyle: List<String>? = null,
    val year: Int? = null,
    val ageType: String,
    val app: String,
    val sellerId: String? = null,
    val contentUrl: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adUnit)
        parcel.writeString(make)
        parcel.writeString(model)
        parcel.writeString(pageType)
        parcel.writeInt(if (cpo) 1 else 0) // Handle Boolean directly
        parcel.writeStringList(bodyStyle)
        // A presence flag precedes the year so that null can be told apart from 0
        if (year == null) {
            parcel.writeInt(0)
        } else {
            // For example, year 2020 is written as the pair 1, 2020, and the reader reads the
            // second int only after it sees the 1.
            parcel.writeInt(1)
            parcel.writeInt(year)
        }
        parcel.writeString(ageType)
        parcel.writeString(app)
        parcel.writeString(sellerId)
        parcel.writeString(contentUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AdInfo> {
        override fun createFromParcel(parcel: Parcel): AdInfo {
            // Constructor arguments are positional and follow the write order, and a null adUnit,
            // pageType, ageType or app throws here.
            return AdInfo(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0, // Read and convert 'cpo' back to Boolean
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AdInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds the creator through this static field, which must be named CREATOR.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AdInfo> = Creator()
    }
}
