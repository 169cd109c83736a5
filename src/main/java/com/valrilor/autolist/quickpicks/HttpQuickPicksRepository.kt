/*
 * Fetches quick-pick vehicles for a VIN through the shared HTTP client by sending a
 * QuickPicksEndpoint, then maps each returned record to a Vehicle entity. Any failure from the
 * request propagates to the caller.
 */
package com.valrilor.autolist.quickpicks

import com.valrilor.autolist.clean.adapter.repositories.HttpClient
import com.valrilor.autolist.clean.domain.entities.QueryType
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.quickpicks.domain.QuickPicksRepository

import kotlinx.coroutines.coroutineScope

class HttpQuickPicksRepository(
    private val client: HttpClient
) : QuickPicksRepository {

    override suspend fun getQuickPicks(
        vin: String,
        type: QueryType?
    ): List<Vehicle> = coroutineScope {
        client.makeRequest(
            endpoint = QuickPicksEndpoint(vin, type)
        )
            .records.map { it.toEntity() }
    }
}
