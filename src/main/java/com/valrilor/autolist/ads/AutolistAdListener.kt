/*
 * Callback contract BannerAdFactory uses to report banner load results.
 */
package com.valrilor.autolist.ads

interface AutolistAdListener {
    fun onAdReceived()
    fun onAdFailed(error: AutolistAd.AdLoadError)
}
