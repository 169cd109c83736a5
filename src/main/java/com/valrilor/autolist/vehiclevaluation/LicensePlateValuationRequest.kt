/*
 * Carries a license plate, state and mileage for a valuation request so Android can pass it
 * between components as a Parcelable; the nested Creator, exposed through CREATOR, rebuilds it
 * from a parcel.
 */
package com.valrilor.autolist.vehiclevaluation

import android.os.Parcel
import android.os.Parcelable

data class LicensePlateValuationRequest
    constructor(
        val licensePlate: String,
        val state: String,
        val mileage: Int
    ) : Parcelable {
        // Fields are written in a fixed order that createFromParcel must read back identically.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(licensePlate)
            parcel.writeString(state)
            parcel.writeInt(mileage)
        }

        override fun describeContents() = 0

        class Creator : Parcelable.Creator<LicensePlateValuationRequest> {
            override fun createFromParcel(parcel: Parcel): LicensePlateValuationRequest {
                // Reads in the same order as writeToParcel.
                return LicensePlateValuationRequest(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<LicensePlateValuationRequest?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LicensePlateValuationRequest> = Creator()
        }
    }
