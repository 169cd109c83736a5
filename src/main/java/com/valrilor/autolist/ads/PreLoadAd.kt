/*
 * Decides whether a preloaded OpenWrap bid ad may be shown, based on how its bid turned out. The
 * bid listener records the latest bid failure in pobError and clears it when a bid arrives. When
 * loadAdForBid is invoked, the ad view proceeds only if it holds a bid, no failure is recorded and
 * the bid has not expired. Otherwise the ad view is told to proceed on error.
 */
package com.valrilor.autolist.ads

import android.content.Context
import android.util.AttributeSet
import com.pubmatic.sdk.common.POBError
import com.pubmatic.sdk.openwrap.core.POBBid
import com.pubmatic.sdk.openwrap.core.POBBidEvent
import com.pubmatic.sdk.openwrap.core.POBBidEventListener
import unnamed.AppLogger

class PreLoadAd(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int,
) : AutolistAd(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Last bid failure, or null after a successful bid; both load paths read it for the error
     * message.
     */
    private var pobError: POBError? = null

    override val openwrapProfileId: Int = 6115

    override val bidEventConfiguration: BidEventConfiguration = object : BidEventConfiguration {
        override fun bidEventListener(): POBBidEventListener {
            return object : POBBidEventListener {
                override fun onBidReceived(bidEvent: POBBidEvent, bid: POBBid) {
                    pobError = null
                    bid.toString()
                    AppLogger.logDebug(arrayOf<Any>())
                }

                override fun onBidFailed(bidEvent: POBBidEvent, error: POBError) {
                    pobError = error
                    error.toString()
                    AppLogger.logDebug(arrayOf<Any>())
                }
            }
        }

        override fun loadAdForBid() {
            loadAndDisplay()
        }
    }

    private fun loadAndDisplay() {
        val bid = adView?.bid

        // A missing bid and a recorded failure both end in OTHER, with an empty message when no
        // failure was recorded.
        if (bid != null && pobError == null) {
            loadAdForBid(bid)
        } else {
            adView?.proceedOnError(
                POBBidEvent.BidEventError.OTHER,
                pobError?.errorMessage ?: "",
            )
        }

    }

    private fun loadAdForBid(bid: POBBid) {
        // This method runs only when pobError is null, so an expired bid is always reported with
        // an empty message.
        if (bid.isExpired) {
            adView?.proceedOnError(
                POBBidEvent.BidEventError.BID_EXPIRED,
                pobError?.errorMessage ?: "",
            )
        } else {
            adView?.proceedToLoadAd()
        }
    }
}
