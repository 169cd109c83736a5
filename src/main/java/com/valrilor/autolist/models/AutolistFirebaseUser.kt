/*
 * Holds a nullable uid and email and writes them to an Android Parcel as two strings in that
 * order; AuthToken also embeds them inline in its own parcel.
 */
package com.valrilor.autolist.models

import android.os.Parcel
import android.os.Parcelable

data class AutolistFirebaseUser(val uid: String?, val email: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AutolistFirebaseUser> {
            override fun createFromParcel(parcel: Parcel): AutolistFirebaseUser {
                // Kotlin evaluates arguments left to right, so the first string read fills uid and
                // the second fills email.
                return AutolistFirebaseUser(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<AutolistFirebaseUser?> {
                return arrayOfNulls(size)
            }
        }
    }
}
