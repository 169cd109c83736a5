/*
 * Sends analytics events to a Snowplow tracker that lives in a companion-object property, so every
 * instance shares it. initTracker creates that tracker with an environment global context, and
 * turns on user anonymisation when tracking is off. setLoggedIn rebuilds the cached environment
 * info and swaps the global context for the new login state. The log methods turn search-page
 * criteria, search result pages, vehicle detail views and deep links into tracker events. Each log
 * call is dropped silently while the tracker is null, so initTracker must run before any event can
 * be sent.
 */
package com.valrilor.autolist.core.analytics

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.adapters.vehiclelist.BaseVehicleAdapter
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.clean.domain.search.GetLastSearchResultUseCase
import com.valrilor.autolist.utils.GetUserZipUseCase
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.Query
import com.snowplowanalytics.snowplow.configuration.GlobalContextsConfiguration
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration
import com.snowplowanalytics.snowplow.configuration.SubjectConfiguration
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration
import kotlinx.coroutines.flow.first
import com.snowplowanalytics.snowplow.Snowplow
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.event.DeepLinkReceived
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson
import com.snowplowanalytics.snowplow.controller.TrackerController
import timber.log.Timber
import com.snowplowanalytics.snowplow.globalcontexts.GlobalContext

/**
 * Every instance reads and writes the same companion tracker, so calling initTracker on any
 * instance replaces the tracker for all of them.
 */
class SnowplowLogger(
    private val storage: LocalStorage,
    private val getLastSearchResultUseCase: GetLastSearchResultUseCase,
    private val getUserZipUseCase: GetUserZipUseCase,
) {
    /**
     * Feeds both the cached environment info and the global context; only setLoggedIn changes it
     * after construction.
     */
    private var isLoggedIn = false
    /**
     * Stays an empty map until initTracker or setLoggedIn runs, so search and detail events logged
     * before then carry no environment fields.
     */
    private var snowplowEnvironmentInfo: Map<String, Any?> = mapOf()
    /**
     * Stored by initTracker so that a later global-context rebuild in setLoggedIn reuses the same
     * id.
     */
    private var appsFlyerUID: String? = null

    fun setLoggedIn(isLoggedIn: Boolean) {
        this.isLoggedIn = isLoggedIn
        val context = AutoList.getAppContext()
        snowplowEnvironmentInfo = createSnowplowEnvironmentInfo(context, isLoggedIn)
        // Needed because the tracker's global context was built from the login state at creation
        // time and would otherwise keep the old value.
        updateGlobalContext()
    }

    private fun updateGlobalContext() {
        val context = AutoList.getAppContext()
        val environmentContextData = createEnvironmentContextData(context, appsFlyerUID, isLoggedIn)
        val globalContextEntity =
            SelfDescribingJson("iglu:com.valrilor.mobile/environment_context/jsonschema/1-1-0", environmentContextData)
        // With no tracker yet this does nothing, but initTracker later reads the updated
        // isLoggedIn through getGlobalContextConfiguration, so the login state is not lost.
        tracker?.apply {
            // Replaces the static environment context with freshly built data.
            globalContexts.remove("environment_context_static")
            globalContexts.add("environment_context_static", GlobalContext(listOf(globalContextEntity)))
        }
    }

    /**
     * Uses the same schema and the same tag as updateGlobalContext, which lets that method later
     * remove and replace exactly this entry.
     */
    fun getGlobalContextConfiguration(context: Context): GlobalContextsConfiguration {
        val environmentContextData = createEnvironmentContextData(context, appsFlyerUID, isLoggedIn)
        val globalContextEntity =
            SelfDescribingJson("iglu:com.valrilor.mobile/environment_context/jsonschema/1-1-0", environmentContextData)

        return GlobalContextsConfiguration(
            mutableMapOf(
                Pair(
                    "environment_context_static", GlobalContext(listOf(globalContextEntity))
                )
            )
        )
    }

    fun initTracker(
        shouldTrack: Boolean,
        appsFlyerUID: String?,
    ) {
        // Set before the tracker is built because getGlobalContextConfiguration reads this field.
        this.appsFlyerUID = appsFlyerUID
        val context = AutoList.getAppContext()
        snowplowEnvironmentInfo = createSnowplowEnvironmentInfo(context, isLoggedIn)
        // Reassigns the shared companion tracker; an earlier tracker is no longer used by any log
        // call here.
        tracker = Snowplow.createTracker(
            context,
            NetworkConfiguration(
                endpoint = context.getString(R.string.snowplow_endpoint)
            ),
            TrackerConfiguration(appId = "autolist android")
                .sessionContext(true)
                .platformContext(true)
                .geoLocationContext(true)
                .applicationContext(true)
                .lifecycleAutotracking(true)
                .screenViewAutotracking(true)
                .screenContext(true)
                .exceptionAutotracking(true)
                .installAutotracking(true)
                .diagnosticAutotracking(true)
                .userAnonymisation(!shouldTrack),
            SubjectConfiguration().userId(storage.formattedGuidTimestamp),
            getGlobalContextConfiguration(context)
        )
    }

    fun logDeepLink(uriFromIntent: Uri, extras: Bundle?) {
        // Kotlin's nullable toString turns a missing extras bundle or a missing referrer into the
        // text "null", not a null value.
        val referrer = extras
            ?.getParcelable<Uri?>(Intent.EXTRA_REFERRER)
            .toString()
        val deepLinkEvent = DeepLinkReceived(uriFromIntent.toString())
        deepLinkEvent.referrer = referrer
        tracker?.track(deepLinkEvent)
    }

    suspend fun logSrpCriteriaEvent(
        resultSetId: String?,
        query: Query?,
    ) {
        // A failure in either lookup leaves out both the facets and the total count.
        val searchResults = try {
            // Each first() suspends until its flow emits. It throws if the flow completes empty,
            // and the catch below handles that case too.
            Pair(
                getLastSearchResultUseCase.retrieveFacets().first(),
                getLastSearchResultUseCase.retrieve().first()
            )
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
        val facetsResult = searchResults?.first
        val mainResult = searchResults?.second

        // Any failure reading the zip falls back to an empty string, so the event is still sent.
        val userZip = try {
            getUserZipUseCase.execute().orEmpty()
        } catch (e: Exception) {
            ""
        }

        // Missing inputs get defaults: a null resultSetId becomes "", a null query becomes a fresh
        // Query(), and missing search results give a total count of 0 and null facet counts.
        val data = createSnowplowSrpCriteriaEventInfo(
            snowplowEnvironmentInfo = snowplowEnvironmentInfo,
            resultSetId = resultSetId.orEmpty(),
            zip = userZip,
            query = query ?: Query(),
            facetCounts = facetsResult?.facetCounts,
            totalCount = mainResult?.totalCount ?: 0
        )

        val event = SelfDescribing("iglu:com.valrilor.srp/srp_criteria/jsonschema/1-0-0", data)
        tracker?.track(event)
    }

    fun logSrpListingViewEvent(
        resultSetId: String,
        items: List<Vehicle>,
        pageNumber: Int,
        adapter: BaseVehicleAdapter?,
    ) {
        // Both positions are worked out per item here before the payload is built.
        val list = createSrpItemList(items = items, baseVehicleAdapter = adapter, currentPage = pageNumber)

        val data = createSnowplowSrpListingViewEventInfo(
            snowplowEnvironmentInfo = snowplowEnvironmentInfo,
            resultSetId = resultSetId,
            items = list,
            pageNumber = pageNumber
        )

        val event = SelfDescribing("iglu:com.valrilor.srp/srp_result_set/jsonschema/1-0-0", data)
        tracker?.track(event)
    }

    fun logVdpListingViewEvent(
        vehicle: Vehicle,
        userZip: String?,
        resultSetId: String,
        listingIndexOnSrp: Int,
        listingViewUuid: String?,
    ) {
        val eventData = createSnowplowVdpListingViewEventInfo(
            vehicle = vehicle,
            snowplowEnvironmentInfo = snowplowEnvironmentInfo,
            resultSetId = resultSetId,
            userZip = userZip,
            listingIndexOnSrp = listingIndexOnSrp,
            listingViewUuid = listingViewUuid
        )

        val event = SelfDescribing("iglu:com.valrilor.vdp/listing_view/jsonschema/1-0-0", eventData)
        tracker?.track(event)
    }

    private fun createSrpItemList(
        items: List<Vehicle>,
        baseVehicleAdapter: BaseVehicleAdapter?,
        currentPage: Int,
    ): List<SnowplowVehicle> {
        // Example: index 2 on page 3 gives listPosition (3-1)*20+2+1 = 43. If the adapter is null
        // or its lookup throws, renderedPosition is 3. The 20 assumes a fixed page size.
        return items.mapIndexed { index, vehicle ->
            val position = try {
                (baseVehicleAdapter?.getSearchVehiclePosition(index, false) ?: index) + 1
            } catch (e: Exception) {
                Timber.w(e)
                index + 1
            }
            SnowplowVehicle(vehicle, renderedPosition = position, listPosition = (currentPage - 1) *
                20 + index + 1)
        }
    }

    /**
     * Both positions are 1-based. renderedPosition follows the adapter's ordering, and
     * listPosition is counted across pages.
     */
    data class SnowplowVehicle(val vehicle: Vehicle, val renderedPosition: Int, val listPosition: Int)

    companion object {
        /**
         * Only code inside this class can assign it, and it stays null until initTracker runs.
         */
        var tracker: TrackerController? = null
            private set
    }
}
