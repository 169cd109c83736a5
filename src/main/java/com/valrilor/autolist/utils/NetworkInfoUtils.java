/*
 * Looks up the active network through the system ConnectivityManager and turns it into either a
 * yes/no answer or a short label. Every public method goes through activeNetwork, so a missing
 * service and an absent active network are both treated as no connection. isNetworkConnected
 * always uses the application context, while the other two use whatever context the caller passes.
 */
package com.valrilor.autolist.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.valrilor.autolist.AutoList;

import timber.log.Timber;

/** Answers whether the device has a connection, and of which kind. */
public final class NetworkInfoUtils {
    private NetworkInfoUtils() {
    }

    /**
     * Returns null both when the connectivity service is unavailable and when no network is
     * active, so callers cover both cases with one null test.
     */
    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected() {
        NetworkInfo info = activeNetwork(AutoList.getAppContext());
        return info != null && info.isConnected();
    }

    /** Logs a warning when the app starts without a connection. */
    public static boolean checkNetworkConnection(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Uses the same test as isNetworkConnected, but against the caller's context rather than
        // the application's.
        boolean connected = info != null && info.isConnected();
        if (!connected) {
            Timber.w("No network connection");
        }
        return connected;
    }

    /** "WIFI", "2G", "3G", "4G", "5G", "-" without a connection, "?" for any other kind. */
    public static String getNetworkClass(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Checked first, so a network that exists but is not connected reads as "-" rather than as
        // its type.
        if (info == null || !info.isConnected()) {
            return "-";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        // Every type other than Wi-Fi and mobile stops here; only mobile networks reach the
        // subtype switch.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return "?";
        }
        // Groups the telephony subtype into a generation. For example, NETWORK_TYPE_HSPAP returns
        // "3G", and any subtype not listed falls to the default "?".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                return "?";
        }
    }
}
