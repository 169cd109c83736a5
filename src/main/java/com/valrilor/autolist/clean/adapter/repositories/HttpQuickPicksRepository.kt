/*
 * Fetches quick-pick vehicles for a VIN and optional QueryType over HTTP, then maps each returned
 * record to a Vehicle entity.
 */
package com.valrilor.autolist.clean.adapter.repositories

import com.valrilor.autolist.clean.adapter.web.Okhttp3HttpClient
import com.valrilor.autolist.clean.domain.entities.QueryType
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.clean.domain.quick_picks.QuickPicksRepository
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.coroutineScope

class HttpQuickPicksRepository(val client: HttpClient) : QuickPicksRepository {

    suspend fun getQuickPicks(vin: String, type: QueryType?): List<Vehicle> {
        return coroutineScope {
            (client as Okhttp3HttpClient).makeRequest(QuickPicksEndpoint(vin, type)).records.map {
                it.toEntity()
            }
        }
    }
}
