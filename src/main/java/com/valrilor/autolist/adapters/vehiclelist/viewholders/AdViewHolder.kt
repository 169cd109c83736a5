/*
 * Places the given ad view into a list row, then prepares the ad and reports the row's view type
 * to a listener on each bind.
 */
package com.valrilor.autolist.adapters.vehiclelist.viewholders

import android.view.View
import android.view.ViewGroup
import com.valrilor.autolist.ads.AutolistAd
import com.valrilor.autolist.databinding.ScrollviewAdBinding

class AdViewHolder(
    itemView: View,
    autolistAd: AutolistAd,
    private val adBindListener: AdBindListener,
) : SearchViewHolder(itemView) {
    init {
        // A view can have only one parent, so the ad is detached from any earlier container before
        // it is added here.
        autolistAd.parent?.let { adParent ->
            (adParent as ViewGroup).removeView(autolistAd)
        }
        val adLinearLayout = ScrollviewAdBinding.bind(itemView).srpAdContainer
        autolistAd.tag = VIEW_HOLDER_AD_TAG
        adLinearLayout.addView(autolistAd)
    }

    override fun bind() {
        // Finds the ad by the tag set in init; if none is found, nothing is prepared and the
        // listener is not called.
        itemView.findViewWithTag<AutolistAd>(VIEW_HOLDER_AD_TAG)?.let { adView ->
            adView.prepareToDisplayAd()
            adBindListener.onBreakerAdBound(itemViewType)
        }
    }

    companion object {
        private const val VIEW_HOLDER_AD_TAG = "viewHolderAd"
    }
}
