/*
 * Drives a swipeable card stack of vehicles. The positions in the lazily built
 * CardStackLayoutManager map directly onto the cardModels list. The inner listener looks up cards
 * by position: an appearing card logs an impression, a left swipe logs a skip, a right swipe
 * creates a favorite, and swiping the final card calls onLastCard on the presentable. updateCards
 * refills the list and calls onLastCard at once when it is empty. dismiss logs how far through the
 * stack the user got. Factory keeps the shared use cases and emitters, and buildWith adds the
 * per-screen context, presentable, request and scope.
 */
package com.valrilor.autolist.clean.adapter.presentation

import android.content.Context
import android.view.View

import com.valrilor.autolist.clean.adapter.presentation.models.QuickPicksCardModel
import com.valrilor.autolist.clean.adapter.presentation.models.QuickPicksDisplayRequest
import com.valrilor.autolist.clean.adapter.repositories.ManagedFavoritesRepository
import com.valrilor.autolist.clean.domain.common.CreateFavorite
import com.valrilor.autolist.clean.domain.common.FavoritesRepository
import com.valrilor.autolist.clean.domain.entities.UsedLead
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.clean.domain.entities.VehicleFavoriteData
import com.valrilor.autolist.clean.domain.events.ImpressionEventEmitter
import com.valrilor.autolist.clean.domain.events.QuickPicksEventEmitter
import com.valrilor.autolist.clean.domain.leads.QuickPicksSubmitLead
import com.valrilor.autolist.clean.domain.leads.SecondaryUiSource
import com.valrilor.autolist.clean.domain.quick_picks.FetchQuickPicks
import com.valrilor.autolist.core.analytics.EventsLogger
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.StackFrom

import kotlinx.coroutines.CoroutineScope
/**
 * The value of this source is passed with every favorite created from a right swipe.
 */
val SECONDARY_SOURCE: SecondaryUiSource = SecondaryUiSource.QUICK_PICKS

class QuickPicksPresenter(
    var context: Context?,
    var presentable: QuickPicksPresentable?,
    val coroutineScope: CoroutineScope,
    val fetchQuickPicks: FetchQuickPicks,
    val quickPicksSubmitLead: QuickPicksSubmitLead,
    request: QuickPicksDisplayRequest,
    val quickPicksEventEmitter: QuickPicksEventEmitter,
    val impressionEventEmitter: ImpressionEventEmitter,
    val createFavorite: CreateFavorite
) {
    /**
     * The manager is built on first access, using whatever context holds at that moment. The
     * listener is an inner class, so its callbacks read this presenter's manager and cardModels.
     */
    val manager: CardStackLayoutManager by lazy {
        CardStackLayoutManager(context, QuickPicksCardStackListener()).apply {
            setStackFrom(StackFrom.Bottom)
        }
    }
    /**
     * Card i sits at stack position i, and the listener and dismiss both index this list by
     * manager position.
     */
    val cardModels = mutableListOf<QuickPicksCardModel>()
    val initiatingLead: UsedLead = request.lead

    /**
     * The list is replaced in place, so the same list object stays referenced. An empty result
     * calls onLastCard directly, because no swipe would ever reach the last-card check in
     * onCardSwiped.
     */
    internal fun updateCards(value: List<QuickPicksCardModel>) {
        cardModels.clear()
        cardModels.addAll(value)
        presentable?.onCardsUpdated()

        if (cardModels.isEmpty()) presentable?.onLastCard()
    }

    fun dismiss() {
        // With 3 cards, topPosition 3 is past lastIndex 2, so end_of_results is true; topPosition
        // 1 gives false.
        val index = manager.topPosition
        val endOfResults = manager.topPosition > cardModels.lastIndex
        // The cast throws ClassCastException if the emitter's logger is not an EventsLogger.
        val eventLogger = quickPicksEventEmitter.eventLogger
        (eventLogger as EventsLogger).log(
            "quick_picks_dismiss",
            mapOf("quick_picks_index" to index, "end_of_results" to endOfResults)
        )
    }

    inner class QuickPicksCardStackListener : CardStackListener {
        override fun onCardAppeared(view: View?, position: Int) {
            // Positions past the list are skipped, so with 3 cards position 3 logs nothing instead
            // of throwing.
            if (position <= cardModels.lastIndex) {
                val vehicle: Vehicle = cardModels[position].vehicle
                impressionEventEmitter.logImpression(vehicle, position, "quick_picks_view")
            }
        }

        override fun onCardSwiped(direction: Direction?) {
            // The swiped card is taken to be the one just below the current top, so a topPosition
            // of 2 reads card 1.
            val index = manager.topPosition - 1
            // Requires manager.topPosition - 1 to be a valid index into cardModels.
            val vehicle: Vehicle = cardModels[index].vehicle
            // A null direction, or any direction other than Left or Right, only reaches the
            // last-card check.
            when (direction) {
                Direction.Left -> {
                    val eventLogger = quickPicksEventEmitter.eventLogger
                    (eventLogger as EventsLogger).log(
                        "quick_picks_skip",
                        mapOf("tracking_params" to vehicle.trackingParams)
                    )
                }
                // A right swipe favorites the vehicle, tagged with QUICK_PICKS.
                Direction.Right -> {
                    val data = VehicleFavoriteData(vehicle.vin, vehicle.trackingParams)
                    createFavorite.execute(data, SECONDARY_SOURCE.value)
                }
                else -> {
                    // no-op
                }
            }
            // This runs after the skip or favorite is handled, so the final card's action happens
            // before onLastCard. With 3 cards, swiping index 2 fires it.
            if (index == cardModels.lastIndex) presentable?.onLastCard()
        }

        /**
         * CardStackListener requires these callbacks, and they do nothing here.
         */
        override fun onCardCanceled() {}

        override fun onCardDisappeared(view: View?, position: Int) {}

        override fun onCardDragging(direction: Direction?, ratio: Float) {}

        override fun onCardRewound() {}
    }

    /**
     * Holds the dependencies that every presenter shares; buildWith adds the per-screen values.
     */
    class Factory(
        val fetchQuickPicks: FetchQuickPicks,
        val quickPicksSubmitLead: QuickPicksSubmitLead,
        val quickPicksEventEmitter: QuickPicksEventEmitter,
        val impressionEventEmitter: ImpressionEventEmitter,
        val createFavorite: CreateFavorite
    ) {
        fun buildWith(
            context: Context,
            presentable: QuickPicksPresentable,
            request: QuickPicksDisplayRequest,
            coroutineScope: CoroutineScope
        ): QuickPicksPresenter {
            return QuickPicksPresenter(
                context = context,
                presentable = presentable,
                fetchQuickPicks = fetchQuickPicks,
                request = request,
                quickPicksEventEmitter = quickPicksEventEmitter,
                quickPicksSubmitLead = quickPicksSubmitLead,
                coroutineScope = coroutineScope,
                impressionEventEmitter = impressionEventEmitter,
                createFavorite = createFavorite
            )
        }
    }
}
