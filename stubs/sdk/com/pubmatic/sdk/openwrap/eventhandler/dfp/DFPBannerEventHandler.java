// Stand-in for PubMatic OpenWrap's DFPBannerEventHandler (not served): holds the Ad Manager ad unit, sizes and request configurer of a banner; there is no ad server here, so no request is made.
package com.pubmatic.sdk.openwrap.eventhandler.dfp;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.pubmatic.sdk.openwrap.banner.POBBannerEvent;
import com.pubmatic.sdk.openwrap.core.POBBid;

public class DFPBannerEventHandler implements POBBannerEvent {
    private final String adUnitId;
    private final AdSize[] adSizes;
    private DFPConfigListener configListener;

    public interface DFPConfigListener {
        void configure(PublisherAdView adView, PublisherAdRequest.Builder requestBuilder, POBBid bid);
    }

    public DFPBannerEventHandler(Context context, String adUnitId, AdSize... adSizes) {
        this.adUnitId = adUnitId;
        this.adSizes = adSizes;
    }

    /**
     * The listener is kept but never called, unlike OpenWrap, which calls it to configure each Ad
     * Manager request.
     */
    public void setConfigListener(DFPConfigListener listener) {
        this.configListener = listener;
    }

    @Override
    public void destroy() {
        configListener = null;
    }
}
