/*
 * Returns the revenue value for a lead partner type; null or unlisted types give 0.0.
 */
package com.valrilor.autolist.core.analytics

fun getPartnerLeadValue(partnerType: String?): Double = when (partnerType) {
    "dealer_direct" -> 6.32
    "metasearch" -> 4.0
    else -> 0.0
}
