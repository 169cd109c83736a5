/*
 * Carries a vehicle listing's identity and display fields between Android components by writing
 * them to a Parcel and rebuilding them from it. writeToParcel and createFromParcel must use the
 * same field order and types, or every later value is read from the wrong position.
 */
package com.valrilor.autolist.vehiclevaluation.postpurchase

import android.os.Parcel
import android.os.Parcelable

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class PotentialPurchaseVehicle(
    val vin: String,
    val yearMakeModelString: String,
    val price: String,
    val mileage: Int,
    val primaryImageUrl: String?,
    val dealerName: String?,
    val location: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vin)
        parcel.writeString(yearMakeModelString)
        parcel.writeString(price)
        parcel.writeInt(mileage)
        parcel.writeString(primaryImageUrl)
        parcel.writeString(dealerName)
        parcel.writeString(location)
    }

    companion object CREATOR : Parcelable.Creator<PotentialPurchaseVehicle> {
        override fun createFromParcel(parcel: Parcel): PotentialPurchaseVehicle {
            // Reads in write order: vin, yearMakeModelString, price, mileage, then three nullable
            // strings; the !! calls throw if any of the first three was written as null.
            return PotentialPurchaseVehicle(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PotentialPurchaseVehicle?> {
            return arrayOfNulls(size)
        }
    }
}
