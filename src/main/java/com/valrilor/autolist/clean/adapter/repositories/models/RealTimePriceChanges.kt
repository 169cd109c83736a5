/*
 * One entry of a listing's price history, with change and display date.
 */
package com.valrilor.autolist.clean.adapter.repositories.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RealTimePriceChanges(
    val date: String,
    val price: Int,
    val delta: Int?,
    val dateFormatted: String
): Parcelable
