/*
 * Builds v3 search URLs from a Query, fetches them through SearchApi and publishes the outcomes on
 * two replaying shared flows. Both public calls build their URL with buildV3SearchUrl and run the
 * request inside safeApiCall on the injected dispatcher. searchVehicles then emits the result on
 * one of the two flows, chosen by page, emitting null when the call did not succeed.
 */
package com.valrilor.autolist.clean.adapter.repositories.search

import android.net.Uri
import com.valrilor.autolist.api.SearchApi
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.adapter.web.safeApiCall
import com.valrilor.autolist.models.FacetedSearchResult
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.Query
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.datetime.Clock
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class VehiclesSearchRepository(
  private val searchApi: SearchApi,
  private val storage: LocalStorage,
  private val dispatcher: CoroutineDispatcher,
  private val clock: Clock,
) : SearchRepository {

  companion object {
    //Default lookback of 5 hours
    private val NEW_LISTING_LOOKBACK_DURATION = 5.toDuration(DurationUnit.HOURS)

    /**
     * Flags in this set collapse to a single true if any of their values is true (ignoring case),
     * and are dropped from the URL otherwise. For example, exclude_salvage=["false"] produces no
     * parameter at all.
     */
    private val BOOLEAN_OMIT_WHEN_FALSE = setOf(
      "exclude_no_price",
      "exclude_regional",
      "exclude_salvage",
      "is_buy_here_pay_here",
      "facet_counts",
      "include_relative_price_difference",
      "include_aggregated_listings",
    )
  }

  /**
   * With replay = 1, each new collector immediately receives the latest emission, which is null
   * after a failed search.
   */
  private val mutableLastResultFlow = MutableSharedFlow<FacetedSearchResult?>(replay = 1)

  override val lastResultFlow = mutableLastResultFlow

  private val mutableFacetCountFlow = MutableSharedFlow<FacetedSearchResult?>(replay = 1)

  override val facetCountFlow = mutableFacetCountFlow


  private fun buildV3SearchUrl(
    query: Query,
    page: Int = 1,
    count: Boolean = false,
    includeFacetCount: Boolean = false,
  ): String {
    val url = StringBuilder("https://${storage.backendApiEndpoint}/api/v3/search?")
    // A key can carry several values, and flatMap yields one pair per value, so make=["a","b"]
    // becomes make=a&make=b.
    val params = query.params.asMap().flatMap { (key: String, value) ->
      var remappedValue = value
      if (BOOLEAN_OMIT_WHEN_FALSE.contains(key)) {
        remappedValue =
          if (value.any { it.equals("true", ignoreCase = true) }) {
            listOf("true")
          } else {
            emptyList()
          }
      }
      encodeParam(key, remappedValue)
    }.joinToString("&")
    url.append(params)
    // The separator is added only when query params exist, so an empty query goes straight to
    // ads=android.
    if (params.isNotEmpty()) url.append("&")
    url.append("ads=android&page=$page")
    if (!count) url.append("&include_relative_price_difference=true") //include by default for non-count requests
    if (includeFacetCount) url.append("&facet_counts=true")
    if (count) url.append("&count_only=true")
    url.append("&search_engine=cgsp")

    // For newest-first sorting, created_at is capped at now minus the lookback, so a clock reading
    // of 12:00 UTC gives 07:00 UTC.
    if (query.getParamValue(SearchParams.SORT) == "created_at:desc") {
      url.append("&created_at_max=${getCreatedAtMaxTimestamp()}")
    }
    return url.toString()
  }

  private suspend fun emitResultValueOnFlow(
    flow: MutableSharedFlow<FacetedSearchResult?>,
    result: ResultType<FacetedSearchResult>,
  ) {
    when (result) {
      is ResultType.Success -> flow.emit(result.value)
      else -> flow.emit(null)
    }
  }

  private fun encodeParam(key: String, values: Collection<String>): List<String> {
    // Passing "=" as an allowed character keeps the key/value separator literal while other
    // reserved characters are percent-encoded.
    return values.toMutableList().map { Uri.encode("$key=$it", "=") }
  }

  private fun getCreatedAtMaxTimestamp(): String {
    // Instant.toString gives ISO-8601 text, and encoding it escapes the colons for use in the
    // query string.
    return Uri.encode(clock.now().minus(NEW_LISTING_LOOKBACK_DURATION).toString())
  }

  private suspend fun getFacetedSearchResult(
    query: Query,
    page: Int,
    includeFacetCount: Boolean,
  ): FacetedSearchResult {
    // Fall back to the default sort when the query has none
    val queryForSearch = if (query.hasParam(SearchParams.SORT)) {
      query
    } else {
      Query(query).apply { setParam(SearchParams.SORT, "combined_test_score:desc") }
    }
    val uri = buildV3SearchUrl(queryForSearch, page = page, includeFacetCount = includeFacetCount)
    return searchApi.searchV3(uri).toEntity()
  }

  override suspend fun countSearchResults(
    query: Query,
  ): ResultType<Int> = safeApiCall(dispatcher) {
    // Count requests skip the default sort and the relative price flag, add count_only=true, and
    // read only totalCount.
    val uri = buildV3SearchUrl(query, count = true)
    searchApi.searchV3(uri).toEntity().totalCount
  }

  override suspend fun searchVehicles(
    query: Query,
    page: Int,
    includeFacetCount: Boolean,
  ): ResultType<FacetedSearchResult> {
    // The same ResultType is both emitted and returned, and any variant other than Success reaches
    // the flow as null.
    val result = safeApiCall(dispatcher) {
      getFacetedSearchResult(query, page, includeFacetCount)
    }
    // Page 0 results feed the facet count flow
    if (page == 0) {
      emitResultValueOnFlow(mutableFacetCountFlow, result)
    } else {
      emitResultValueOnFlow(mutableLastResultFlow, result)
    }
    return result
  }
}
