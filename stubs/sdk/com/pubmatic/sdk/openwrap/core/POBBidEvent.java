// Stand-in for PubMatic OpenWrap's POBBidEvent: lets the app go on to load an ad after a bid, or stop with an error.
package com.pubmatic.sdk.openwrap.core;

public interface POBBidEvent {
    enum BidEventError {
        BID_EXPIRED, OTHER
    }

    boolean proceedToLoadAd();

    void proceedOnError(BidEventError error, String message);
}
