/*
 * Carries nine optional values as a Parcelable. writeToParcel and createFromParcel must keep the
 * same field order, because parcels are read back by position. mak and mod are untyped and use
 * writeValue and readValue; the other fields go through as strings.
 */
package com.valrilor.autolist.models

import android.os.Parcel
import android.os.Parcelable

data class JumpstartInfo(
    val mak: Any? = null,
    val mod: Any? = null,
    val style: String? = null,
    val type: String? = null,
    val fuel: String? = null,
    val yr: String? = null,
    val multikv: String? = null,
    val jamUnit: String? = null,
    val pub: String? = null
) : Parcelable {
    /**
     * unit is a read-only alias for jamUnit and is not written to the parcel separately.
     */
    val unit: String?
        get() = jamUnit

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue stores a type tag with the value, so readValue can restore mak and mod
        // without knowing their type.
        parcel.writeValue(mak)
        parcel.writeValue(mod)
        parcel.writeString(style)
        parcel.writeString(type)
        parcel.writeString(fuel)
        parcel.writeString(yr)
        parcel.writeString(multikv)
        parcel.writeString(jamUnit)
        parcel.writeString(pub)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JumpstartInfo> {
        override fun createFromParcel(parcel: Parcel): JumpstartInfo {
            // Reads the fields in exactly the order they were written above; the first two use
            // Any's class loader for readValue.
            return JumpstartInfo(
                parcel.readValue(Any::class.java.classLoader),
                parcel.readValue(Any::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<JumpstartInfo?> {
            return arrayOfNulls(size)
        }
    }
}
