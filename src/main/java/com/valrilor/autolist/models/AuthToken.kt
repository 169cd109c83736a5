/*
 * Carries a nullable token and its user through an Android Parcel, writing the user's fields
 * inline right after the token rather than as a nested parcelable.
 */
package com.valrilor.autolist.models

import android.os.Parcel
import android.os.Parcelable

data class AuthToken(val token: String?, val user: AutolistFirebaseUser) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        user.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AuthToken> {
            override fun createFromParcel(parcel: Parcel): AuthToken {
                // Reads back in write order: the token first, then the user's fields.
                return AuthToken(parcel.readString(), AutolistFirebaseUser.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<AuthToken?> {
                return arrayOfNulls(size)
            }
        }
    }
}
