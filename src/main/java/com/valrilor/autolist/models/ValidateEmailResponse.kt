/*
 * Holds an email validation result as nine string fields, which keep their exact casing as Gson
 * names through the IDENTITY naming policy. toJson builds a JSON object from a copy with the two
 * email fields hashed. The Parcelable members write and read all nine strings in declaration
 * order.
 */
package com.valrilor.autolist.models

import android.os.Parcel
import android.os.Parcelable
import com.valrilor.autolist.annotations.GsonFieldNamingPolicy
import com.valrilor.autolist.utils.SecurityUtils
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

@GsonFieldNamingPolicy(policy = FieldNamingPolicy.IDENTITY)
data class ValidateEmailResponse(
  val EMAIL: String,
  val FINDING: String,
  val COMMENT: String,
  val COMMENT_CODE: String,
  val SUGG_EMAIL: String,
  val SUGG_COMMENT: String,
  val ERROR_RESPONSE: String,
  val ERROR: String,
  val UUID: String
) : Parcelable {

  /**
   * Returns null when building the JSONObject throws a JSONException, which is only logged.
   * Exceptions of other types propagate to the caller.
   */
  fun toJson(): JSONObject? {
    var json: JSONObject? = null
    try {
      val securityUtils = SecurityUtils()
      // copy leaves this instance unchanged. Empty email fields are not hashed, so they stay empty
      // strings in the JSON.
      val response = this.copy(
        EMAIL = if (this.EMAIL.isNotEmpty()) securityUtils.sha512(this.EMAIL) else this.EMAIL,
        SUGG_EMAIL = if (this.SUGG_EMAIL.isNotEmpty()) securityUtils.sha512(this.SUGG_EMAIL) else this.SUGG_EMAIL
      )
      json = JSONObject(Gson().toJson(response))
    } catch (e: JSONException) {
      Timber.e(e)
    }

    return json
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(EMAIL)
    parcel.writeString(FINDING)
    parcel.writeString(COMMENT)
    parcel.writeString(COMMENT_CODE)
    parcel.writeString(SUGG_EMAIL)
    parcel.writeString(SUGG_COMMENT)
    parcel.writeString(ERROR_RESPONSE)
    parcel.writeString(ERROR)
    parcel.writeString(UUID)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ValidateEmailResponse> {
    override fun createFromParcel(parcel: Parcel): ValidateEmailResponse {
      // The arguments are read in the order writeToParcel wrote them. Any null string throws at
      // its !! check.
      return ValidateEmailResponse(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<ValidateEmailResponse?> {
      return arrayOfNulls(size)
    }
  }

}
