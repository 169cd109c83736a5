/*
 * Holds ad targeting inputs: custom key-value pairs, an optional content URL and a CCPA string.
 */
package com.valrilor.autolist.ads

data class TargetingData(
    var customTargetingMap: Map<String, String>,
    var contentUrl: String?,
    var ccpaString: String,
)
