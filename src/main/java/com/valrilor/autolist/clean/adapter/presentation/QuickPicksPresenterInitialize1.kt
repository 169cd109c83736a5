/*
 * Loads quick picks for the initiating lead's VIN and fills the presenter's cards. It logs a
 * modal-view event first, then one impression per result in list order. Any Throwable from the
 * fetch or the impression logging is caught, and the cards are set to empty, which makes
 * updateCards call onLastCard.
 */
package com.valrilor.autolist.clean.adapter.presentation

import com.valrilor.autolist.clean.adapter.presentation.models.QuickPicksCardModel
import com.valrilor.autolist.clean.domain.entities.UserVehicle
import com.valrilor.autolist.core.analytics.EventsLogger

import com.crashlytics.android.Crashlytics

import timber.log.Timber

internal suspend fun QuickPicksPresenter.initialize() {
    val eventLogger = quickPicksEventEmitter.eventLogger
    (eventLogger as EventsLogger).log("quick_picks_modal_view", emptyMap<String, Any>())
    try {
        val result: List<UserVehicle> = fetchQuickPicks.execute(initiatingLead.vin)
        result.forEachIndexed { index, userVehicle ->
            impressionEventEmitter.logImpression(userVehicle.vehicle, index, "quick_picks_result")
        }
        updateCards(result.map { QuickPicksCardModel(it) })
    } catch (ex: Throwable) {
        Timber.d("Quick Picks call failed: $ex: ${ex.message}")
        // The cards are emptied before the exception is reported, so the screen reaches its
        // last-card state even when the fetch fails.
        updateCards(emptyList())
        Crashlytics.logException(ex)
    }
}
