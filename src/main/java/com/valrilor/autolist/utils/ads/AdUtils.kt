/*
 * Builds Ad Manager requests with custom targeting from a JumpstartInfo plus screen context, and
 * hands them to an AutolistAd to load. Constructing an instance also rewrites the process-wide
 * MobileAds request configuration. loadAd calls buildAdRequest, which reads the current user's
 * CCPA opt-out through ccpaOptOut each time.
 */
package com.valrilor.autolist.utils.ads

import com.valrilor.autolist.models.JumpstartInfo
import com.valrilor.autolist.utils.UserManager
import com.valrilor.autolist.views.AutolistAd
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.doubleclick.PublisherAdRequest

class AdUtils(private val userManager: UserManager) {

    /**
     * This applies to every MobileAds request in the process and is reapplied on each
     * construction, marking requests as not child-directed.
     */
    init {
        MobileAds.setRequestConfiguration(
            MobileAds.getRequestConfiguration().toBuilder()
                .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE)
                .build()
        )
    }

    fun buildAdRequest(
        jumpstartInfo: JumpstartInfo,
        subprod: Subprod,
        slot: AdSlot,
        adUxContext: AdUxContext,
    ): PublisherAdRequest {
        // For example, Subprod.SRP with AdUxContext.HOMEPAGE yields subprod=srp and
        // adflow=awareness-1; prod is always listings.
        return PublisherAdRequest.Builder()
            .addCustomTargeting("pub", jumpstartInfo.pub)
            .addCustomTargeting("style", jumpstartInfo.style)
            .addCustomTargeting("type", jumpstartInfo.type)
            .addCustomTargeting("fuel", jumpstartInfo.fuel)
            .addCustomTargeting("yr", jumpstartInfo.yr)
            .addCustomTargeting("multikv", jumpstartInfo.multikv)
            .addCustomTargeting("prod", "listings")
            .addCustomTargeting("subprod", subprod.value)
            .addCustomTargeting("slot", slot.value)
            .addCustomTargeting("adflow", adUxContext.value)
            .also {
                addStringOrList(it, "mak", jumpstartInfo.mak)
                addStringOrList(it, "mod", jumpstartInfo.mod)
                // The opt-out is read per request, so a user change applies to the next build.
                addRdpForCcpaOptedOutUsers(it, ccpaOptOut)
            }
            .build()
    }

    /**
     * A missing (null) opt-out counts as false.
     */
    val ccpaOptOut: Boolean
        get() = userManager.getUser().ccpaOptOut == true

    fun loadAd(
        autolistAd: AutolistAd,
        jumpstartInfo: JumpstartInfo,
        adSlot: AdSlot,
        adUxContext: AdUxContext,
        subprod: Subprod,
        adListener: AdListener? = null,
    ) {
        autolistAd.apply {
            // Without an ad unit nothing is loaded and the listener is never invoked.
            jumpstartInfo.unit?.let {
                loadAd(
                    it,
                    adSlot,
                    buildAdRequest(jumpstartInfo, subprod, adSlot, adUxContext),
                    adListener
                )
            }
        }
    }
}
