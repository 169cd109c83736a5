/*
 * Carries a make, model, optional year and Android flag as a Parcelable so it can pass between
 * Android components. writeToParcel and Creator must read and write the fields in the same order.
 */
package com.valrilor.autolist.api.requests

import android.os.Parcel
import android.os.Parcelable

data class UserVehicleRequest(
    private val make: String,
    private val model: String,
    private val year: Int? = null,
    private val isAndroid: Boolean = true
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(make)
        writeString(model)
        // The nullable year is written as a presence flag followed by the value, so 2020 becomes
        // 1, 2020 and null becomes a single 0.
        if (year != null) {
            writeInt(1)
            writeInt(year)
        } else {
            writeInt(0)
        }
        writeInt(if (isAndroid) 1 else 0)
    }

    class Creator : Parcelable.Creator<UserVehicleRequest> {
        /**
         * Reads the fields in exactly the order written, with the presence int deciding whether a
         * year int follows.
         */
        override fun createFromParcel(parcel: Parcel): UserVehicleRequest = parcel.run {
            UserVehicleRequest(
                readString()!!,
                readString()!!,
                if (readInt() != 0) readInt() else null,
                readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserVehicleRequest?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserVehicleRequest> = Creator()
    }
}
