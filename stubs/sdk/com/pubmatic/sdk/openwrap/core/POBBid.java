// Stand-in for PubMatic OpenWrap's POBBid: a bid that expires at a given time.
package com.pubmatic.sdk.openwrap.core;

public class POBBid {
    private final long expiresAt;

    public POBBid(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= expiresAt;
    }
}
