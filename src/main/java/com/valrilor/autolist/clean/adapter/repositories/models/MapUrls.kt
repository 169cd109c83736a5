/*
 * Holds three nullable strings, lg, mdw and smw, and copies them to and from a Parcel by hand.
 */
package com.valrilor.autolist.clean.adapter.repositories.models

import android.os.Parcel
import android.os.Parcelable

data class MapUrls(
    val lg: String? = null,
    val mdw: String? = null,
    val smw: String? = null,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // writeString accepts null, so no presence flags are needed; CREATOR reads the strings
            // back in this same order.
            writeString(lg)
            writeString(mdw)
            writeString(smw)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MapUrls> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                MapUrls(
                    lg = readString(),
                    mdw = readString(),
                    smw = readString(),
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<MapUrls?>(size)
        }
    }
}
