/*
 * Builds the environment maps attached to analytics context: app version and build come from the
 * package's PackageInfo, and an envInfo map is made from the device default locale.
 * createSnowplowEnvironmentInfo returns envInfo alone, while createEnvironmentContextData wraps it
 * with app version, OS, region and the AppsFlyer id.
 */
package com.valrilor.autolist.core.analytics

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.valrilor.autolist.utils.StringUtils
import java.util.Locale

fun createSnowplowEnvironmentInfo(context: Context, isLoggedIn: Boolean): Map<String, Any?> {
    val packageInfo = getPackageInfo(context)
    val appVersion = StringUtils.convertNumericDecimalOnly(packageInfo?.versionName)
    // When package info is missing, toString on the null versionCode yields the string "null"
    // rather than null.
    val build = packageInfo?.versionCode.toString()

    return createEnvInfo(appVersion, build, isLoggedIn)
}

fun createEnvironmentContextData(context: Context, appsFlyerUID: String?, isLoggedIn: Boolean): Map<String, Any?> {
    val packageInfo = getPackageInfo(context)
    val appVersion = StringUtils.convertNumericDecimalOnly(packageInfo?.versionName)
    val build = packageInfo?.versionCode.toString()

    return mapOf(
        "appVersion" to appVersion,
        "deviceOS" to "android",
        "region" to "NA",
        "appsFlyerUID" to appsFlyerUID,
        "envInfo" to createEnvInfo(appVersion, build, isLoggedIn),
    )
}

private fun getPackageInfo(context: Context): PackageInfo? {
    return try {
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}

/**
 * Only a language of "es" gives SPANISH; every other language, including an empty one, gives
 * ENGLISH.
 */
private fun getStandardizedLocaleName(locale: Locale): String {
    val language = locale.language.lowercase()
    return when (language) {
        "es" -> "SPANISH"
        else -> "ENGLISH"
    }
}

private fun createEnvInfo(appVersion: String?, build: String?, isLoggedIn: Boolean): Map<String, Any?> {
    val locale = Locale.getDefault()
    val localeId = locale.toString()
    // Example for Locale en_US: localeId "en_US", country "US", JS id "en-us", language "en", name
    // ENGLISH; a locale with no country, such as "fr", still reports country "US".
    val countryCode = locale.country.ifEmpty { "US" }
    val countryCodeJs = localeId.replace("_", "-").lowercase()
    val localeLanguageTag = locale.language
    val localeName = getStandardizedLocaleName(locale)

    return mapOf(
        "APPLICATION_LOCALE_ID" to localeId,
        "APPLICATION_URL" to "https://www.vehiclesearch.example",
        "COUNTRY_CODE" to countryCode,
        "DEVICE_OS" to "Android",
        "EXPERIENCE" to "MOBILE",
        "JS_LOCALE_ID" to countryCodeJs,
        "LANGUAGE_TAG" to localeLanguageTag,
        "LOCALE_ID" to localeId,
        "LOCALE_NAME" to localeName,
        "LOCALE_NAMESPACE" to "/Cars",
        "LOGGED_IN" to isLoggedIn,
        "MOBILE_APP" to true,
        "MOBILE_APP_VERSION" to appVersion,
        "PRODUCTION" to true,
        "appVersion" to appVersion,
        "build" to build,
        "platform" to "Android",
    )
}
