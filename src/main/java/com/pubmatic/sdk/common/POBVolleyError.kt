/*
 * Prefixes error messages for HTTP 404 codes and returns the message unchanged for all other
 * codes.
 */
package com.pubmatic.sdk.common

object POBVolleyError {

  const val NOT_FOUND = 404

  @JvmStatic
  fun formatMessage(code: Int, message: String): String {
    return when (code) {
      NOT_FOUND -> "NOT_FOUND: $message"
      else -> message
    }
  }
}
