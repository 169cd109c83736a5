/*
 * Parcelable request body with a client GUID and locale; platform defaults to "android".
 */
package com.valrilor.autolist.api.requests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ABTestingConfigRequest(
    val platform: String = "android",
    val clientGuid: String,
    val locale: String
) : Parcelable
