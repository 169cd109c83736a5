/*
 * Reads the potential-purchase map stored as JSON under the "potentialPurchases" preference and
 * writes it back serialized with the "yyyy-MM-dd kk:mm:ssZ" date pattern. migrate injects
 * dependencies first, then reads and rewrites the map in one pass. If the typed parse hits a
 * syntax error, the entries are re-read as raw JSON objects and converted one by one. Gson returns
 * null for a missing preference, which leaves a null map and skips the write.
 */
package com.valrilor.autolist.migrations

import android.content.SharedPreferences

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.vehiclevaluation.postpurchase.PotentialPurchaseStorageVehicle
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

/**
 * Rewrites the stored potential purchase vehicles using the
 * "yyyy-MM-dd kk:mm:ssZ" date format.
 */
@Instrumented
class PotentialPurchaseVehicleDateMigration: Migration() {
    private companion object {
        /**
         * Epoch-zero date substituted when an entry's saveDate is absent or cannot be parsed.
         */
        val fallbackDate: Date by lazy { Date(0) }
    }

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    override fun migrate() {
        // Must precede the preference read; sharedPreferences is lateinit and throws if accessed
        // before injection.
        AutoList.getApp().component.inject(this)

        val map = getPotentialPurchaseVehicleMap()
        writeUpdatedMap(map)
    }

    private fun getPotentialPurchaseVehicleMap(): Map<String, PotentialPurchaseStorageVehicle>? {
        val gson = Gson()
        val json = sharedPreferences.getString("potentialPurchases", null)

        return try {
            gson.fromJson(
                json,
                object : TypeToken<Map<String, PotentialPurchaseStorageVehicle>>() {},
            )
        } catch (e: JsonSyntaxException) {
            // Fall back to reading the entries as raw JSON objects
            return gson.fromJson<HashMap<String, JsonObject>>(
                json,
                object : TypeToken<HashMap<String, JsonObject>>() {}
            ).mapValues { (_, jsonObject) ->
                val saveDate = getExpirationDateFromJsonObject(jsonObject) ?: fallbackDate
                gson.fromJson(jsonObject, FallbackVehicle::class.java) as PotentialPurchaseStorageVehicle
            }
        }
    }

    private fun getExpirationDateFromJsonObject(entry: JsonObject): Date? {
        val dateString = entry.get("saveDate")?.asString

        return try {
            if (dateString != null) {
                // Parsing uses the device's default locale, so month names must match that locale;
                // a missing or unparseable value yields null instead of an exception.
                val format = SimpleDateFormat("LLL dd, yyyy hh:mm:ss a", Locale.getDefault())
                format.parse(dateString)
            } else {
                null
            }
        } catch (e: ParseException) {
            null
        }
    }

    private fun writeUpdatedMap(updatedMap: Map<String, PotentialPurchaseStorageVehicle>?) {
        updatedMap?.let {
            // kk is the 1–24 hour field, so midnight is written as 24, and Z writes the zone as a
            // numeric offset such as +0000.
            val updatedGson = GsonBuilder()
                    .setDateFormat("yyyy-MM-dd kk:mm:ssZ")
                    .create()

            // Overwrite with new map
            sharedPreferences
                    .edit()
                    .putString("potentialPurchases", updatedGson.toJson(updatedMap))
                    .apply()
        }
    }

    @Instrumented
    abstract class FallbackVehicle()
}
