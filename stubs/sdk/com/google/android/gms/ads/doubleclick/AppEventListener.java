// Stand-in for the Google Mobile Ads SDK's AppEventListener (the SDK is not served whole by any registry).
package com.google.android.gms.ads.doubleclick;

public interface AppEventListener {
    void onAppEvent(String name, String info);
}
