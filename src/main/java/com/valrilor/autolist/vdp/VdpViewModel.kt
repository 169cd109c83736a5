/*
 * Drives a vehicle detail screen: it shows a vehicle, finds its main call-to-action, loads similar
 * listings and AI FAQs, and records lead and click events. initialize() must run first. It posts a
 * preliminary state and then assigns the vin, whose setter starts the full fetch. Success then
 * triggers the similar-listings fetch. The getters and event handlers all read the current vehicle
 * from vehicleLoadStateLiveData through getVehicle() or the VehicleLoaded state. The per-listing
 * flags and listingViewUuid are reset only when initialize() receives a different vin.
 */
package com.valrilor.autolist.vdp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.valrilor.autolist.R
import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.domain.entities.CtaAction
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.services.leadposting.TrackDealerLeadUseCase
import com.valrilor.autolist.services.leadposting.TrackPhoneLeadUseCase
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.vdp.faq.FaqItem
import com.valrilor.autolist.vdp.faq.FetchFaqItemsUseCase
import com.valrilor.autolist.vdp.faq.SendFaqItemFeedbackUseCase
import com.valrilor.autolist.vdp.model.VehicleFeatures
import com.valrilor.autolist.vdp.model.VehicleOverviewHighlight
import com.valrilor.autolist.vdp.similarlistings.FetchSimilarVehiclesUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.sequences.sequence
import unnamed.ErrorReporter
import unnamed.LoggerHolder
import java.net.HttpURLConnection
import java.util.UUID

class VdpViewModel @JvmOverloads constructor(
    private val fetchVehicleUseCase: FetchVehicleUseCase,
    private val fetchSimilarListingsUseCase: FetchSimilarVehiclesUseCase,
    private val trackPhoneLeadUseCase: TrackPhoneLeadUseCase,
    private val trackDealerLeadUseCase: TrackDealerLeadUseCase,
    private val fetchFaqItemsUseCase: FetchFaqItemsUseCase,
    private val sendFaqItemFeedbackUseCase: SendFaqItemFeedbackUseCase,
    private val localStorage: LocalStorage,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : ViewModel() {

    /**
     * Has no initial value, so getVehicle() returns null until initialize() has posted a state and
     * it has been delivered.
     */
    private val mutableVehicleLoadStateLiveData = MutableLiveData<VehicleFetchState>()
    val vehicleLoadStateLiveData: LiveData<VehicleFetchState> = mutableVehicleLoadStateLiveData

    private val mutableCtaActionLiveData = MutableLiveData<CtaAction>(CtaAction.NONE)
    val ctaActionLiveData: LiveData<CtaAction> = mutableCtaActionLiveData

    private val mutableSimilarListingsLiveData =
        MutableLiveData<SimilarListingsFetchState>(SimilarListingsFetchState.Loading)
    val similarListingsLiveData: LiveData<SimilarListingsFetchState> = mutableSimilarListingsLiveData

    private val mutableAiFaqListLiveData = MutableLiveData<AiFaqListState>()
    val aiFaqListLiveData: LiveData<AiFaqListState> = mutableAiFaqListLiveData

    private val mutableListingViewUuidLiveData = MutableLiveData<String>()
    val listingViewUuidLiveData: LiveData<String> = mutableListingViewUuidLiveData

    /**
     * Set by callers and passed through to the tracking calls; only the phone lead receives
     * searchUuid.
     */
    var searchUuid: String? = null
    var resultSetId: String? = null
    var listingViewUuid: String? = null

    /**
     * Holds the running vehicle fetch so that a new vin can cancel it before a stale result
     * overwrites newer state.
     */
    private var fetchJob: Job? = null

    // vehicle is initially received from the SRP list, which lacks some attributes, so once we
    // fetch the full vehicle update its state
    private var vin: String? = null
        set(value) {
            // Assigning a new vin cancels any earlier fetch and starts a new one; assigning null
            // only cancels.
            field = value
            fetchJob?.cancel()
            if (value != null) {
                fetchJob = viewModelScope.launch(dispatcher) {
                    fetchVehicle(value)
                }
            }
        }

    /**
     * Both flags are cleared only by initialize() with a new vin, so each event fires at most once
     * per listing view.
     */
    private var eventSentForCurrentListing = false
    private var phoneLeadSentForCurrentListing = false

    /**
     * The order of this list sets priority: getKeyHighlightsFrom takes highlights from the top
     * until it has the requested count.
     */
    private val highlights: List<VehicleOverviewHighlight> = listOf(
        VehicleOverviewHighlight(R.string.mileage_label, Vehicle::mileage, R.drawable.icon_mileage),
        VehicleOverviewHighlight(R.string.fuel_type_label, Vehicle::fuelType),
        VehicleOverviewHighlight(R.string.driveline_label, Vehicle::driveline),
        VehicleOverviewHighlight(R.string.mpg_label, Vehicle::mpg, R.drawable.icon_mpg),
        VehicleOverviewHighlight(R.string.transmission_label, Vehicle::transmission),
        VehicleOverviewHighlight(
            R.string.engine_type_label,
            Vehicle::engineType,
            R.drawable.icon_engine,
        ),
        VehicleOverviewHighlight(R.string.body_style_label, Vehicle::bodyStyle),
        VehicleOverviewHighlight(R.string.door_count_label, Vehicle::doorCount, R.drawable.icon_doors),
        VehicleOverviewHighlight(R.string.color_exterior_label, Vehicle::exteriorColor),
        VehicleOverviewHighlight(R.string.color_interior_label, Vehicle::interiorColor),
        VehicleOverviewHighlight(R.string.cabin_label, Vehicle::cabin, R.drawable.icon_cabin),
        VehicleOverviewHighlight(R.string.bed_type_label, Vehicle::bed, R.drawable.icon_bed_type),
        VehicleOverviewHighlight(
            R.string.rear_wheel_label,
            Vehicle::rearWheel,
            R.drawable.icon_rear_wheel,
        ),
    )

    var lastViewedPosition: Int? = null

    private suspend fun fetchSimilarListings(vin: String) {
        // Resets to Loading first, so observers do not keep showing the previous vehicle's
        // listings while this one loads.
        mutableSimilarListingsLiveData.value = SimilarListingsFetchState.Loading
        val similarListings = fetchSimilarListingsUseCase.execute(vin, "vdp")
        // A null result and an empty result are both shown as Error, so the screen cannot tell
        // "none found" from a failed call.
        if (similarListings.isNullOrEmpty()) {
            mutableSimilarListingsLiveData.value = SimilarListingsFetchState.Error
        } else {
            mutableSimilarListingsLiveData.value = SimilarListingsFetchState.Loaded(similarListings)
        }
    }

    private suspend fun fetchVehicle(vin: String) {
        try {
            val fetchedVehicle = fetchVehicleUseCase.fetchVehicleByVin("vdp", vin)
            // The VehicleLoaded state replaces the partial search-list vehicle, and the CTA is
            // recomputed from the full data.
            mutableVehicleLoadStateLiveData.value = VehicleFetchState.VehicleLoaded(fetchedVehicle)
            mutableCtaActionLiveData.value = getPrimaryCtaAction(fetchedVehicle)
            // Similar listings are fetched only after a successful vehicle fetch, using the vin
            // returned by the server.
            fetchSimilarListings(vin = fetchedVehicle.vin)
        } catch (e: ApiException) {
            // An HTTP 404 means the listing no longer exists and gets its own state; any other API
            // code becomes a generic FetchError.
            val state = if (e.code == HttpURLConnection.HTTP_NOT_FOUND) {
                VehicleFetchState.VehicleNotFound
            } else {
                VehicleFetchState.FetchError
            }
            mutableVehicleLoadStateLiveData.value = state
        }
    }

    fun getKeyFeatures(count: Int?): List<String> {
        // Only the fully fetched vehicle counts here; while the search-list vehicle is shown, an
        // empty list is passed on.
        val features = (vehicleLoadStateLiveData.value as? VehicleFetchState.VehicleLoaded)
            ?.vehicle?.allFeatures ?: emptyList()
        return VehicleFeatures.getWeightedFeatures(count, features)
    }

    fun getNonMatchingFeatures(): List<String> {
        val features = (vehicleLoadStateLiveData.value as? VehicleFetchState.VehicleLoaded)
            ?.vehicle?.allFeatures ?: emptyList()
        return VehicleFeatures.getNonMatchingFeatures(features)
    }

    private fun getKeyHighlightsFrom(
        vehicle: Vehicle,
        itemCount: Int,
    ): List<VehicleOverviewHighlight.Highlight> {
        // The sequence is lazy, so highlights are checked only until itemCount non-null ones are
        // found. For example, with itemCount 3 and a null result from the fuel-type entry, the
        // result is mileage, driveline and mpg.
        return sequence {
            for (highlight in highlights) {
                highlight.getHighlightForVehicle(vehicle)?.let { yield(it) }
            }
        }.take(itemCount).toList()
    }

    /**
     * Returns an empty list unless the full vehicle has loaded, because the search-list vehicle is
     * ignored here.
     */
    fun getOverViewHighlights(count: Int): List<VehicleOverviewHighlight.Highlight> {
        val vehicle = (vehicleLoadStateLiveData.value as? VehicleFetchState.VehicleLoaded)?.vehicle
        return vehicle?.let {
            getKeyHighlightsFrom(vehicle, count)
        } ?: emptyList()
    }

    fun getPrimaryCtaAction(vehicle: Vehicle): CtaAction {
        // Checks run in priority order, and the first match wins. An already submitted vin gives
        // SUBMITTED even if the vehicle accepts leads. A vehicle that accepts both leads and
        // click-off gives LEAD_SUBMIT. CALL is chosen only when neither applies and a phone number
        // exists.
        return when {
            localStorage.hasVinBeenSubmitted(vehicle.vin) -> CtaAction.SUBMITTED
            vehicle.acceptsLeads -> CtaAction.LEAD_SUBMIT
            vehicle.acceptsClickOff -> CtaAction.CLICK_OFF
            vehicle.phone != null -> CtaAction.CALL
            else -> CtaAction.NONE
        }
    }

    fun getVehicle(): Vehicle? {
        // Accepts either the partial search-list vehicle or the full one. It returns null for
        // Loading, VehicleNotFound and FetchError.
        return when (val vehicleFetchState = vehicleLoadStateLiveData.value) {
            is VehicleFetchState.SearchVehicleLoaded -> {
                vehicleFetchState.searchVehicle
            }
            is VehicleFetchState.VehicleLoaded -> {
                vehicleFetchState.vehicle
            }
            else -> {
                null
            }
        }
    }

    fun initialize(vin: String, searchVehicle: Vehicle?) {
        // Calling again with the same vin does nothing, which keeps the current fetch, the UUID
        // and the sent-event flags.
        if (this.vin == vin) {
            return
        }
        listingViewUuid = UUID.randomUUID().toString()
        // postValue delivers later on the main thread, so listingViewUuidLiveData may lag behind
        // the listingViewUuid field just set.
        mutableListingViewUuidLiveData.postValue(listingViewUuid)
        eventSentForCurrentListing = false
        phoneLeadSentForCurrentListing = false

        if (null != searchVehicle) {
            // use the invalid URL to trigger the fallback image view
            val emptyPhotos =
                listOf(INVALID_IMAGE_URL, INVALID_IMAGE_URL, INVALID_IMAGE_URL)
            // Three invalid URLs stand in for the photos, which the search-list vehicle may lack,
            // so the gallery shows its fallback image until the full vehicle arrives.
            val vehicle = searchVehicle.copy(photoUrls = ArrayList(emptyPhotos))

            mutableVehicleLoadStateLiveData.postValue(VehicleFetchState.SearchVehicleLoaded(vehicle))
            mutableCtaActionLiveData.postValue(getPrimaryCtaAction(vehicle))
        } else {
            mutableVehicleLoadStateLiveData.postValue(VehicleFetchState.Loading)
        }
        // Assigned last because the setter starts the fetch, which should follow the preliminary
        // state posted above.
        this.vin = vin
    }

    fun loadAiFaqs(sourcePage: String, feature: String) {
        // Returns quietly when there is no vehicle or no remote listing id; aiFaqListLiveData then
        // keeps its previous value.
        val vehicle = getVehicle() ?: return
        val vin = vehicle.vin
        val documentId = vehicle.remoteListingId ?: return

        viewModelScope.launch(dispatcher) {
            val aiFaqList = fetchFaqItemsUseCase.execute(sourcePage, feature, vin, documentId)
            // A null or empty answer hides the FAQ section rather than showing an empty list.
            if (aiFaqList.isNullOrEmpty()) {
                mutableAiFaqListLiveData.value = AiFaqListState.AiFaqListNotShown
            } else {
                mutableAiFaqListLiveData.value = AiFaqListState.AiFaqListReceived(aiFaqList)
            }
        }
    }

    fun onMapClicked(sourcePage: String) {
        val vehicle = getVehicle() ?: return
        viewModelScope.launch(dispatcher) {
            // resultSetId and listingViewUuid are read when the coroutine runs, not when the click
            // happened.
            trackDealerLeadUseCase.trackMapClick(vehicle, sourcePage, resultSetId, listingViewUuid)
        }
    }

    // Tracks the phone lead once per listing.
    fun onPhoneLeadSent(sourcePage: String) {
        if (phoneLeadSentForCurrentListing) {
            return
        }
        // The flag is set before the vehicle check. If no vehicle is loaded, the lead is not
        // tracked and is not retried for this listing.
        phoneLeadSentForCurrentListing = true

        val vehicle = getVehicle()
        vehicle?.let {
            viewModelScope.launch(dispatcher) {
                trackPhoneLeadUseCase.execute(
                    vehicle = vehicle,
                    sourcePage = sourcePage,
                    resultSetId = resultSetId,
                    listingViewUuid = listingViewUuid,
                    searchUuid = searchUuid,
                )
            }
        }
    }

    fun onWebsiteClicked(sourcePage: String) {
        val vehicle = getVehicle() ?: return
        viewModelScope.launch(dispatcher) {
            trackDealerLeadUseCase.trackWebsiteClick(vehicle, sourcePage, resultSetId, listingViewUuid)
        }
    }

    fun refreshVehicle() {
        // Status of dealer ad will change depending on lead submission/clickoff
        val vehicle = getVehicle()
        // Recomputes the CTA after the user acts on the listing. For example, once localStorage
        // records the vin as submitted, the button becomes SUBMITTED.
        mutableCtaActionLiveData.value = vehicle?.let { getPrimaryCtaAction(it) }
            ?: CtaAction.NONE
    }

    fun sendFaqFeedback(
        answerUuid: String,
        isPositive: Boolean,
        sourcePage: String,
        feature: String,
        faqIndex: Int,
    ): Job {
        // Returns the Job so the caller can wait for or cancel the request. The vehicle is read
        // inside the coroutine, so it reflects the state when the coroutine runs.
        return viewModelScope.launch(dispatcher) {
            try {
                val vehicle = getVehicle() ?: return@launch
                val vin = vehicle.vin
                val documentId = vehicle.remoteListingId ?: return@launch
                sendFaqItemFeedbackUseCase.execute(
                    sourcePage = sourcePage,
                    feature = feature,
                    faqUuid = answerUuid,
                    isPositive = isPositive,
                    vin = vin,
                    listingId = documentId,
                    faqIndex = faqIndex,
                )
            } catch (exception: ApiException) {
                LoggerHolder.logger.error("FAQ feedback")
                ErrorReporter.report()
            }
        }
    }

    // returns true if the listing view event should be sent, false otherwise.
    fun shouldLogListingView(): Boolean {
        // The first call after initialize() returns true, and every later call returns false until
        // a new vin resets the flag.
        val shouldLog = !eventSentForCurrentListing

        // prevent the event from being sent again
        eventSentForCurrentListing = true

        return shouldLog
    }

    /**
     * Factory for constructing ViewModels with parameters
     */
    class Factory(
        private val fetchVehicleUseCase: FetchVehicleUseCase,
        private val similarListingsUseCase: FetchSimilarVehiclesUseCase,
        private val trackPhoneLeadUseCase: TrackPhoneLeadUseCase,
        private val trackDealerLeadUseCase: TrackDealerLeadUseCase,
        private val fetchFaqItemsUseCase: FetchFaqItemsUseCase,
        private val sendFaqItemFeedbackUseCase: SendFaqItemFeedbackUseCase,
        private val localStorage: LocalStorage,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(
            modelClass: Class<T>,
            extras: CreationExtras,
        ): T {
            return if (modelClass.isAssignableFrom(VdpViewModel::class.java)) {
                modelClass.getConstructor(
                    FetchVehicleUseCase::class.java,
                    FetchSimilarVehiclesUseCase::class.java,
                    TrackPhoneLeadUseCase::class.java,
                    TrackDealerLeadUseCase::class.java,
                    FetchFaqItemsUseCase::class.java,
                    SendFaqItemFeedbackUseCase::class.java,
                    LocalStorage::class.java,
                ).newInstance(
                    fetchVehicleUseCase,
                    similarListingsUseCase,
                    trackPhoneLeadUseCase,
                    trackDealerLeadUseCase,
                    fetchFaqItemsUseCase,
                    sendFaqItemFeedbackUseCase,
                    localStorage,
                )
            } else {
                // Reached for any class that VdpViewModel cannot be assigned to.
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }

    /**
     * AiFaqListNotShown covers both a null and an empty FAQ result.
     */
    sealed class AiFaqListState {
        data object AiFaqListNotShown : AiFaqListState()
        data class AiFaqListReceived(val aiFaqList: List<FaqItem>) : AiFaqListState()
    }

    /**
     * SearchVehicleLoaded is the partial vehicle posted by initialize(). VehicleLoaded is the full
     * server response. Loading is used only when no search-list vehicle was given.
     */
    sealed interface VehicleFetchState {
        data object Loading : VehicleFetchState
        data class VehicleLoaded(val vehicle: Vehicle) : VehicleFetchState
        data object VehicleNotFound : VehicleFetchState
        data object FetchError : VehicleFetchState
        data class SearchVehicleLoaded(val searchVehicle: Vehicle) : VehicleFetchState
    }

    /**
     * Loading is both the initial value and the state set at the start of each fetch.
     */
    sealed interface SimilarListingsFetchState {
        data class Loaded(val vehicles: List<Vehicle>) : SimilarListingsFetchState
        data object Error : SimilarListingsFetchState
        data object Loading : SimilarListingsFetchState
    }

    /**
     * INVALID_IMAGE_URL is also used as the photo list of the partial vehicle in initialize().
     */
    companion object {
        // An "invalid" image url makes the image view show its fallback image when a vehicle
        // has no photos
        const val INVALID_IMAGE_URL = "https://static.vehicles.example/images/invalid"
    }
}
