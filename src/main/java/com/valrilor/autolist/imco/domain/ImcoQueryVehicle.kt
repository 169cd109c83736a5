/*
 * Packs a user's vehicle for a query, built from a UserVehicle only when it has a VIN, and passed
 * between Android components as a Parcelable. writeToParcel and Creator.createFromParcel must use
 * the same field order and types, because a parcel stores values without field names.
 */
package com.valrilor.autolist.imco.domain

import android.os.Parcel
import android.os.Parcelable
import com.valrilor.autolist.mygarage.UserVehicle

data class ImcoQueryVehicle(
  val userVehicleId: Int,
  val vin: String,
  val make: String,
  val model: String,
  val year: Int,
  val trim: String?,
  val stockPhotoUrl: String?
) : Parcelable {
  companion object {
    /**
     * Returns null when either the input or its vin is null; no other field is checked.
     */
    fun fromUserVehicle(userVehicle: UserVehicle?): ImcoQueryVehicle? {
      return userVehicle?.vin?.let {
        ImcoQueryVehicle(
          userVehicleId = userVehicle.id,
          vin = it,
          make = userVehicle.make,
          model = userVehicle.model,
          year = userVehicle.year,
          trim = userVehicle.trim,
          stockPhotoUrl = userVehicle.stockPhotoUrl
        )
      }
    }

    @JvmField val CREATOR: Parcelable.Creator<ImcoQueryVehicle> = Creator()
  }

  class Creator : Parcelable.Creator<ImcoQueryVehicle> {
    override fun createFromParcel(parcel: Parcel): ImcoQueryVehicle {
      // Reads in exactly the order writeToParcel writes. The !! on vin, make and model throws if
      // those slots hold null.
      return ImcoQueryVehicle(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<ImcoQueryVehicle?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * Zero declares that the parcel holds no file descriptors.
   */
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeInt(userVehicleId)
      writeString(vin)
      writeString(make)
      writeString(model)
      writeInt(year)
      writeString(trim)
      writeString(stockPhotoUrl)
    }
  }
}
