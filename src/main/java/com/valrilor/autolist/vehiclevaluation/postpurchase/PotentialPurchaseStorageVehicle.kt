/*
 * Holds a Parcelable snapshot of a PotentialPurchaseVehicle together with the date it was saved.
 * toEntity converts it back but drops saveDate. writeToParcel and createFromParcel must keep the
 * same field order and types. vin, yearMakeModelString and price are read back with !!, so a
 * parcel that wrote nulls in those fields fails on read.
 */
package com.valrilor.autolist.vehiclevaluation.postpurchase

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class PotentialPurchaseStorageVehicle(
    val vin: String,
    val yearMakeModelString: String,
    val price: String,
    val mileage: Int,
    val location: String?,
    val primaryImageUrl: String?,
    val dealerName: String?,
    val saveDate: Date
) : Parcelable {
    /**
     * A null location is replaced with the placeholder "some location", so a vehicle converted
     * this way and back through toEntity has a non-null location.
     */
    constructor(
        vehicle: PotentialPurchaseVehicle,
        savedAtDate: Date
    ) :
        this(
            vehicle.vin,
            vehicle.yearMakeModelString,
            vehicle.price,
            vehicle.mileage,
            vehicle.location ?: "some location",
            vehicle.primaryImageUrl,
            vehicle.dealerName,
            savedAtDate
        )

    fun toEntity() = PotentialPurchaseVehicle(
        vin = this.vin,
        yearMakeModelString = this.yearMakeModelString,
        price = this.price,
        mileage = this.mileage,
        primaryImageUrl = this.primaryImageUrl,
        dealerName = this.dealerName,
        location = this.location
    )

    /**
     * The field order here must match createFromParcel field by field; saveDate is written as a
     * Serializable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vin)
        parcel.writeString(yearMakeModelString)
        parcel.writeString(price)
        parcel.writeInt(mileage)
        parcel.writeString(location)
        parcel.writeString(primaryImageUrl)
        parcel.writeString(dealerName)
        parcel.writeSerializable(saveDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR so the Android Parcelable machinery can find it.
     */
    companion object CREATOR : Parcelable.Creator<PotentialPurchaseStorageVehicle> {
        override fun createFromParcel(parcel: Parcel): PotentialPurchaseStorageVehicle {
            return PotentialPurchaseStorageVehicle(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date
            )
        }

        override fun newArray(size: Int): Array<PotentialPurchaseStorageVehicle?> {
            return arrayOfNulls(size)
        }
    }
}
