// Stand-in for PubMatic OpenWrap's POBBannerView (not served): an empty banner; every load fails with "no ads", and no bid arrives.
package com.pubmatic.sdk.openwrap.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.openwrap.core.POBBid;
import com.pubmatic.sdk.openwrap.core.POBBidEvent;
import com.pubmatic.sdk.openwrap.core.POBBidEventListener;
import com.pubmatic.sdk.openwrap.core.POBImpression;

public class POBBannerView extends FrameLayout implements POBBidEvent {
    private final POBBannerEvent bannerEvent;
    private final POBImpression impression = new POBImpression();
    private POBBannerViewListener listener;
    private POBBidEventListener bidEventListener;

    public POBBannerView(Context context, String publisherId, int profileId, String adUnitId, POBBannerEvent bannerEvent) {
        super(context);
        this.bannerEvent = bannerEvent;
    }

    public abstract static class POBBannerViewListener {
        public void onAdReceived(POBBannerView view) {
        }

        public void onAdFailed(POBBannerView view, POBError error) {
        }
    }

    public void setListener(POBBannerViewListener listener) {
        this.listener = listener;
    }

    public void setBidEventListener(POBBidEventListener listener) {
        this.bidEventListener = listener;
    }

    public POBImpression getImpression() {
        return impression;
    }

    public POBBid getBid() {
        return null;
    }

    public void loadAd() {
        post(() -> fail("No ads available"));
    }

    @Override
    public boolean proceedToLoadAd() {
        post(() -> fail("No ads available"));
        return true;
    }

    @Override
    public void proceedOnError(BidEventError error, String message) {
        post(() -> fail(message));
    }

    private void fail(String message) {
        if (listener != null) {
            listener.onAdFailed(this, new POBError(POBError.NO_ADS_AVAILABLE, message));
        }
    }

    /**
     * Empty here, as nothing refreshes, while OpenWrap's banner pauses and resumes its refresh
     * timer.
     */
    public void pauseAutoRefresh() {
    }

    public void resumeAutoRefresh() {
    }

    public void destroy() {
        removeAllViews();
        if (bannerEvent != null) {
            bannerEvent.destroy();
        }
        listener = null;
        bidEventListener = null;
    }
}
