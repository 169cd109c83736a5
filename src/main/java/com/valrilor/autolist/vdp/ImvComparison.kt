/*
 * Maps a deal-rating string to one of seven ratings, each carrying an icon, color and label
 * resource. The class is Parcelable by name only. writeToParcel stores the constant's name, and
 * Creator rebuilds it with valueOf, so the resource ids come back from the enum itself.
 */
package com.valrilor.autolist.vdp

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.valrilor.autolist.R

enum class ImvComparison(
    @DrawableRes val dealIcon: Int,
    @ColorRes val dealColor: Int,
    @StringRes val dealDisplayName: Int
) : Parcelable {
    GREAT_DEAL(R.drawable.imv_great_deal, R.color.imv_great_deal, R.string.deal_rating_great_deal),
    GOOD_DEAL(R.drawable.imv_good_deal, R.color.imv_good_deal, R.string.deal_rating_good_deal),
    FAIR_DEAL(R.drawable.imv_fair_deal, R.color.imv_fair_deal, R.string.deal_rating_fair_deal),
    HIGH_PRICE(R.drawable.imv_high_price, R.color.imv_high_price, R.string.deal_rating_high_price),
    OVERPRICED(R.drawable.imv_overpriced, R.color.imv_overpriced, R.string.deal_rating_overpriced),
    NO_RATING(R.drawable.imv_no_rating, R.color.imv_no_rating, R.string.deal_rating_no_rating),
    UNCERTAIN(R.drawable.imv_uncertain, R.color.imv_uncertain, R.string.deal_rating_uncertain);

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ImvComparison> = Creator()

        /**
         * Matching is exact and case-sensitive. A null rating gives NO_RATING, while any
         * unrecognized non-null string gives UNCERTAIN; for example, "POOR_PRICE" maps to
         * HIGH_PRICE.
         */
        fun getImvComparison(dealRating: String?) = dealRating?.let {
            when (dealRating) {
                "GREAT_PRICE" -> GREAT_DEAL
                "GOOD_PRICE" -> GOOD_DEAL
                "FAIR_PRICE" -> FAIR_DEAL
                "POOR_PRICE" -> HIGH_PRICE
                "OVERPRICED" -> OVERPRICED
                else -> UNCERTAIN
            }
        } ?: NO_RATING
    }

    class Creator : Parcelable.Creator<ImvComparison> {
        /**
         * A null string fails on !!, and a name that matches no constant makes valueOf throw
         * IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<ImvComparison?> = arrayOfNulls(size)
    }
}
