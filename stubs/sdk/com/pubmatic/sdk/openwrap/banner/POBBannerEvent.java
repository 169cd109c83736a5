// Stand-in for PubMatic OpenWrap's POBBannerEvent: the ad server side of a banner (DFPBannerEventHandler).
package com.pubmatic.sdk.openwrap.banner;

public interface POBBannerEvent {
    void destroy();
}
