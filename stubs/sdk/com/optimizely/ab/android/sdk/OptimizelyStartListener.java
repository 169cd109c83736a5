// Stand-in for the Optimizely Android SDK's OptimizelyStartListener (the served Android SDK is 3.x, older than the code).
package com.optimizely.ab.android.sdk;

public interface OptimizelyStartListener {
    void onStart(OptimizelyClient optimizely);
}
