/*
 * Carries the ad targeting values of a vehicle response and turns them into the ads layer's
 * AdInfo, changing only the shape of bodyStyle.
 */
package com.valrilor.autolist.clean.adapter.repositories.models

import android.os.Parcelable

import com.valrilor.autolist.ads.AdInfo

import kotlinx.parcelize.Parcelize

@Parcelize
data class VehicleAdInfo(
    val adUnit: String,
    val make: String? = null,
    val model: String? = null,
    val pageType: String,
    val cpo: Boolean,
    val bodyStyle: String? = null,
    val year: Int? = null,
    val ageType: String,
    val app: String,
    val sellerId: String?,
    val contentUrl: String?
) : Parcelable {
    /**
     * bodyStyle becomes a list through listOfNotNull: null gives an empty list, and "SUV" gives a
     * one-element list.
     */
    fun toEntity(): AdInfo = AdInfo(
        adUnit = adUnit,
        make = make,
        model = model,
        pageType = pageType,
        cpo = cpo,
        bodyStyle = listOfNotNull(bodyStyle),
        year = year,
        ageType = ageType,
        app = app,
        sellerId = sellerId,
        contentUrl = contentUrl
    )
}
