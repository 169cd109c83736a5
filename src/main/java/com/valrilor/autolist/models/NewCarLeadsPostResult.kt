/*
 * Holds the result of posting new-car leads and exposes the user's id as the response's user id.
 * toString serializes it as JSON, and it can also be written to a Parcel. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order: success, user, error.
 */
package com.valrilor.autolist.models

import android.os.Parcel
import android.os.Parcelable

import com.valrilor.autolist.models.interfaces.LeadResponse

import com.google.gson.Gson
data class NewCarLeadsPostResult(
  var success: Boolean? = null,
  var user: User? = null,
  var error: String? = null)
  : LeadResponse {

  override fun getLeadId(): String? {
    // No lead id is carried, so this always returns null.
    return null
  }

  override fun getUserId(): String? {
    return user?.stringId
  }

  override fun toString(): String {
    return Gson().toJson(this)
  }

  /**
   * Each nullable non-string field gets a presence int before its value. For success, true writes
   * 1,1, false writes 1,0, and null writes a single 0.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.apply {
      success?.let {
        writeInt(1)
        writeInt(if (it) 1 else 0)
      } ?: writeInt(0)
      user?.let {
        writeInt(1)
        it.writeToParcel(this, 0)
      } ?: writeInt(0)
      writeString(error)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NewCarLeadsPostResult) return false

    if (success != other.success) return false
    if (user != other.user) return false
    if (error != other.error) return false

    return true
  }

  override fun hashCode(): Int {
    var result = success?.hashCode() ?: 0
    result = 31 * result + (user?.hashCode() ?: 0)
    result = 31 * result + (error?.hashCode() ?: 0)
    return result
  }

  companion object CREATOR : Parcelable.Creator<NewCarLeadsPostResult> {
    override fun createFromParcel(parcel: Parcel): NewCarLeadsPostResult {
      // Reads follow the write order. A 0 presence int yields null without reading a value.
      return NewCarLeadsPostResult(
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) User.CREATOR.createFromParcel(parcel) as User else null,
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<NewCarLeadsPostResult?> {
      return arrayOfNulls(size)
    }
  }
}
