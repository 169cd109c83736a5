package com.pubmatic.sdk.common.browser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pubmatic.sdk.common.log.POBLog
import com.pubmatic.sdk.common.utility.POBUtils
import androidx.browser.customtabs.CustomTabsClient
import unnamed.MultiHolder

/**
 * A lightweight utility to detect and launch Chrome Custom Tabs.
 *
 * This helper detects and keeps track of the installed browser package that
 * supports Custom Tabs, and exposes simple APIs to check support and launch URLs.
 *
 * Typical lifecycle:
 *  - Call [init] early to resolve the provider package on a background thread.
 *  - Call [launchUrl] whenever you need to open a URL.
 */
object POBChromeCustomTabHelper {

  // Resolved provider package; empty when no provider was found, null when not yet resolved.
  @Volatile
  private var providerPackage: String? = null

  /**
   * An empty value counts as no provider, so a failed lookup reads as unsupported.
   */
  private fun getUsableProvider(): String? = providerPackage?.takeIf { it.isNotEmpty() }

  private fun queryProvider(context: Context) {
    try {
      val packageName = CustomTabsClient.getPackageName(context.applicationContext, null)
      // Empty rather than null records a finished lookup, so init() does not query again.
      providerPackage = packageName ?: ""
      if (packageName != null) {
        POBLog.debug("POBChromeCustomTabHelper", "Chrome Custom Tabs provider: %s", packageName)
      } else {
        POBLog.debug("POBChromeCustomTabHelper", "No Chrome Custom Tabs provider found on device")
      }
    } catch (e: Exception) {
      POBLog.error("POBChromeCustomTabHelper", "Failed to resolve Chrome Custom Tabs provider: %s", e)
      // A failed lookup is also marked finished and is not retried.
      providerPackage = ""
    }
  }

  /**
   * Resolves the provider package on a background thread.
   *
   * Does nothing if the provider package was already resolved.
   * @param context The context.
   */
  @JvmStatic
  fun init(context: Context) {
    if (providerPackage != null) {
      return
    }
    POBUtils.runOnBackgroundThread { queryProvider(context) }
  }

  /**
   * @return true if Chrome Custom Tabs are supported by available native browser.
   */
  @JvmStatic
  fun isSupported(): Boolean {

    // Stays false until the background lookup has finished, even on devices with a provider.
    return getUsableProvider() != null
  }

  /**
   * Launch a url in a Chrome Custom Tab.
   *
   * @param context Context used to start the Intent.
   * @param url     Url to be opened in Chrome Custom Tab.
   * @return true if Chrome Custom Tab is supported and is used to handle the url.
   */
  @JvmStatic
  fun launchUrl(context: Context, url: String): Boolean {
    // Returns false without launching while unresolved, with no provider, or for an empty url.
    providerPackage?.takeIf { it.isNotEmpty() && url.isNotEmpty() }?.let {
      try {
        MultiHolder(3)
              .apply {
                (first as Intent).putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
              }
              .buildCustomTabsIntent()
              .apply {
                (intent as Intent).setPackage(providerPackage)
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (context !is Activity) {
                  (intent as Intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                val uri = Uri.parse(url)
                val launchIntent = intent as Intent
                launchIntent.setData(uri)
                context.startActivity(launchIntent, options as Bundle?)
              }
      } catch (e: Exception) {
        POBLog.error("POBChromeCustomTabHelper",
            "Error launching Chrome Custom Tab for url %s : %s", url, e.message)
        // Failures such as ActivityNotFoundException are logged and reported as false.
        return false
      }
      return true
    }
    return false
  }
}
