// Stand-in for PubMatic OpenWrap's OpenWrapSDK (not served): keeps the settings; there is no ad server here.
package com.pubmatic.sdk.common;

import com.pubmatic.sdk.common.models.POBApplicationInfo;

public final class OpenWrapSDK {
    private static POBApplicationInfo applicationInfo;
    private static boolean locationAccess = true;

    private OpenWrapSDK() {
    }

    public static void setApplicationInfo(POBApplicationInfo info) {
        applicationInfo = info;
    }

    public static POBApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public static void allowLocationAccess(boolean allow) {
        locationAccess = allow;
    }
}
