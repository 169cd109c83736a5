/*
 * Carries the platform, client GUID and locale for an A/B testing config request, and writes them
 * to a Parcel as three strings in declaration order.
 */
package com.valrilor.autolist.models

import android.os.Parcel
import android.os.Parcelable

data class ABTestingConfigRequest(
  val platform: String = "android",
  val clientGuid: String,
  val locale: String
): Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(platform)
    parcel.writeString(clientGuid)
    parcel.writeString(locale)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ABTestingConfigRequest> {
    override fun createFromParcel(parcel: Parcel): ABTestingConfigRequest {
      // The strings are read by position, so this order must match writeToParcel. A null string
      // throws at the !! check.
      return ABTestingConfigRequest(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<ABTestingConfigRequest?> {
      return arrayOfNulls(size)
    }
  }

}
