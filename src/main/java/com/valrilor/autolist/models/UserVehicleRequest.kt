/*
 * Describes a user's vehicle by make, model and optional year. It is parcelled as the two strings
 * followed by the year encoding below, and CREATOR reads it back in that same order.
 */
package com.valrilor.autolist.models

import android.os.Parcel
import android.os.Parcelable

data class UserVehicleRequest(
  val make: String,
  val model: String,
  val year: Int? = null
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(make)
    parcel.writeString(model)
    // A leading 1 marks a present year, a single 0 marks none
    if (year != null) {
      parcel.writeInt(1)
      parcel.writeInt(year)
    } else {
      parcel.writeInt(0)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<UserVehicleRequest> {
    override fun createFromParcel(parcel: Parcel): UserVehicleRequest {
      // The flag is read first. For example, 1 then 2018 gives year 2018, while a lone 0 gives
      // null without reading a second int.
      return UserVehicleRequest(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) parcel.readInt() else null
      )
    }

    override fun newArray(size: Int): Array<UserVehicleRequest?> {
      return arrayOfNulls(size)
    }
  }
}
