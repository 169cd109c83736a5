/*
 * Keeps one AutolistAd loaded and refreshed while its lifecycle owner is active. On resume the ad
 * is resumed and loadOrHideAd runs. In portrait that shows the ad and runs the reload runnable at
 * once. The runnable then loads through AdUtils and reposts itself every AD_RELOAD_INTERVAL while
 * the ad should show. Pause, landscape or square screens, and load failures other than network
 * errors clear the handler to stop the cycle. Destroy releases the ad and nulls both the ad and
 * the runnable, so later calls do nothing.
 */
package com.valrilor.autolist.utils.ads

import android.content.Context
import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.valrilor.autolist.models.JumpstartInfo
import com.valrilor.autolist.views.AutolistAd
import com.valrilor.autolist.views.AutolistAdhesionAd
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest

class AdObserver(
    ad: AutolistAd,
    private var jumpstartInfo: JumpstartInfo?,
    private val adUtils: AdUtils,
    private val adUxContext: AdUxContext,
    private val subprod: Subprod,
) : LifecycleObserver {

    private var autolistAd: AutolistAd? = ad
    private val context: Context? = autolistAd?.context
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so the observer must
     * be built on a thread with a looper.
     */
    private val adReloadHandler = Handler()
    private var reloadAdRunnable: Runnable? = object : Runnable {
        override fun run() {
            if (autolistAd?.shouldShow() == true) {
                autolistAd?.also {
                    jumpstartInfo?.also { jumpstart ->
                        if (jumpstart.unit != null) {
                            // Adhesion ads get ADHESION. Other ads get TABLET when the screen is
                            // wide enough, else PHOTO, and also PHOTO when there is no context.
                            adUtils.loadAd(
                                it,
                                jumpstart,
                                if (autolistAd is AutolistAdhesionAd) {
                                    AdSlot.ADHESION
                                } else context?.let { context ->
                                    if (AutolistAd.isWideEnoughForTabletAd(context)) AdSlot.TABLET else AdSlot.PHOTO
                                } ?: AdSlot.PHOTO,
                                adUxContext,
                                subprod,
                                object : AdListener() {
                                    override fun onAdFailedToLoad(errorCode: Int) {
                                        // A network error leaves the cycle running so the next
                                        // tick retries. Any other error hides and destroys the ad
                                        // and ends reloading.
                                        if (errorCode != AdRequest.ERROR_CODE_NETWORK_ERROR) {
                                            autolistAd?.hide(shouldHideView = false)
                                            autolistAd?.destroyAd()
                                            stopAdReloading()
                                        }
                                    }
                                },
                            )
                        } else {
                            // With no ad unit the ad is hidden but its view kept; the reload still
                            // reposts below.
                            it.hide(shouldHideView = false)
                        }
                    }
                }
                // Reposting happens only inside the shouldShow check, so an ad that stops
                // qualifying ends its own cycle after this tick.
                adReloadHandler.postDelayed(this, AD_RELOAD_INTERVAL)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        autolistAd?.destroyAd()
        autolistAd = null
        // With the runnable nulled, a later loadOrHideAd call finds nothing to run.
        reloadAdRunnable = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        autolistAd?.pauseAd()
        stopAdReloading()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        autolistAd?.resumeAd()
        loadOrHideAd()
    }

    fun loadOrHideAd() {
        context?.let { safeContext ->
            safeContext.resources?.configuration?.let { config ->
                // Show the ad only in portrait orientation
                if (config.screenHeightDp > config.screenWidthDp &&
                    autolistAd?.shouldShow() == true
                ) {
                    autolistAd?.show()
                    // Load the ad now and schedule periodic reloads
                    reloadAdRunnable?.run()
                } else {
                    autolistAd?.hide(false)
                    autolistAd?.destroyAd()
                    stopAdReloading()
                }
            }
        }
    }

    fun stopAdReloading() {
        // A null token removes every pending callback and message on this handler, not only the
        // reload runnable.
        adReloadHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        /**
         * 30 × 1000 = 30 000 ms between reloads.
         */
        const val AD_RELOAD_INTERVAL = 30 * 1000L
    }
}
