package com.valrilor.autolist.clean.adapter.presentation

import com.valrilor.autolist.clean.adapter.presentation.models.QuickPicksCardModel
import com.valrilor.autolist.clean.domain.entities.UserVehicle
import com.valrilor.autolist.utils.EventsLogger

import p.a.a.a.f

import timber.log.Timber

internal suspend fun QuickPicksPresenter.initialize() {
    val eventLogger = quickPicksEventEmitter.eventLogger
    (eventLogger as EventsLogger).log("quick_picks_modal_view", emptyMap())
    try {
        val result: List<UserVehicle> = fetchQuickPicks.execute(initiatingLead.vin)
        // Each result's impression index matches its card position.
        result.forEachIndexed { index, userVehicle ->
            impressionEventEmitter.logImpression(userVehicle.vehicle, index, "quick_picks_result")
        }
        updateCards(result.map { QuickPicksCardModel(it) })
    } catch (ex: Throwable) {
        Timber.d("Quick Picks call failed: $ex: ${ex.message}")
        // Any failure clears the cards, which also triggers onLastCard.
        updateCards(emptyList())
        // The second report is sent only when f.l is non-null and its flag is set.
        if (f.l != null && f.l.i.get()) {
            m.e.a.a.a(ex)
        }
    }
}
