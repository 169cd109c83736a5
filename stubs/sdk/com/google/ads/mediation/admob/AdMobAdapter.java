// Stand-in for the Google Mobile Ads SDK's AdMob adapter class (the SDK is not served whole by any registry): only names whose extras a request carries.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
