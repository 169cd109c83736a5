/*
 * Rewrites the stored offer map in shared preferences so that expiration dates are saved in a
 * fixed, locale-free pattern. migrate injects dependencies, then getOfferMap reads the JSON and
 * writeUpdatedMap writes it back under the same key. If the map deserializes straight into
 * ImcoOffer values, it is kept as is. On a JsonSyntaxException, each offer is reread as a raw
 * JsonObject, its old localized date text is parsed, and the epoch fallback is used when that
 * fails. If nothing is stored, Gson yields null and nothing is written.
 */
package com.valrilor.autolist.migrations

import android.content.SharedPreferences
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.imco.ImcoOffer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

internal class ImcoOfferDateMigration : Migration() {
    @Inject lateinit var sharedPreferences: SharedPreferences

    private companion object {
        // Epoch date for Jan 1 1970 12:00:00AM is a reasonable fallback.
        val fallbackDate: Date by lazy { Date(0) }
    }

    override fun migrate() {
        // Injection must come first, because sharedPreferences is lateinit and getOfferMap reads
        // it right away.
        AutoList.getApp().component.inject(this)

        val updatedImcoOfferMap = getOfferMap()
        writeUpdatedMap(updatedImcoOfferMap)
    }

    private fun getExpirationDateFromJsonObject(offer: JsonObject): Date? {
        val expirationDateJson = offer["offerExpirationDate"]
        // An offer without this key gives null here, so the caller falls back to the epoch date.
        val expirationDate: String? = expirationDateJson?.asString
        var parsedDate: Date? = null

        if (expirationDate != null) {
            try {
                // Parsing uses the device's default locale, so month names must match that locale.
                // Text that does not match the pattern is treated like a missing date.
                parsedDate = SimpleDateFormat("LLL dd, yyyy hh:mm:ss a", Locale.getDefault()).parse(expirationDate)
            } catch (e: ParseException) {
                parsedDate = null
            }
        }

        return parsedDate
    }

    private fun getOfferMap(): Map<String, ImcoOffer>? {
        val gson = Gson()
        val storedImcoMap = sharedPreferences.getString("imcoOfferMap", null)

        try {
            val typeToken = object : TypeToken<Map<String, ImcoOffer>>() {}.type
            val imcoOfferMap = gson.fromJson<Map<String, ImcoOffer>>(storedImcoMap, typeToken)

            return imcoOfferMap
        } catch (e: JsonSyntaxException) {
            // This path is reached when the stored dates are not readable as Date. Reading each
            // offer as a JsonObject keeps the raw date string available.
            val typeToken = object : TypeToken<Map<String, JsonObject>>() {}.type
            val imcoFallbackOfferMap: Map<String, JsonObject> = gson.fromJson(storedImcoMap, typeToken)

            return imcoFallbackOfferMap.mapValues { entry ->
                val offer = entry.value
                val expirationDate = getExpirationDateFromJsonObject(offer) ?: fallbackDate

                // This replaces the old string with Gson's own Date tree, so the same Gson
                // instance can read it back.
                offer.add("offerExpirationDate", gson.toJsonTree(expirationDate))
                // Deserialize with the parsed expiration date in place.
                gson.fromJson(offer, ImcoOffer::class.java)
            }
        }
    }

    // Intermediary type; stored offers are not deserialized into it.
    abstract class FallbackOffer
    private fun writeUpdatedMap(updatedMap: Map<String, ImcoOffer>?){
        // Nothing is stored when no offer map could be read.
        updatedMap?.let {
            // The pattern uses kk (hour 1–24) and Z (numeric zone offset). Later reads of this key
            // depend on that exact format.
            val serialized = GsonBuilder().setDateFormat("yyyy-MM-dd kk:mm:ssZ").create().toJson(updatedMap)
            sharedPreferences.edit().putString("imcoOfferMap", serialized).apply()
        }
    }
}
