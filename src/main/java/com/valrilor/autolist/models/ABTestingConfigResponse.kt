/*
 * Holds the two string maps from an A/B testing config response. Each map is parcelled as a count
 * followed by that many key/value string pairs, cohorts first and then configuration.
 * createFromParcel reads back the same layout, so the writer and reader must keep that order.
 */
package com.valrilor.autolist.models

import android.os.Parcel
import android.os.Parcelable

data class ABTestingConfigResponse(
  val cohorts: HashMap<String, String>,
  val configuration: HashMap<String, String>
) : Parcelable{

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(cohorts.size)
    for ((k, v) in cohorts) {
      parcel.writeString(k)
      parcel.writeString(v)
    }
    parcel.writeInt(configuration.size)
    for ((k, v) in configuration) {
      parcel.writeString(k)
      parcel.writeString(v)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ABTestingConfigResponse> {
    override fun createFromParcel(parcel: Parcel): ABTestingConfigResponse {
      val cohortsSize = parcel.readInt()
      // The count read just before sizes the map and bounds the loop. A count of 0 gives an empty
      // map.
      val cohorts = HashMap<String, String>(cohortsSize).apply {
        repeat(cohortsSize) {
          // Kotlin evaluates arguments left to right, so the key is read before its value. A key
          // read twice keeps only its last value.
          put(parcel.readString()!!, parcel.readString()!!)
        }
      }

      val configurationSize = parcel.readInt()
      val configuration = HashMap<String, String>(configurationSize).apply {
        repeat(configurationSize) {
          put(parcel.readString()!!, parcel.readString()!!)
        }
      }

      return ABTestingConfigResponse(cohorts, configuration)
    }

    override fun newArray(size: Int): Array<ABTestingConfigResponse?> {
      return arrayOfNulls(size)
    }
  }
}
