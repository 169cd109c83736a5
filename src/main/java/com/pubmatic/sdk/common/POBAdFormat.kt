/*
 * Adds extension checks that sort ad formats into full-screen ones and MREC ones.
 */
package com.pubmatic.sdk.common

fun POBAdFormat.isFullscreenAd(): Boolean {
  // Any format not listed here returns false.
  return when (this) {
    POBAdFormat.INTERSTITIAL,
    POBAdFormat.REWARDEDAD,
    POBAdFormat.APP_OPEN_AD -> true
    else -> false
  }
}

fun POBAdFormat.isMrec(): Boolean {
  return when (this) {
    POBAdFormat.MREC,
    POBAdFormat.BANNER_AND_MREC -> true
    else -> false
  }
}
