/*
 * Wraps a boolean phone number validation result and parcels it as an int, 1 for true and 0 for
 * false.
 */
package com.valrilor.autolist.models

import android.os.Parcel
import android.os.Parcelable

data class ValidatePhoneNumberResponse(
  val result: Boolean
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(if (result) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ValidatePhoneNumberResponse> {
    override fun createFromParcel(parcel: Parcel): ValidatePhoneNumberResponse {
      // Any nonzero int reads back as true, not only 1.
      return ValidatePhoneNumberResponse(parcel.readInt() != 0)
    }

    override fun newArray(size: Int): Array<ValidatePhoneNumberResponse?> {
      return arrayOfNulls(size)
    }
  }
}
