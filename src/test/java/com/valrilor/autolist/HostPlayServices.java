// Host stand-in (test code): the device's Google Play services check, answered from the host's installed packages.
package com.valrilor.autolist;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtilLight;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-in for the device's Google Play services check (Robolectric shadow; the device is not
 * rebuilt): Play services count as present when the host's package manager holds the
 * com.google.android.gms package, enabled and at least the version asked for. The host installs
 * one ({@link AppHostRunner}); it carries no Google signature, so the signature check is the part
 * left out.
 */
@Implements(GooglePlayServicesUtilLight.class)
public class HostPlayServices {
    /**
     * Checks are made in this order: a missing package gives SERVICE_MISSING, a disabled one gives
     * SERVICE_DISABLED, a version below minApkVersion gives SERVICE_VERSION_UPDATE_REQUIRED, and
     * anything else gives SUCCESS. A package with no applicationInfo counts as enabled. For
     * example, version 100 against a minimum of 200 asks for an update.
     */
    @Implementation
    protected static int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        try {
            PackageInfo gms = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            if (gms.applicationInfo != null && !gms.applicationInfo.enabled) {
                return ConnectionResult.SERVICE_DISABLED;
            }
            return gms.getLongVersionCode() < minApkVersion
                    ? ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED : ConnectionResult.SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            return ConnectionResult.SERVICE_MISSING;
        }
    }
}
