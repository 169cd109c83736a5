/*
 * Holds the fields of an email validation result, all optional strings with upper-case names. The
 * class has two outputs. toJson builds a JSONObject from a copy in which the two email fields are
 * hashed. writeToParcel and the nested Creator move all nine fields through a Parcel in one fixed
 * order. The instance itself is never changed, because toJson works on a copy.
 */
package com.valrilor.autolist.api.responses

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
@Suppress("PropertyName")
data class ValidateEmailResponse(
    val EMAIL: String? = null,
    val FINDING: String? = null,
    val COMMENT: String? = null,
    val COMMENT_CODE: String? = null,
    val SUGG_EMAIL: String? = null,
    val SUGG_COMMENT: String? = null,
    val ERROR_RESPONSE: String? = null,
    val ERROR: String? = null,
    val UUID: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Returns null when building the JSONObject throws a JSONException. Gson's default settings
     * leave null fields out of the JSON.
     */
    fun toJson(): JSONObject? {
        try {
            // Email addresses are hashed before serializing; null or empty ones are kept as they are
            val utils = SecurityUtils()
            // For example, an EMAIL of "" or null is kept as "" or null, and any other value is
            // replaced by utils.sha512 of it.
            val finalEmail = if (EMAIL.isNullOrEmpty()) EMAIL else utils.sha512(EMAIL)
            val finalSuggestedEmail = if (SUGG_EMAIL.isNullOrEmpty()) SUGG_EMAIL else utils.sha512(SUGG_EMAIL)
            return JSONObject(Gson().toJson(
                copy(
                    EMAIL = finalEmail,
                    SUGG_EMAIL = finalSuggestedEmail
                )))
        } catch (e: JSONException) {
            Timber.e(e)
        }
        return null
    }

    /**
     * These nine writes must stay in the same order as the nine reads in Creator.createFromParcel,
     * because Parcel fields are matched by position, not by name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(EMAIL)
        dest.writeString(FINDING)
        dest.writeString(COMMENT)
        dest.writeString(COMMENT_CODE)
        dest.writeString(SUGG_EMAIL)
        dest.writeString(SUGG_COMMENT)
        dest.writeString(ERROR_RESPONSE)
        dest.writeString(ERROR)
        dest.writeString(UUID)
    }

    class Creator : Parcelable.Creator<ValidateEmailResponse> {
        override fun createFromParcel(parcel: Parcel): ValidateEmailResponse {
            // Named arguments make the code easy to read, but the values are still read in the
            // order written, which matches writeToParcel.
            return ValidateEmailResponse(
                EMAIL = parcel.readString(),
                FINDING = parcel.readString(),
                COMMENT = parcel.readString(),
                COMMENT_CODE = parcel.readString(),
                SUGG_EMAIL = parcel.readString(),
                SUGG_COMMENT = parcel.readString(),
                ERROR_RESPONSE = parcel.readString(),
                ERROR = parcel.readString(),
                UUID = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ValidateEmailResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValidateEmailResponse> = Creator()
    }
}
