/*
 * Ties an ad's load, resume, stop and destroy to a lifecycle owner. The load runs once, at the
 * first onStart that finds an ad and load requirements while loading is requested. onDestroy tears
 * the ad down and drops the reference, so later callbacks do nothing.
 */
package com.valrilor.autolist.ads

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver

class StaticAdObserver(
    private var ad: AutolistAd?,
    private val keepHeight: Boolean,
    performAdLoad: Boolean,
    private val adLoadRequirements: AdLoadRequirements?,
) : DefaultLifecycleObserver {

    data class AdLoadRequirements(
        val adUtils: AdUtils,
        val adSlot: AdSlot,
        val adInfo: AdInfo,
        val sourcePage: String,
        val adLoadFailedCallback: ((AutolistAd.AdLoadError) -> Unit)? = null
    )

    /**
     * Cleared after the one load, so a later onStart, for example after returning from the
     * background, does not reload; if the ad is null at onStart the flag stays set.
     */
    private var isAdLoadNeeded: Boolean = performAdLoad

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
        val mAd = ad ?: return
        val mAdLoadRequirements = adLoadRequirements

        if (isAdLoadNeeded && mAdLoadRequirements != null) {
            mAdLoadRequirements.adUtils.loadAd(
                mAd,
                mAdLoadRequirements.adSlot,
                mAdLoadRequirements.adInfo,
                mAdLoadRequirements.sourcePage,
                mAdLoadRequirements.adLoadFailedCallback,
            )
            isAdLoadNeeded = false
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        ad?.onResumed()
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
        ad?.onStopped()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        ad?.destroyAd(keepHeight)
        ad = null
    }
}
