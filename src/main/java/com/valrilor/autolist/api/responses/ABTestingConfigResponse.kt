/*
 * Holds two string-to-string maps, cohorts and configuration, and moves them through Android
 * Parcels. writeToParcel writes each map as its size and then its key and value strings in turn,
 * cohorts first. The nested Creator reads them back in that same order, so the two methods must
 * change together.
 */
package com.valrilor.autolist.api.responses

import android.os.Parcel
import android.os.Parcelable

data class ABTestingConfigResponse(

    val cohorts: HashMap<String, String>,

    val configuration: HashMap<String, String>

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, cohorts {"a":"x"} is written as 1, "a", "x", and an empty map is written as
        // just 0.
        dest.writeInt(cohorts.size)
        for (entry in cohorts.entries) {
            dest.writeString(entry.key)
            dest.writeString(entry.value)
        }
        dest.writeInt(configuration.size)
        for (entry in configuration.entries) {
            dest.writeString(entry.key)
            dest.writeString(entry.value)
        }
    }

    class Creator : Parcelable.Creator<ABTestingConfigResponse> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ABTestingConfigResponse {
            // Entries are read as-is, without rejecting null strings
            val cohortSize = parcel.readInt()
            // The map is sized with the count read from the parcel, so the loop below runs exactly
            // that many times.
            val cohorts = HashMap<String?, String?>(cohortSize)
            for (i in 0 until cohortSize) {
                cohorts[parcel.readString()] = parcel.readString()
            }

            val configurationSize = parcel.readInt()
            val configuration = HashMap<String?, String?>(configurationSize)
            for (i in 0 until configurationSize) {
                configuration[parcel.readString()] = parcel.readString()
            }

            // The casts are unchecked, so any null key or value read above stays in the maps under
            // their non-null types.
            return ABTestingConfigResponse(
                cohorts as HashMap<String, String>,
                configuration as HashMap<String, String>
            )
        }

        override fun newArray(size: Int): Array<ABTestingConfigResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ABTestingConfigResponse> = Creator()
    }
}
