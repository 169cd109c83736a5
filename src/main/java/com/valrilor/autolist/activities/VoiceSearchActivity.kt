/*
 * Turns a spoken search phrase into a search query, then opens results or the home screen. Each
 * resume reads the "query" extra, copies location params from the last stored search, and requests
 * makes and models. Both success and failure lead to startNewTaskThenFinish. That method matches
 * the phrase against option labels, make and model names, and a dollar amount. It then logs the
 * outcome, launches the next screen in a new task and finishes.
 */
package com.valrilor.autolist.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.api.Client
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.core.analytics.EventsLogger
import com.valrilor.autolist.homescreen.HomeActivity
import com.valrilor.autolist.searchresults.SrpActivity
import com.valrilor.autolist.models.MakeModelMap
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.params.MultiOptionsParam
import com.valrilor.autolist.utils.params.SingleOptionsParam
import javax.inject.Inject

class VoiceSearchActivity : Activity() {
    @Inject lateinit var client: Client
    @Inject lateinit var storage: LocalStorage

    /**
     * Stays null if the makes-and-models request fails; make and model detection is then skipped.
     */
    private var makeModelMap: MakeModelMap? = null
    private val query = Query()
    private var voiceQuery = ""

    /**
     * Matches a dollar sign followed by digits or commas, such as "$25,000" in "under $25,000".
     */
    private val priceRegex = Regex("\\$(\\d|,)+\\b")
    /**
     * Case-insensitive words that turn the price into a minimum instead of a maximum. The list
     * includes Spanish forms.
     */
    private val minPriceRegex = Regex("(?i)\\b(over|more|mas|más)\\b")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoList.getApp().component.inject(this)
        client.fetchMakesAndModels()
    }

    override fun onResume() {
        super.onResume()

        // If the intent has no "query" extra, the earlier value is kept, which starts out empty.
        voiceQuery = intent.getStringExtra("query") ?: voiceQuery

        // Carry over the location of the last search
        val lastSearch = Query(storage.lastSearchWithLocation)
        SearchParams.LOCATION_PARAMS.forEach {
            query.setParam(it, lastSearch.getParamValue(it))
        }

        client.makesAndModels(object : Client.Handler<MakeModelMap> {
            override fun onFailure(error: Client.ApiError) = startNewTaskThenFinish()

            override fun onSuccess(result: MakeModelMap?) {
                makeModelMap = result
                startNewTaskThenFinish()
            }
        })
    }

    private fun startNewTaskThenFinish() {
        // The callback can arrive after the activity is gone; in that case nothing is launched.
        if (isDestroyed) return

        addParamsToQuery()
        // An empty query opens the home screen; otherwise the query is passed as the results
        // intent's data URI.
        val intent = if (query.isEmpty) {
            Intent(this, HomeActivity::class.java)
        } else {
            Intent(this, SrpActivity::class.java).apply {
                data = query.toUri()
            }
        }

        EventsLogger.logVoiceSearch(voiceQuery, query.toJson())

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    private fun addParamsToQuery() {
        // A blank phrase skips all detection, leaving only the copied location params.
        if (voiceQuery.isNotBlank()) {
            detectMultiParamsFromSpeech(SearchParams.EXTERIOR_COLOR)
            detectMultiParamsFromSpeech(SearchParams.TRANSMISSION)
            detectMultiParamsFromSpeech(SearchParams.DRIVELINE)
            detectMultiParamsFromSpeech(SearchParams.FUEL_TYPE)
            detectMultiParamsFromSpeech(SearchParams.CONDITION)
            detectMultiParamsFromSpeech(SearchParams.FEATURES)
            detectMultiParamsFromSpeech(SearchParams.BODY_STYLE)

            detectSingleParamFromSpeech(SearchParams.CATEGORY)

            detectMakeModelFromSpeech()
            detectPriceFromSpeech()
        }
    }

    private fun detectMakeModelFromSpeech() {
        makeModelMap?.apply {
            // Each make found as a whole word counts, with an optional plural "s", so "Hondas"
            // matches "Honda". A later matching make overwrites MAKE. Models are checked only
            // under a matched make, and the last matching model wins.
            for (make in getMakeNames()) {
                val makeRegex = Regex("(?i)\\b${make}s?\\b")
                val makeFound = makeRegex.containsMatchIn(voiceQuery)
                if (makeFound) {
                    query.setParam(SearchParams.MAKE, make)

                    get(make)?.all?.forEach {
                        val modelRegex = Regex("(?i)\\b${it}s?\\b")
                        val modelFound = modelRegex.containsMatchIn(voiceQuery)
                        if (modelFound) {
                            query.setParam(SearchParams.MODEL, it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Every matching label is added, so "red or blue" adds both values.
     */
    private fun detectMultiParamsFromSpeech(param: MultiOptionsParam) {
        for (label in param.labels) {
            val regex = Regex("(?i)\\b${label}s?\\b")
            val found = regex.containsMatchIn(voiceQuery)

            if (found) {
                query.addMultiParamValue(param, param.getValueFromLabel(label))
            }
        }
    }

    /**
     * Each match overwrites the last one, so the label that comes last in the label order wins,
     * not the one spoken last.
     */
    private fun detectSingleParamFromSpeech(param: SingleOptionsParam) {
        for (optionLabel in param.labels) {
            val regex = Regex("(?i)\\b${optionLabel}s?\\b")
            val found = regex.containsMatchIn(voiceQuery)

            if (found) {
                query.setParam(param, param.getValueFromLabel(optionLabel))
            }
        }
    }

    private fun detectPriceFromSpeech() {
        // Only the first dollar amount is used: "$20,000" becomes "20000". With no amount, no
        // price is set.
        val priceResult = priceRegex.find(voiceQuery)
        val price = priceResult?.value
            ?.replace(",", "")
            ?.replace("$", "")
            ?: return

        // "over $20,000" sets PRICE_MIN to 20000, and "under $20,000" sets PRICE_MAX. A minimum
        // word anywhere in the phrase counts, not only one next to the price.
        if (minPriceRegex.containsMatchIn(voiceQuery)) {
            query.setParam(SearchParams.PRICE_MIN, price)
        } else {
            query.setParam(SearchParams.PRICE_MAX, price)
        }
    }
}
