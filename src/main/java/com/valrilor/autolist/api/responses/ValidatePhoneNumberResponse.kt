/*
 * Wraps a single boolean phone validation result and carries it through Android Parcels. The
 * boolean is written as an int and read back by the nested Creator.
 */
package com.valrilor.autolist.api.responses

import android.os.Parcel
import android.os.Parcelable

data class ValidatePhoneNumberResponse(
    val result: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The boolean is stored as 1 or 0. On reading, any non-zero int counts as true.
        dest.writeInt(if (result) 1 else 0)
    }

    class Creator : Parcelable.Creator<ValidatePhoneNumberResponse> {
        override fun createFromParcel(parcel: Parcel): ValidatePhoneNumberResponse {
            return ValidatePhoneNumberResponse(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ValidatePhoneNumberResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValidatePhoneNumberResponse> = Creator()
    }
}
