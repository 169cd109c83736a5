/*
 * Source of quick-pick vehicles for a VIN, optionally narrowed by a query; failures are declared
 * as QuickPicksError.
 */
package com.valrilor.autolist.quickpicks.domain

import com.valrilor.autolist.clean.domain.entities.QueryType
import com.valrilor.autolist.clean.domain.entities.Vehicle

interface QuickPicksRepository {
    @Throws(QuickPicksError::class)
    suspend fun getQuickPicks(vin: String, queryType: QueryType?): List<Vehicle>
}
