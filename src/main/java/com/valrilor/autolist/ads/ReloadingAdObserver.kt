/*
 * Ties one ad's showing, reloading and teardown to a LifecycleOwner and to screen orientation.
 * updateAdInfo stores new ad info and cancels any pending reload. It then either shows the ad and
 * starts a 30-second reload loop on the main looper, or hides and destroys the ad. Pause and
 * resume forward to the ad and toggle hostReadyForAd. onDestroy tears the ad down and drops the ad
 * and runnable references.
 */
package com.valrilor.autolist.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ReloadingAdObserver(ad: AutolistAd, adInfo: AdInfo, val adUtils: AdUtils, val sourcePage: String) :
    DefaultLifecycleObserver {

    private var autolistAd: AutolistAd? = ad
    private var adInfo: AdInfo = adInfo
    private val context: Context? = ad.context
    private val adReloadHandler: Handler = Handler(Looper.getMainLooper())
    private var reloadAdRunnable: Runnable? = object : Runnable {
        override fun run() {
            if (autolistAd?.shouldShow() == true) {
                loadAd()
            }
            // This reschedules even when shouldShow is false, so polling continues until
            // stopAdReloading clears the handler.
            adReloadHandler.postDelayed(this, 30 * 1000L)
        }
    }

    private fun loadAd() {
        val currentAd = autolistAd ?: return
        adUtils.loadAd(currentAd, getAdSlot(), adInfo, sourcePage, getAdListener())
    }

    private fun getAdListener(): (AutolistAd.AdLoadError) -> Unit {
        return { error ->
                // Keep the ad on network errors
                if (error.code != AutolistAd.AdLoadError.NETWORK_ERROR_CODE) {
                    // Any other error hides and destroys the ad and stops the reload loop.
                    hideAndDestroyAd()
                }
        }
    }

    private fun getAdSlot(): AdSlot {
        return when {
            // Adhesion ads get the ADHESION slot, every other ad the PHOTO slot.
            autolistAd is AutolistAdhesionAd -> AdSlot.ADHESION
            else -> AdSlot.PHOTO
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        hideAndDestroyAd()
        autolistAd = null
        reloadAdRunnable = null
    }

    override fun onPause(owner: LifecycleOwner) {
        autolistAd?.onStopped()
        autolistAd?.hostReadyForAd = false
    }

    override fun onResume(owner: LifecycleOwner) {
        autolistAd?.onResumed()
        autolistAd?.hostReadyForAd = true
    }

    fun stopAdReloading() {
        adReloadHandler.removeCallbacksAndMessages(null)
    }

    private fun hideAndDestroyAd() {
        autolistAd?.hide(false)
        autolistAd?.destroyAd()
        stopAdReloading()
    }

    fun updateAdInfo(adInfo: AdInfo) {
        this.adInfo = adInfo
        (autolistAd as? AutolistAdhesionAd)?.hostReadyForAd = true
        stopAdReloading()
        loadOrHideAd()
    }

    private fun loadOrHideAd() {
        val configuration = context?.resources?.configuration ?: return
        // Equal sides count as landscape: a 600x600 dp screen hides the ad.
        val isPortrait = configuration.screenHeightDp > configuration.screenWidthDp
        val currentAd = autolistAd
        if (isPortrait && currentAd?.shouldShow() == true) {
            currentAd.show()
            // The first load runs synchronously on the calling thread, and the runnable then
            // queues the next load 30 s later.
            reloadAdRunnable?.run()
        } else {
            hideAndDestroyAd()
        }
    }
}
