/*
 * Builds the static analytics context map: an app version derived from the installed package's
 * version name, fixed OS and region values, and the supplied AppsFlyer ID, which may be null.
 */
package com.valrilor.autolist.core.analytics

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import com.valrilor.autolist.utils.StringUtils

fun createSnowplowStaticContext(context: Context, appsFlyerUID: String?): Map<String, Any?> {
    val packageInfo = getPackageInfo(context)
    val appVersion = StringUtils.convertNumericDecimalOnly(packageInfo?.versionName)

    return mapOf(
        "appVersion" to appVersion,
        "deviceOS" to "android",
        "region" to "NA",
        "appsFlyerUID" to appsFlyerUID,
    )
}

private fun getPackageInfo(context: Context): PackageInfo? {
    return try {
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        // A missing package yields null, which is still passed on to the version conversion.
        null
    }
}
