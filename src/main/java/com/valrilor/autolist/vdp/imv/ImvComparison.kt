/*
 * Maps a deal-rating string to one of seven display ratings, and each rating carries a drawable, a
 * color and a string resource. getImvComparison is the entry point for raw ratings. A rating is
 * parcelled as its constant name, so writeToParcel and CREATOR must stay symmetric.
 */
package com.valrilor.autolist.vdp.imv

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import com.valrilor.autolist.R

enum class ImvComparison(val dealIcon: Int, @ColorRes val dealColor: Int, @StringRes val dealDisplayName: Int): Parcelable {
    GREAT_DEAL(R.drawable.imv_great_deal, R.color.imv_great_deal, R.string.deal_rating_great_deal),
    GOOD_DEAL(R.drawable.imv_good_deal, R.color.imv_good_deal, R.string.deal_rating_good_deal),
    FAIR_DEAL(R.drawable.imv_fair_deal, R.color.imv_fair_deal, R.string.deal_rating_fair_deal),
    HIGH_PRICE(R.drawable.imv_high_price, R.color.imv_high_price, R.string.deal_rating_high_price),
    OVERPRICED(R.drawable.imv_overpriced, R.color.imv_overpriced, R.string.deal_rating_overpriced),
    NO_RATING(R.drawable.imv_no_rating, R.color.imv_no_rating, R.string.deal_rating_no_rating),
    UNCERTAIN(R.drawable.imv_uncertain, R.color.imv_uncertain, R.string.deal_rating_uncertain);
    
    companion object {
        /**
         * A null rating gives NO_RATING and any unlisted non-null string gives UNCERTAIN, so the
         * views can tell these two cases apart. "POOR_PRICE" maps to HIGH_PRICE, not OVERPRICED.
         */
        fun getImvComparison(dealRating: String?): ImvComparison = when (dealRating) {
            "GREAT_PRICE" -> GREAT_DEAL
            "GOOD_PRICE" -> GOOD_DEAL
            "FAIR_PRICE" -> FAIR_DEAL
            "POOR_PRICE" -> HIGH_PRICE
            "OVERPRICED" -> OVERPRICED
            null -> NO_RATING
            else -> UNCERTAIN
        }

        @JvmField
        val CREATOR = object: Parcelable.Creator<ImvComparison> {
            override fun newArray(size: Int): Array<ImvComparison?> = arrayOfNulls(size)
            // Throws if the parcel holds a null string. valueOf throws IllegalArgumentException
            // for a name that is not a constant, so renaming a constant breaks reading parcels
            // that hold the old name.
            override fun createFromParcel(parcel: Parcel): ImvComparison = ImvComparison.valueOf(parcel.readString()!!)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)
}
