/*
 * Turns a hyphenated web path such as "honda-civic" or "honda-civic-2015" into an in-app search
 * URI and hands the result to a callback. Building the parser starts a coroutine that loads the
 * make/model map, and every parse path waits for that job before matching path parts against real
 * make and model names. buildUrlFromSeoUri splits the last path segment and picks a parser by part
 * count; the four-part form also geocodes a city and state on a coroutine. Analytics events record
 * each attempt, each built URI and each geocode failure, and for an unrecognised part count only
 * an event is logged and onComplete is not called.
 */
package com.valrilor.autolist.utils

import android.location.Address
import android.net.Uri
import com.valrilor.autolist.api.GetMakesModelsUseCase
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.AppEvent
import com.valrilor.autolist.models.MakeModelMap
import com.valrilor.autolist.utils.location.GeocodeHelper
import com.valrilor.autolist.utils.location.LocationUtils
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class SeoUrlParser(
    private val geocodeHelper: GeocodeHelper,
    private val analytics: Analytics,
    private val locationUtils: LocationUtils,
    makesModelsUseCase: GetMakesModelsUseCase,
    private val coroutineContext: CoroutineContext,
) {
    /**
     * Starts empty and is replaced by the fetch job; it stays empty if that fetch throws
     * ApiException, in which case getMake finds nothing.
     */
    private var mmMap = MakeModelMap()
    /**
     * Matches any character outside letters, digits and underscore, so hyphens, spaces and
     * punctuation are dropped during comparison.
     */
    private val nonAlphaNumericRegex = "[^\\w]".toRegex()
    /**
     * Launched as soon as the parser is built, so the fetch overlaps with other work; callers join
     * it before reading mmMap.
     */
    private val makeModelFetchJob =
        CoroutineScope(coroutineContext).launch {
            try {
                mmMap = makesModelsUseCase.execute(
                    "seo_url_parser",
                    "seo_url_parsing",
                )
            } catch (e: ApiException) {
                Timber.i("Error loading make/models in SeoUrlParser")
            }
        }

    /**
     * Builds the search from whatever matched, so an unknown make gives a search with no make
     * filter rather than a failure.
     */
    private fun buildSearchUri(
        searchMake: String?,
        searchModel: String?,
        address: Address? = null,
        year: String? = null,
    ): Uri {
        // Without an explicit address, the last searched location is reused.
        val searchAddress = address ?: locationUtils.getLastSearchAddress()
        val query = Query(null)

        if (searchMake != null) {
            // A model is only ever added under its make; a null model becomes an empty model list.
            query.addMakeModels(searchMake, listOfNotNull(searchModel))
        }

        if (searchAddress != null) {
            query.setParam(SearchParams.LATITUDE, searchAddress.latitude.toString())
            query.setParam(SearchParams.LONGITUDE, searchAddress.longitude.toString())
            query.setParam(SearchParams.LOCATION, locationUtils.addressLocationName(searchAddress))
            // A radius is set only when a location exists, since it has no meaning without one.
            query.setParam(SearchParams.RADIUS, getRadius())
        }

        // The same year bounds both ends, so "2015" limits results to 2015 models only.
        query.setParam(SearchParams.YEAR_MIN, year)
        query.setParam(SearchParams.YEAR_MAX, year)

        return query.toUri()
    }

    // Checks the makes list for a matching make and returns the matching
    // make or null if no such make.
    private fun getMake(decodedMake: String): String? {
        return mmMap.getMakeNames().firstOrNull {
            normalizeMakeModel(it) == normalizeMakeModel(decodedMake)
        }
    }

    /**
     * Checks the models list for the given make and returns the matching
     * model or null if no such model.
     *
     * @param make must be a  valid make
     * @return matching model or null if no matching model
     */
    private fun getModel(
        make: String?,
        decodedModel: String,
    ): String? {
        // Returns null when the lookup for this make yields nothing, which covers a make that did
        // not match.
        val models = mmMap[make]?.all ?: return null

        return models.firstOrNull {
            normalizeMakeModel(it) == normalizeMakeModel(decodedModel)
        }
    }

    private fun getRadius(): String? {
        // A radius the user last chose wins; otherwise the SearchParams default, with "50" as
        // fallback.
        return locationUtils.getLastRadius() ?: SearchParams.RADIUS.getValueOrDefault("50")
    }

    private fun isYear(str: String): Boolean {
        // True only for four numeric characters starting with "19" or "20": "1999" and "2015"
        // pass, "2150" and "199" fail.
        return str.toIntOrNull() != null && str.length == 4 && (str.startsWith("19") || str.startsWith("20"))
    }

    /**
     * This converts spaces and funky characters that may exist in a make/model into
     * something that makes it an easy comparison.
     *
     * ex: mercedes-benz will match mercedesbenz
     */
    private fun normalizeMakeModel(makeModel: String): String {
        return makeModel.lowercase(Locale.ROOT).replace(nonAlphaNumericRegex, "")
    }

    private fun parseMakeModelCityStateUri(
        make: String,
        model: String,
        cityState: String,
        sourcePage: String,
        uri: Uri,
        onComplete: (Uri?) -> Unit,
    ) {
        // Geocoding runs first, then the coroutine waits for the make/model fetch.
        CoroutineScope(coroutineContext).launch {
            try {
                val address = geocodeHelper.geocodeName(cityState)
                // Waits for the make/model list, as the other patterns do.
                makeModelFetchJob.join()
                val searchMake = getMake(make)
                val searchModel = getModel(searchMake, model)
                val searchUri = buildSearchUri(searchMake, searchModel, address)
                trackParseEvent(sourcePage, uri.toString(), searchUri.toString(), "seo_parse_make_model_location")
                onComplete(searchUri)
            } catch (e: Exception) {
                analytics.trackEvent(
                    AppEvent(
                        sourcePage,
                        "seo_url_parsing",
                        "geocode_failure",
                        mapOf(
                            "input_uri" to uri.toString(),
                            "lookup_value" to cityState,
                            "error_message" to e.cause?.message,
                        ),
                    ),
                )
                onComplete(null)
            }
        }
    }

    private fun parseMakeModelUri(
        make: String,
        model: String,
        sourcePage: String,
        uri: Uri,
        onComplete: (Uri?) -> Unit,
    ) {
        // Blocks the calling thread until the make/model map has loaded, so onComplete runs on
        // that thread before this returns.
        runBlocking { makeModelFetchJob.join() }
        val searchMake = getMake(make)
        val searchModel = getModel(searchMake, model)
        val searchUri = buildSearchUri(searchMake, searchModel)
        trackParseEvent(sourcePage, uri.toString(), searchUri.toString(), "seo_parse_make_model")
        onComplete(searchUri)
    }

    private fun parseMakeModelYearUri(
        make: String,
        model: String,
        year: String,
        sourcePage: String,
        uri: Uri,
        onComplete: (Uri?) -> Unit,
    ) {
        runBlocking { makeModelFetchJob.join() }
        val searchMake = getMake(make)
        val searchModel = getModel(searchMake, model)
        val searchUri = buildSearchUri(searchMake, searchModel, year = year)
        // Logged under the same event type as the two-part path.
        trackParseEvent(sourcePage, uri.toString(), searchUri.toString(), "seo_parse_make_model")
        onComplete(searchUri)
    }

    /**
     * outputUri is null for attempt and unknown-pattern events.
     */
    private fun trackParseEvent(
        page: String,
        inputUri: String,
        outputUri: String?,
        eventType: String,
    ) {
        analytics.trackEvent(
            AppEvent(
                page,
                "seo_url_parsing",
                eventType,
                mapOf(
                    "input_uri" to inputUri,
                    "output_uri" to outputUri,
                ),
            ),
        )
    }

    fun buildUrlFromSeoUri(
        uri: Uri,
        sourcePage: String,
        onComplete: (Uri?) -> Unit,
    ) {
        // "+" becomes a space and hyphens split, so "land+rover-range+rover" gives ["land rover",
        // "range rover"], while "mercedes-benz-c-class" gives four parts and takes the city/state
        // path; a null segment gives an empty list.
        val params = uri.lastPathSegment?.replace("+", " ")?.split("-") ?: emptyList()

        trackParseEvent(sourcePage, uri.toString(), null, "seo_url_parse_attempt")

        when (params.size) {
            2 -> parseMakeModelUri(params[0], params[1], sourcePage, uri, onComplete)
            3 -> {
                // A non-year third part is ignored and the URI is treated as make/model.
                if (isYear(params[2])) {
                    parseMakeModelYearUri(params[0], params[1], params[2], sourcePage, uri, onComplete)
                } else {
                    parseMakeModelUri(params[0], params[1], sourcePage, uri, onComplete)
                }
            }

            // "honda-civic-austin-tx" geocodes "austin, tx".
            4 -> parseMakeModelCityStateUri(params[0], params[1], "${params[2]}, ${params[3]}", sourcePage, uri, onComplete)
            else -> trackParseEvent(sourcePage, uri.toString(), null, "seo_parse_unknown_pattern")
        }
    }
}
