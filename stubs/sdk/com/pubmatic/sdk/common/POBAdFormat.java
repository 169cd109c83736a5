// Stand-in for PubMatic OpenWrap's POBAdFormat: the ad formats that the first commit's POBAdFormat.kt names.
package com.pubmatic.sdk.common;

public enum POBAdFormat {
    BANNER, MREC, BANNER_AND_MREC, INTERSTITIAL, REWARDEDAD, APP_OPEN_AD
}
