/*
 * Carries the vehicle id, a hide-mileage flag and an optional mileage through a Parcel. The
 * CREATOR rebuilds it by reading the fields in the same order they were written.
 */
package com.valrilor.autolist.mygarage

import android.os.Parcel
import android.os.Parcelable

data class UpdateVehicleInfo(
    var vehicleId: Int,
    var hideMileage: Boolean,
    var existingMileageValue: Int?
) : Parcelable {

    /**
     * The boolean comes back true for any nonzero int. The mileage is read only if the presence
     * flag is nonzero. For example, 7, 1, 1, 42000 gives vehicleId 7, hideMileage true and mileage
     * 42000, while 7, 0, 0 gives false and null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(vehicleId)
            writeInt(if (hideMileage) 1 else 0)
            // A presence flag precedes the optional mileage value
            if (existingMileageValue == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(existingMileageValue!!)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateVehicleInfo> {
        override fun createFromParcel(parcel: Parcel): UpdateVehicleInfo {
            return UpdateVehicleInfo(parcel)
        }

        override fun newArray(size: Int): Array<UpdateVehicleInfo?> {
            return arrayOfNulls(size)
        }
    }
}
