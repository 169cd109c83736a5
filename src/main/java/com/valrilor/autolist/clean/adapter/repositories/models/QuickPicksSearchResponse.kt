/*
 * Holds one page of quick-pick search results, with total and hit counts.
 */
package com.valrilor.autolist.clean.adapter.repositories.models

data class QuickPicksSearchResponse(
    val totalCount: Int,
    val hitsCount: Int,
    val records: ArrayList<SearchVehicleResponseV1>,
)
