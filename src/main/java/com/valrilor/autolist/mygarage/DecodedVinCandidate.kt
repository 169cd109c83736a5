/*
 * Parcelable vehicle data decoded from a VIN, with a nullable trim and stock photo.
 */
package com.valrilor.autolist.mygarage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DecodedVinCandidate(
    val vin: String?,
    val make: String,
    val model: String,
    val year: Int,
    val trim: String?,
    val stockPhotoUrl: String?
) : Parcelable
