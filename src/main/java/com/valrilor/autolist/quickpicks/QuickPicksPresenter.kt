/*
 * Runs a swipeable stack of suggested vehicles that is built from the lead the user started from.
 * initialize fetches vehicles for that lead's VIN, drops any VIN already submitted, logs a result
 * impression for each card and fills cardModels. The lazily created CardStackLayoutManager's
 * topPosition indexes cardModels. Its listener logs impressions, turns left and right swipes into
 * skip and favorite events, and locks swiping after the last card. The button actions pick a swipe
 * method and a direction before asking the presentable for the next card, and submitLead posts a
 * copied lead for the top vehicle.
 */
package com.valrilor.autolist.quickpicks

import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import com.valrilor.autolist.clean.domain.common.CreateFavorite
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.clean.domain.entities.VehicleFavoriteData
import com.valrilor.autolist.clean.domain.leads.SecondaryUiSource
import com.valrilor.autolist.models.Lead
import com.valrilor.autolist.models.LeadContactData
import com.valrilor.autolist.quickpicks.repository.FetchQuickPicksUseCase
import com.valrilor.autolist.services.leadposting.LeadPosterFactory
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.utils.badges.BadgeManager
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import com.yuyakaido.android.cardstackview.SwipeableMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.Logger

/**
 * Used as the source when the initiating lead has none, and as the feature of every lead built in
 * updateQuickPicksLead.
 */
val SECONDARY_SOURCE: SecondaryUiSource = SecondaryUiSource.QUICK_PICKS

/**
 * context and presentable are vars so that destroy can drop them. Every presentable call uses ?.,
 * so after destroy those calls are skipped while cardModels and manager stay usable.
 */
class QuickPicksPresenter(
    private var context: Context?,
    private var presentable: QuickPicksPresentable?,
    private val coroutineScope: CoroutineScope,
    private val leadPosterFactory: LeadPosterFactory,
    private val initiatingLead: Lead,
    private val quickPicksEventEmitter: QuickPicksEventEmitter,
    private val createFavorite: CreateFavorite,
    private val badgeManager: BadgeManager,
    private val crashlytics: FirebaseCrashlytics,
    private val storage: LocalStorage,
    private val fetchQuickPicksUseCase: FetchQuickPicksUseCase
) {

    /**
     * Built on first access, reading context at that moment. A first access after destroy would
     * therefore pass null, so anything that reads manager must run before destroy. configure
     * returns the same instance with the stack settings applied.
     */
    val manager: CardStackLayoutManager by lazy {
        CardStackLayoutManager(context, QuickPicksCardStackListener()).configure()
    }

    /**
     * Indices here match the manager's card positions. updateCards replaces the contents in place,
     * so the list object itself never changes.
     */
    val cardModels = mutableListOf<QuickPicksCardModel>()
    /**
     * Throws when no card is on top, for example once topPosition equals the size after the last
     * swipe or before any cards load. dismiss checks this first.
     */
    private val currentVehicle: Vehicle
        get() = cardModels[manager.topPosition].vehicle

    /**
     * The two settings differ only in direction. Setting one before an automatic swipe decides
     * which way the card leaves and so which branch onCardSwiped takes.
     */
    object AnimationSettings {
        val swipeLeft: SwipeAnimationSetting = SwipeAnimationSetting.Builder()
            .setDirection(Direction.Left)
            .setDuration(Duration.Normal.duration)
            .setInterpolator(AccelerateInterpolator())
            .build()

        val swipeRight: SwipeAnimationSetting = SwipeAnimationSetting.Builder()
            .setDirection(Direction.Right)
            .setDuration(Duration.Normal.duration)
            .setInterpolator(AccelerateInterpolator())
            .build()
    }

    /**
     * Any throwable from the fetch is logged, recorded, and turned into an empty list. updateCards
     * then treats that list like a result with no cards and locks the stack.
     */
    private suspend fun getQuickPicksVehiclesForVin(vin: String): List<QuickPicksVehicle> {
        val sourceString = parseSourcePage(initiatingLead.sourcePage)

        return try {
            fetchQuickPicksUseCase.execute(vin, sourceString)
        } catch (ex: Throwable) {
            Logger.log()
            crashlytics.recordException(ex)
            emptyList()
        }
    }

    /**
     * None blocks manual and automatic swipes alike. onCardCanceled and onCardAppeared are the
     * only places that switch AutomaticAndManual back on.
     */
    private fun onLastCard() {
        manager.setSwipeableMethod(SwipeableMethod.None)
    }

    inner class QuickPicksCardStackListener : CardStackListener {

        /**
         * Runs when a drag ends without a swipe. If a button had restricted swiping to Automatic,
         * or onLastCard had set None, this re-enables the top card's controls and manual dragging.
         */
        override fun onCardCanceled() {
            if (manager.cardStackSetting.swipeableMethod !=
                SwipeableMethod.AutomaticAndManual
            ) {
                (manager.topView as? QuickPicksCardView)?.setControlsEnabled(true)
                manager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
            }
        }

        override fun onCardAppeared(view: View?, position: Int) {
            when {
                // Positions past the end of cardModels are ignored. The logged position is
                // 1-based, so the card at index 0 reports 1.
                position <= cardModels.lastIndex -> {
                    val vehicle = cardModels[position].vehicle
                    quickPicksEventEmitter.logQuickPicksCardImpression(
                        source = parseSourcePage(initiatingLead.sourcePage),
                        data = VehicleFavoriteData(vehicle),
                        price = vehicle.price,
                        badgeEventData = badgeManager.eventData(vehicle),
                        position = position + 1,
                        action = EVENT_NAME_CARD_VISIBLE
                    )
                    // Waits the same Duration.Normal used by AnimationSettings, then restores
                    // manual swiping on the main dispatcher. The inner launch is a child of this
                    // coroutine, so cancelling coroutineScope stops both.
                    coroutineScope.launch {
                        delay(Duration.Normal.duration.toLong())
                        launch(Dispatchers.Main) {
                            manager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
                        }
                    }
                }
            }
        }

        override fun onCardDisappeared(view: View?, position: Int) = Unit

        override fun onCardSwiped(direction: Direction?) {

            // By the time this runs, topPosition has already moved past the swiped card. Swiping
            // the first card leaves topPosition at 1, so the swiped card is index 0.
            val position = manager.topPosition - 1
            val vehicle = cardModels[position].vehicle
            val source = parseSourcePage(initiatingLead.sourcePage)
            // Left logs a skip and Right creates a favorite; any other direction only falls
            // through to the last-card check.
            when (direction) {
                Direction.Left -> onCardSkipped(
                    trackingParams = vehicle.trackingParams,
                    price = vehicle.price,
                    source = source
                )
                Direction.Right -> onCardFavorited(
                    vehicleFavoriteData = VehicleFavoriteData(vehicle),
                    price = vehicle.price,
                    source = source
                )
                else -> Unit
            }

            // In a stack of 4, swiping index 3 locks the stack, so nothing can be dragged past the
            // end.
            if (position == cardModels.lastIndex) {
                onLastCard()
            }
        }

        override fun onCardRewound() = Unit
        override fun onCardDragging(direction: Direction?, ratio: Float) = Unit
    }

    /**
     * Cards stack from the bottom, vertical swiping is turned off, and a dragged card tilts by at
     * most 40 degrees.
     */
    private fun CardStackLayoutManager.configure(): CardStackLayoutManager =
        apply {
            val manager = this

            manager.setStackFrom(StackFrom.Bottom)
            manager.setCanScrollVertical(false)
            manager.setMaxDegree(40F)
        }

    private fun onCardFavorited(vehicleFavoriteData: VehicleFavoriteData, price: Int?, source: String) {
        // The favorite is always created; a previous submission changes only the logged action.
        createFavorite.execute(vehicleFavoriteData, source)
        // Log a lead submit instead of a favorite when a lead was already submitted for this vehicle
        val action = if (storage.hasVinBeenSubmitted(vehicleFavoriteData.vin)) EVENT_NAME_SUBMIT else EVENT_NAME_FAVORITE
        quickPicksEventEmitter.logQuickPicksEngagement(
            source = source,
            action = action,
            price = price,
            trackingParams = vehicleFavoriteData.trackingParams
        )
    }

    /**
     * Only logs an event; skipping changes no stored state.
     */
    private fun onCardSkipped(
        trackingParams: Map<String, Any?>,
        price: Int?,
        source: String
    ) {
        quickPicksEventEmitter.logQuickPicksEngagement(
            source = source,
            action = EVENT_NAME_SKIP,
            price = price,
            trackingParams = trackingParams
        )
    }

    /**
     * Every match of the regex is removed, and then only the text before the first remaining
     * underscore is kept. For example, "vdp_gallery_open_lead_form" becomes "vdp_gallery" and then
     * "vdp". A value with no underscore is returned whole.
     */
    private fun parseSourcePage(leadSource: String?): String {
        // A missing source falls back to the secondary source value. For example,
        // "srp_open_lead_form" becomes "srp" before substringBefore is applied.
        if (leadSource == null) return SECONDARY_SOURCE.value

        val leadFormRegex = Regex("(_open)?_lead_form")

        // Strip `_lead_form` or `_open_lead_form` from the lead source.
        return leadSource.replace(leadFormRegex, "").substringBefore("_")
    }

    /**
     * When startingIndex is past lastIndex, the range is empty and nothing is removed. With 6
     * cards, startingIndex 4 and both 4 and 5 matching, 5 is removed and reported first, then 4,
     * and each index is valid at the moment it is reported.
     */
    private fun removeUnswipedCardsMatchingUUID(startingIndex: Int, dealerGroupUUID: String) {
        // Traverse backwards to preserve the int indices
        for (i in cardModels.lastIndex downTo startingIndex) {

            if (cardModels[i].vehicle.dealerGroupUUID == dealerGroupUUID) {
                cardModels.removeAt(i)
                presentable?.onCardRemoved(i)
            }

            if (i == startingIndex) break
        }
    }

    /**
     * The parameter shadows the property, so this. selects the stored list. The presentable is
     * notified before the empty check, so an empty result is still shown before the stack locks.
     */
    private fun updateCards(
        cardModels: List<QuickPicksCardModel>
    ) {

        this.cardModels.clear()
        this.cardModels.addAll(cardModels)

        presentable?.onCardsUpdated()

        if (this.cardModels.isEmpty()) {
            onLastCard()
        }
    }

    /**
     * Logs the top card, so it needs a card on top, just as currentVehicle does.
     */
    fun onImageTap() {
        val vehicle = currentVehicle
        quickPicksEventEmitter.logQuickPicksEngagement(
            source = parseSourcePage(initiatingLead.sourcePage),
            action = EVENT_NAME_IMAGE_TAP,
            price = vehicle.price,
            trackingParams = vehicle.trackingParams
        )
    }

    private fun updateQuickPicksLead(initiatingLead: Lead, quickPicksVehicle: Vehicle): Lead {

        val vin = quickPicksVehicle.vin

        // The lead is copied for the picked vehicle. The vehicle's own tracking and provider
        // fields replace the initiating ones.
        val newContactData = initiatingLead.contactData.copy()

        // The source page goes through parseSourcePage, so the posted lead carries the short form,
        // such as "srp", and not the raw value.
        val sourcePage = parseSourcePage(initiatingLead.sourcePage)

        return initiatingLead.copy(
            vin = vin,
            contactData = newContactData,
            sourcePage = sourcePage,
            feature = SECONDARY_SOURCE.value,
            isRegional = quickPicksVehicle.isRegional ?: false,
            trackingParams = quickPicksVehicle.trackingParams,
            partnerType = quickPicksVehicle.partnerType,
            providerId = quickPicksVehicle.providerId,
            providerGroupId = quickPicksVehicle.providerGroupId,
            badges = badgeManager.eventData(quickPicksVehicle)
        )
    }

    /**
     * Only these two references are cleared. A fetch still running in coroutineScope can still
     * finish and call updateCards.
     */
    fun destroy() {
        context = null
        presentable = null
    }

    fun initialize() {
        // The page view is logged even when the lead has no VIN. In that case the coroutine
        // returns before updateCards, so the stack is neither filled nor locked.
        coroutineScope.launch {
            quickPicksEventEmitter.logQuickPicksPageView(
                source = parseSourcePage(initiatingLead.sourcePage)
            )
            val initiatingLeadVin = initiatingLead.vin ?: return@launch
            val submittedVins = storage.submittedVins

            // Submitted VINs are read once, before the fetch. Positions are counted after
            // filtering, so a vehicle that was third in the fetch but follows one filtered vehicle
            // logs position 2.
            val quickPicksVehicles = getQuickPicksVehiclesForVin(initiatingLeadVin)
                .filter { !submittedVins.contains(it.vehicle.vin) }
                .mapIndexed { index, quickPicksVehicle ->
                    quickPicksEventEmitter.logQuickPicksCardImpression(
                        source = parseSourcePage(initiatingLead.sourcePage),
                        data = VehicleFavoriteData(quickPicksVehicle.vehicle),
                        price = quickPicksVehicle.vehicle.price,
                        badgeEventData = badgeManager.eventData(quickPicksVehicle.vehicle),
                        position = index + 1,
                        action = EVENT_NAME_RESULT
                    )
                    QuickPicksCardModel(
                        quickPicksVehicle = quickPicksVehicle
                    )
                }

            updateCards(quickPicksVehicles)
        }
    }

    fun dismiss() {
        // Once the last card is swiped, topPosition equals the size, so the close event is sent
        // with no price.
        val price = when {
            manager.topPosition < cardModels.size -> currentVehicle.price
            else -> null
        }
        quickPicksEventEmitter.logQuickPicksEngagement(
            source = parseSourcePage(initiatingLead.sourcePage),
            action = EVENT_NAME_CLOSE,
            price = price,
            trackingParams = null
        )
    }

    /**
     * Uses the card on top at call time. After the lead is posted, cards of the same dealer group
     * are removed, but only from three positions below the top: with the top at 2, removal starts
     * at 5 and cards 3 and 4 stay. A null dealerGroupUUID skips the removal. Automatic then blocks
     * manual drags.
     */
    fun submitLead() {
        val leadPosition = manager.topPosition
        val vehicle = cardModels[leadPosition].vehicle
        val updatedInitiatingLead = updateQuickPicksLead(initiatingLead, vehicle)
        val leadPoster = leadPosterFactory.makeLeadPoster(updatedInitiatingLead)
        leadPoster.postInBackgroundThread()

        cardModels[leadPosition].vehicle.dealerGroupUUID?.let {
            removeUnswipedCardsMatchingUUID(startingIndex = leadPosition + 3, dealerGroupUUID = it)
        }

        manager.setSwipeableMethod(SwipeableMethod.Automatic)
    }

    /**
     * Unlike onFavorite, this leaves the swipeable method as submitLead set it. Leaving right
     * makes onCardSwiped take the favorite branch.
     */
    fun onLeadSubmitted() {
        manager.setSwipeAnimationSetting(AnimationSettings.swipeRight)
        presentable?.showNextCard()
    }

    /**
     * If the presentable swipes the top card with this setting, onCardSwiped sees Right and
     * creates the favorite. Manual dragging stays off until the next card appears or a drag is
     * canceled.
     */
    fun onFavorite() {
        manager.setSwipeableMethod(SwipeableMethod.Automatic)
        manager.setSwipeAnimationSetting(AnimationSettings.swipeRight)
        presentable?.showNextCard()
    }

    /**
     * Same flow as onFavorite, but a left exit makes onCardSwiped log a skip.
     */
    fun onSkip() {
        manager.setSwipeableMethod(SwipeableMethod.Automatic)
        manager.setSwipeAnimationSetting(AnimationSettings.swipeLeft)
        presentable?.showNextCard()
    }

    /**
     * Holds the dependencies shared by every presenter. buildWith adds the per-screen ones, and
     * originatingLead becomes initiatingLead.
     */
    class Factory(
        private val leadPosterFactory: LeadPosterFactory,
        private val quickPicksEventEmitter: QuickPicksEventEmitter,
        private val createFavorite: CreateFavorite,
        private val badgeManager: BadgeManager,
        private val crashlytics: FirebaseCrashlytics,
        private val storage: LocalStorage,
        private val fetchQuickPicksUseCase: FetchQuickPicksUseCase
    ) {
        fun buildWith(
            context: Context,
            presentable: QuickPicksPresentable,
            originatingLead: Lead,
            coroutineScope: CoroutineScope
        ): QuickPicksPresenter = QuickPicksPresenter(
            context = context,
            presentable = presentable,
            coroutineScope = coroutineScope,
            leadPosterFactory = leadPosterFactory,
            initiatingLead = originatingLead,
            quickPicksEventEmitter = quickPicksEventEmitter,
            createFavorite = createFavorite,
            badgeManager = badgeManager,
            crashlytics = crashlytics,
            storage = storage,
            fetchQuickPicksUseCase = fetchQuickPicksUseCase
        )
    }

    /**
     * These are the action names sent through quickPicksEventEmitter. EVENT_NAME_SUBMIT is also
     * used for a favorite on a VIN that was already submitted.
     */
    companion object {
        private const val EVENT_NAME_CLOSE = "close_tap"
        private const val EVENT_NAME_IMAGE_TAP = "vehicle_tap"
        private const val EVENT_NAME_FAVORITE = "favorite_tap"
        private const val EVENT_NAME_SKIP = "skip_tap"
        private const val EVENT_NAME_RESULT = "quick_picks_result"
        private const val EVENT_NAME_CARD_VISIBLE = "quick_picks_view"
        private const val EVENT_NAME_SUBMIT = "lead_form_submit_tap"
    }

}
