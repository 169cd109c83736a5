/*
 * Builds Pubmatic OpenWrap banner views whose ad server calls go through a DFP banner event
 * handler. createPubmaticBannerAd constructs the view with an "Android"-prefixed ad unit and
 * attaches a listener that turns SDK callbacks into AutolistAdListener calls. createEventHandler
 * registers a config listener that, when the handler invokes it, copies custom targeting, a
 * validated content URL and the privacy string into the DFP configuration. Because that lambda
 * reads the TargetingData object when it runs, later changes made to that object by its owner are
 * picked up.
 */
package com.valrilor.autolist.ads

import android.content.Context
import android.os.Bundle
import com.pubmatic.sdk.common.POBError
import com.pubmatic.sdk.openwrap.banner.POBBannerView
import com.pubmatic.sdk.openwrap.eventhandler.dfp.DFPBannerEventHandler
import com.google.android.gms.ads.AdSize
import com.google.ads.mediation.admob.AdMobAdapter

/**
 * Builds Pubmatic banner ads.
 */
class BannerAdFactory {

    // The POBBannerViewListener notifies on ad events like received and failed.
    private fun createBannerViewListener(autolistAdListener: AutolistAdListener) =
        object : POBBannerView.POBBannerViewListener() {
            override fun onAdFailed(pobBannerView: POBBannerView, pobError: POBError) {
                // The superclass callback runs before the failure is forwarded; the SDK message is
                // asserted non-null.
                super.onAdFailed(pobBannerView, pobError)
                autolistAdListener.onAdFailed(
                    AutolistAd.AdLoadError(
                        if (pobError.errorCode == 1003) {
                            AutolistAd.AdLoadError.NETWORK_ERROR_CODE
                        } else {
                            pobError.errorCode.toLong()
                        },
                        pobError.errorMessage!!
                    )
                )
            }

            override fun onAdReceived(pobBannerView: POBBannerView) {
                super.onAdReceived(pobBannerView)
                autolistAdListener.onAdReceived()
            }
        }

    private fun createEventHandler(
        context: Context,
        adUnit: String,
        adSizes: Array<AdSize>,
        targetingData: TargetingData
    ) = DFPBannerEventHandler(context, adUnit, *adSizes).apply {
        setConfigListener { _, dfpEventHandlerConfig, _ ->
            for (item in targetingData.customTargetingMap) {
                // Every entry is added as is, including empty values, unlike the filtered map
                // AutolistAd sets on the impression.
                dfpEventHandlerConfig.addCustomTargeting(item.key, item.value)
            }
            targetingData.contentUrl?.let {
                // A null URL skips this block; an empty URL or one longer than 512 characters
                // makes require throw IllegalArgumentException, and a 600-character URL reports
                // "Provided length was 600."
                require(it.isNotEmpty()) { "Content URL must be non-empty." }
                val length = it.length
                require(length <= 512) {
                    String.format(
                        "Content URL must not exceed %d in length.  Provided length was %d.",
                        512, length
                    )
                }
                dfpEventHandlerConfig.setContentUrl(it)
            }
            // The privacy string reaches the AdMob adapter as a network extras bundle.
            val ccpaBundle =
                Bundle().apply { putString("IABUSPrivacy_String", targetingData.ccpaString) }
            dfpEventHandlerConfig.addNetworkExtrasBundle(AdMobAdapter::class.java, ccpaBundle)
        }
    }

    fun createPubmaticBannerAd(
        context: Context,
        adUnitId: String,
        adSizes: Array<AdSize>,
        targetingData: TargetingData,
        openwrapProfileId: Int,
        autolistAdListener: AutolistAdListener
    ) =
        POBBannerView(
            context,
            "YOUR_OPENWRAP_PUBLISHER_ID",
            openwrapProfileId,
            "Android$adUnitId",
            createEventHandler(context, adUnitId, adSizes, targetingData)
        ).also {
            // Only this listener reports results back, so every load outcome flows through
            // createBannerViewListener.
            it.setListener(createBannerViewListener(autolistAdListener))
        }
}
