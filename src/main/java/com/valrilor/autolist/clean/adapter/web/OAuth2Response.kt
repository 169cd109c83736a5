/*
 * Immutable OAuth2 access token plus its expiry time, made Parcelable by hand so it can pass
 * through Android Parcel APIs.
 */
package com.valrilor.autolist.clean.adapter.web

import android.os.Parcel
import android.os.Parcelable

data class OAuth2Response(val accessToken: String, val expiredAt: Long) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OAuth2Response> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeLong(expiredAt)
    }

    class Creator : Parcelable.Creator<OAuth2Response> {

        /**
         * Fields must be read in the order writeToParcel writes them; a null token string throws
         * here.
         */
        override fun createFromParcel(source: Parcel) =
            OAuth2Response(source.readString()!!, source.readLong())

        override fun newArray(size: Int): Array<OAuth2Response?> {
            return arrayOfNulls(size)
        }

    }
}
