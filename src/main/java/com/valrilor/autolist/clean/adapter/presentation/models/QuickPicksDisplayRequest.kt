/*
 * Round-trips a UsedLead through a URI query string. getDataUriString writes each non-null lead
 * field as a percent-encoded key=value pair after a leading '?', with trackingParams as JSON.
 * fromUriString splits and decodes that query, then rebuilds the lead, throwing
 * IllegalArgumentException when a required field is absent. Both sides must agree on key names and
 * on the JSON form of trackingParams.
 */
package com.valrilor.autolist.clean.adapter.presentation.models

import com.valrilor.autolist.clean.domain.entities.TrackingParams
import com.valrilor.autolist.clean.domain.entities.UsedLead
import com.google.gson.Gson
import leads.parsing.parseSecondaryUiSource
import leads.parsing.parseUISource
import java.net.URI
import java.net.URLDecoder
import java.net.URLEncoder

class QuickPicksDisplayRequest(val lead: UsedLead) {
    companion object {
        fun extractParam(params: List<Pair<String, String>>, name: String): String {
            // Takes the first pair whose key matches, so with duplicate keys the earliest value
            // wins.
            return params.firstOrNull { it.first == name }?.second ?: throw IllegalArgumentException("missing param $name")
        }

        fun extractParamAllowNull(params: List<Pair<String, String>>, name: String): String? {
            return params.firstOrNull { it.first == name }?.second
        }

        fun fromUriString(str: String?): QuickPicksDisplayRequest {
            // A null string gives an empty list, so the first required lookup (vin) throws.
            val queryParams = str?.let {
                URI(it).rawQuery.split("&").mapNotNull { param ->
                    val chunks = param.split("=", limit = 2).map { chunk -> URLDecoder.decode(chunk, "UTF-8") }
                    val key = chunks.getOrNull(0)
                    if (key != null) {
                        // A bare key with no '=' becomes its own value, e.g. "isRegional" gives
                        // the pair (isRegional, isRegional).
                        val value = chunks.getOrNull(1) ?: key
                        Pair(key, value)
                    } else {
                        null
                    }
                }
            } ?: listOf()

            return QuickPicksDisplayRequest(
                UsedLead(
                    vin = extractParam(queryParams, "vin"),
                    name = extractParam(queryParams, "name"),
                    email = extractParam(queryParams, "email"),
                    phone = extractParam(queryParams, "phone"),
                    zip = extractParamAllowNull(queryParams, "zip"),
                    message = extractParamAllowNull(queryParams, "message"),
                    isRegional = extractParamAllowNull(queryParams, "isRegional") == "true",
                    uiSource = parseUISource(extractParam(queryParams, "uiSource"))
                        ?: throw IllegalArgumentException("missing param uiSource"),
                    secondaryUiSource = extractParamAllowNull(queryParams, "secondaryUiSource")?.let { parseSecondaryUiSource(it) },
                    trackingParams = Gson().fromJson(
                        extractParam(queryParams, "trackingParams"),
                        Map::class.java
                    ) as TrackingParams,
                    partnerType = extractParamAllowNull(queryParams, "partnerType")
                )
            )
        }
    }

    fun escape(input: String): String {
        // URLEncoder uses form encoding, which writes spaces as '+'. Swapping in %20 gives the
        // percent form, e.g. "a b" becomes a%20b. A literal '+' is already encoded as %2B, so only
        // spaces are affected.
        return URLEncoder.encode(input, "UTF-8").replace("+", "%20")
    }

    fun getDataUriString(): String {
        val queryParams = listOf<Pair<String, String?>>(
            "vin" to lead.vin,
            "name" to lead.name,
            "email" to lead.email,
            "phone" to lead.phone,
            "zip" to lead.zip,
            "message" to lead.message,
            "isRegional" to lead.isRegional.toString(),
            "uiSource" to lead.uiSource.value,
            "secondaryUiSource" to lead.secondaryUiSource?.value,
            "trackingParams" to Gson().toJson(lead.trackingParams),
            "partnerType" to lead.partnerType
        ).mapNotNull {
            // Null fields are dropped entirely, and fromUriString reads their absence back as
            // null.
            if (it.second != null) "${escape(it.first)}=${escape(it.second!!)}" else null
        }.joinToString("&")

        return "?$queryParams"
    }
}
