package com.pubmatic.sdk.common.browser

/**
 * Configuration for URL handling.
 *
 * @property url The primary URL to be opened.
 * @property fallbackUrl An optional fallback URL.
 * @property isInAppBrowserEnabled A flag to indicate whether to try opening the URL in an in-app browser.
 * Defaults to `false`.
 */
data class POBUrlHandlerConfig @JvmOverloads constructor(
  val url: String? = null,
  val fallbackUrl: String? = null,
  val isInAppBrowserEnabled : Boolean = false
)
