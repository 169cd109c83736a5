/*
 * Common shape of a search result: the vehicles, their hit and total counts, and optional ad info.
 */
package com.valrilor.autolist.models

import com.valrilor.autolist.ads.AdInfo
import com.valrilor.autolist.clean.domain.entities.Vehicle

interface SearchResult {
    public val totalCount: Int
    public val hitsCount: Int
    public val vehicles: List<Vehicle>
    public val adInfo: AdInfo?
}
