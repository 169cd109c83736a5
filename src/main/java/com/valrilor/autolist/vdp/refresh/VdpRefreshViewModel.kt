/*
 * Backs a vehicle detail screen. It loads one vehicle by VIN, derives the call-to-action for it
 * and then loads similar listings, publishing each result through LiveData. Calling initialize
 * with a new VIN resets the per-listing view id and logging flag, shows a partial search vehicle
 * or Loading, and assigns the vin property, whose setter cancels any running fetch before starting
 * the next one. The feature, highlight, tracking and FAQ methods all read the vehicle back from
 * the current load state, so they return empty results or do nothing until a vehicle has been
 * published.
 */
package com.valrilor.autolist.vdp.refresh

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras

import com.valrilor.autolist.R
import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.domain.entities.CtaAction
import com.valrilor.autolist.clean.domain.entities.CtaAction.CALL
import com.valrilor.autolist.clean.domain.entities.CtaAction.CLICK_OFF
import com.valrilor.autolist.clean.domain.entities.CtaAction.LEAD_SUBMIT
import com.valrilor.autolist.clean.domain.entities.CtaAction.NONE
import com.valrilor.autolist.clean.domain.entities.CtaAction.SUBMITTED
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.services.leadposting.TrackDealerLeadUseCase
import com.valrilor.autolist.services.leadposting.TrackPhoneLeadUseCase
import com.valrilor.autolist.utils.LocalStorage
import com.valrilor.autolist.vdp.FetchVehicleUseCase
import com.valrilor.autolist.vdp.faq.FaqItem
import com.valrilor.autolist.vdp.faq.FetchFaqItemsUseCase
import com.valrilor.autolist.vdp.faq.SendFaqItemFeedbackUseCase
import com.valrilor.autolist.vdp.refresh.VdpRefreshViewModel.VehicleFetchState.FetchError
import com.valrilor.autolist.vdp.refresh.VdpRefreshViewModel.VehicleFetchState.Loading
import com.valrilor.autolist.vdp.refresh.VdpRefreshViewModel.VehicleFetchState.SearchVehicleLoaded
import com.valrilor.autolist.vdp.refresh.VdpRefreshViewModel.VehicleFetchState.VehicleLoaded
import com.valrilor.autolist.vdp.refresh.VdpRefreshViewModel.VehicleFetchState.VehicleNotFound
import com.valrilor.autolist.vdp.refresh.model.VehicleFeatures
import com.valrilor.autolist.vdp.refresh.model.VehicleOverviewHighlight
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.UUID

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

class VdpRefreshViewModel @JvmOverloads constructor(
    private val fetchVehicleUseCase: FetchVehicleUseCase,
    private val fetchSimilarListingsUseCase: FetchSimilarVehiclesUseCase,
    private val trackPhoneLeadUseCase: TrackPhoneLeadUseCase,
    private val trackDealerLeadUseCase: TrackDealerLeadUseCase,
    private val fetchFaqItemsUseCase: FetchFaqItemsUseCase,
    private val sendFaqItemFeedbackUseCase: SendFaqItemFeedbackUseCase,
    private val localStorage: LocalStorage,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {
    /**
     * Starts as Loading. Error is posted both when the lookup returns null and when it returns an
     * empty list, so the view cannot tell a failure from no matches.
     */
    sealed interface SimilarListingsFetchState {
        data object Loading : SimilarListingsFetchState
        data class Loaded(val vehicles: List<Vehicle>) : SimilarListingsFetchState
        data object Error : SimilarListingsFetchState
    }

    /**
     * Loading, SearchVehicleLoaded and VehicleLoaded follow each other for one VIN. FetchError and
     * VehicleNotFound are posted only from the ApiException branch of fetchVehicle.
     */
    sealed interface VehicleFetchState {
        data object Loading : VehicleFetchState
        data object FetchError : VehicleFetchState
        data object VehicleNotFound : VehicleFetchState
        data class VehicleLoaded(val vehicle: Vehicle) : VehicleFetchState
        data class SearchVehicleLoaded(val searchVehicle: Vehicle) : VehicleFetchState
    }

    /**
     * The LiveData holding this has no initial value, so observers see nothing until loadAiFaqs
     * posts a result.
     */
    sealed class AiFaqListState {
        data object AiFaqListNotShown : AiFaqListState()
        data class AiFaqListReceived(val aiFaqList: List<FaqItem>) : AiFaqListState()
    }
    /**
     * Holds the URL used to fill the partial vehicle's photo list in initialize.
     */
    companion object {
        const val INVALID_IMAGE_URL = "https://static.listings.example/images/invalid"
    }

    /**
     * Builds the view model from the use cases it is handed, so the framework can recreate it with
     * the same dependencies.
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
        /**
         * Rejects any class that VdpRefreshViewModel cannot be assigned to. It then calls the
         * seven-argument constructor reflectively, which leaves the dispatcher at Dispatchers.IO.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            if (!modelClass.isAssignableFrom(VdpRefreshViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
            return modelClass.getConstructor(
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
        }
    }

    /**
     * Set with setValue in initialize, which must run on the main thread. Updated with postValue
     * from the fetch coroutine, so a read of value right after a post can still return the older
     * state.
     */
    private val mutableVehicleLoadStateLiveData = MutableLiveData<VehicleFetchState>()
    val vehicleLoadStateLiveData: LiveData<VehicleFetchState> = mutableVehicleLoadStateLiveData

    /**
     * Starts at NONE, so observers get a defined action before any vehicle is known.
     */
    private val mutableCtaActionLiveData = MutableLiveData(NONE)
    val ctaActionLiveData: LiveData<CtaAction> = mutableCtaActionLiveData

    private val mutableSimilarListingsLiveData =
        MutableLiveData<SimilarListingsFetchState>(SimilarListingsFetchState.Loading)
    val similarListingsLiveData: LiveData<SimilarListingsFetchState> =
        mutableSimilarListingsLiveData

    private val mutableAiFaqListLiveData = MutableLiveData<AiFaqListState>()
    val aiFaqListLiveData: LiveData<AiFaqListState> = mutableAiFaqListLiveData

    /**
     * A fresh random UUID is generated in initialize whenever the VIN changes. It is passed to the
     * phone, website and map tracking calls.
     */
    var listingViewUuid: String? = null
    /**
     * Guards shouldLogListingView. It is reset only when initialize sees a different VIN.
     */
    private var eventSentForCurrentListing: Boolean = false

    /**
     * Set from outside and forwarded unchanged to the tracking use cases.
     */
    var resultSetId: String? = null
    var lastViewedPosition: Int? = null

    /**
     * Walks the highlights list lazily in declaration order, skips entries that yield null for
     * this vehicle and stops after count hits. For example, with count 2 and a vehicle with no
     * mileage but with fuel type and driveline, the result is fuel type then driveline. Later
     * entries are never evaluated.
     */
    private fun getKeyHighlightsFrom(
        vehicle: Vehicle,
        count: Int,
    ): List<VehicleOverviewHighlight.Highlight> =
        highlights.asSequence()
            .mapNotNull { it.getHighlightForVehicle(vehicle) }
            .take(count)
            .toList()

    /**
     * The order here is the priority order for overview highlights. Entries without an icon
     * argument rely on the constructor's default for it.
     */
    private val highlights = listOf(
        VehicleOverviewHighlight(
            R.string.mileage_label,
            Vehicle::mileage,
            R.drawable.icon_mileage,
        ),
        VehicleOverviewHighlight(
            R.string.fuel_type_label,
            Vehicle::fuelType,
        ),
        VehicleOverviewHighlight(
            R.string.driveline_label,
            Vehicle::driveline,
        ),
        VehicleOverviewHighlight(
            R.string.mpg_label,
            Vehicle::mpg,
            R.drawable.icon_mpg,
        ),
        VehicleOverviewHighlight(
            R.string.transmission_label,
            Vehicle::transmission,
        ),
        VehicleOverviewHighlight(
            R.string.engine_type_label,
            Vehicle::engineType,
            R.drawable.icon_engine,
        ),
        VehicleOverviewHighlight(
            R.string.body_style_label,
            Vehicle::bodyStyle,
        ),
        VehicleOverviewHighlight(
            R.string.door_count_label,
            Vehicle::doorCount,
            R.drawable.icon_doors,
        ),
        VehicleOverviewHighlight(
            R.string.color_exterior_label,
            Vehicle::exteriorColor,
        ),
        VehicleOverviewHighlight(
            R.string.color_interior_label,
            Vehicle::interiorColor,
        ),
        VehicleOverviewHighlight(
            R.string.cabin_label,
            Vehicle::cabin,
            R.drawable.icon_cabin,
        ),
        VehicleOverviewHighlight(
            R.string.bed_type_label,
            Vehicle::bed,
            R.drawable.icon_bed_type,
        ),
        VehicleOverviewHighlight(
            R.string.rear_wheel_label,
            Vehicle::rearWheel,
            R.drawable.icon_rear_wheel,
        ),
    )

    /**
     * Only a fully fetched VehicleLoaded state supplies features. The partial search vehicle
     * yields an empty list, and orEmpty covers a null feature list. A null count is passed through
     * to the weighting helper unchanged.
     */
    fun getKeyFeatures(count: Int?): List<String> {
        val features = vehicleLoadStateLiveData.value.let {
            if (it is VehicleFetchState.VehicleLoaded) {
                it.vehicle.allFeatures
            } else {
                emptyList()
            }
        }.orEmpty()

        return VehicleFeatures.getWeightedFeatures(count, features)
    }

    /**
     * Uses the same state rule as getKeyFeatures, so the result is computed from an empty list
     * until the full vehicle arrives.
     */
    fun getNonMatchingFeatures(): List<String> {
        val features = vehicleLoadStateLiveData.value.let {
            if (it is VehicleFetchState.VehicleLoaded) {
                it.vehicle.allFeatures
            } else {
                emptyList()
            }
        }.orEmpty()

        return VehicleFeatures.getNonMatchingFeatures(features)
    }

    /**
     * Returns an empty list while the state is Loading, an error, or the partial search vehicle.
     */
    fun getOverViewHighlights(count: Int): List<VehicleOverviewHighlight.Highlight> {
        val vehicle = vehicleLoadStateLiveData.value.let {
            if (it is VehicleFetchState.VehicleLoaded) {
                it.vehicle
            } else {
                null
            }
        }
        return vehicle?.let {
            getKeyHighlightsFrom(it, count)
        } ?: emptyList()
    }

    /**
     * The checks run in a fixed priority order. A VIN already recorded as submitted gives
     * SUBMITTED even when the vehicle accepts leads. A vehicle that accepts both leads and
     * click-offs and has a phone gives LEAD_SUBMIT. CALL is chosen only when the first three
     * checks all fail.
     */
    fun getPrimaryCtaAction(vehicle: Vehicle): CtaAction {
        if (localStorage.hasVinBeenSubmitted(vehicle.vin)) {
            return SUBMITTED
        } else if (vehicle.acceptsLeads) {
            return LEAD_SUBMIT
        } else if (vehicle.acceptsClickOff) {
            return CLICK_OFF
        } else if (vehicle.phone != null) {
            return CALL
        }
        return NONE
    }

    /**
     * Holds the coroutine running fetchVehicle, and with it fetchSimilarListings, so cancelling it
     * stops both.
     */
    private var fetchJob: Job? = null

    /**
     * Assigning any vin cancels the running fetch. A non-null vin then starts a new fetch on the
     * dispatcher, while null only clears the field.
     */
    private var vin: String? = null
        set(value) {
            // Assigning the same VIN again still restarts the fetch. initialize avoids this by
            // comparing VINs before it assigns.
            field = value
            fetchJob?.cancel()
            if (value != null) {
                fetchJob = viewModelScope.launch(dispatcher) { fetchVehicle(value) }
            }
        }

    /**
     * Runs on the dispatcher, so it publishes with postValue. The CTA action is computed from the
     * fetched vehicle and replaces the one derived from the partial search vehicle. Similar
     * listings are requested only after the vehicle itself succeeds.
     */
    private suspend fun fetchVehicle(vin: String) {
        try {
            val rawVehicle = fetchVehicleUseCase.fetchVehicleByVin("vdp", vin)
            mutableVehicleLoadStateLiveData.postValue(VehicleLoaded(rawVehicle))
            mutableCtaActionLiveData.postValue(getPrimaryCtaAction(rawVehicle))
            fetchSimilarListings(rawVehicle.vin)
        } catch (exception: ApiException) {
            // A 404 means the listing does not exist and maps to VehicleNotFound. Any other API
            // code maps to FetchError.
            if (exception.code == 404) {
                mutableVehicleLoadStateLiveData.postValue(VehicleNotFound)
            } else {
                mutableVehicleLoadStateLiveData.postValue(FetchError)
            }
        }
    }

    /**
     * Posts Loading first, so a second vehicle load does not leave the previous vehicle's results
     * showing.
     */
    private suspend fun fetchSimilarListings(vin: String) {
        mutableSimilarListingsLiveData.postValue(SimilarListingsFetchState.Loading)

        val vehicles = fetchSimilarListingsUseCase.execute(vin, "vdp")

        if (vehicles != null && vehicles.isNotEmpty()) {
            mutableSimilarListingsLiveData.postValue(SimilarListingsFetchState.Loaded(vehicles))
        } else {
            mutableSimilarListingsLiveData.postValue(SimilarListingsFetchState.Error)
        }
    }

    /**
     * Unlike the feature and highlight getters, this accepts the partial search vehicle too.
     * Tracking and FAQ calls can therefore run before the full fetch completes.
     */
    val vehicle: Vehicle? get() {
        val vehicleFetchState = vehicleLoadStateLiveData.value
        return if (vehicleFetchState is VehicleFetchState.SearchVehicleLoaded) {
            vehicleFetchState.searchVehicle
        } else if (vehicleFetchState is VehicleFetchState.VehicleLoaded) {
            vehicleFetchState.vehicle
        } else {
            null
        }
    }

    /**
     * Does nothing when no vehicle is available. The vehicle is captured before the coroutine
     * starts, so a later state change does not affect an event already in flight.
     */
    fun onPhoneLeadSent(sourcePage: String) {
        val vehicle = this.vehicle
        vehicle?.let {
            viewModelScope.launch(dispatcher) {
                trackPhoneLeadUseCase.execute(
                    it,
                    sourcePage,
                    resultSetId,
                    listingViewUuid
                )
            }
        }
    }

    /**
     * Uses the same null handling as onPhoneLeadSent, and reports through the dealer lead use
     * case.
     */
    fun onWebsiteClicked(sourcePage: String) {
        val vehicle = this.vehicle
        vehicle?.let {
            viewModelScope.launch(dispatcher) {
                trackDealerLeadUseCase.trackWebsiteClick(
                    it,
                    sourcePage,
                    resultSetId,
                    listingViewUuid
                )
            }
        }
    }

    /**
     * Reports with the same identifiers as the website click, through the map-click variant.
     */
    fun onMapClicked(sourcePage: String) {
        val vehicle = this.vehicle
        vehicle?.let {
            viewModelScope.launch(dispatcher) {
                trackDealerLeadUseCase.trackMapClick(it, sourcePage, resultSetId, listingViewUuid)
            }
        }
    }

    /**
     * Recomputes the action from the current state. A VIN recorded as submitted in local storage
     * since the last computation then shows as SUBMITTED. With no vehicle it falls back to NONE.
     */
    fun refreshVehicle() {
        val vehicle: Vehicle? =
            when (val fetchState = vehicleLoadStateLiveData.value) {
                is VehicleFetchState.SearchVehicleLoaded -> fetchState.searchVehicle
                is VehicleFetchState.VehicleLoaded -> fetchState.vehicle
                else -> null
            }

        val value = vehicle?.let { getPrimaryCtaAction(it) } ?: NONE
        mutableCtaActionLiveData.postValue(value)
    }

    /**
     * Re-initializing with the current VIN does nothing, so the load state, the UUID and the
     * logging flag all survive. A null VIN that differs from the current one sets Loading but
     * starts no fetch.
     */
    fun initialize(vin: String?, searchVehicle: Vehicle?) {
        if (this.vin != vin) {
            listingViewUuid = UUID.randomUUID().toString()
            eventSentForCurrentListing = false
            if (searchVehicle != null) {
                // create a partial vehicle with placeholder image URLs
                val partialVehicle = searchVehicle.copy(
                    photoUrls = arrayListOf(INVALID_IMAGE_URL, INVALID_IMAGE_URL, INVALID_IMAGE_URL),
                )
                // Shows the search result at once. The later VehicleLoaded post replaces it, and
                // getKeyFeatures and getOverViewHighlights stay empty until that happens.
                mutableVehicleLoadStateLiveData.value = SearchVehicleLoaded(partialVehicle)
                val ctaAction = getPrimaryCtaAction(partialVehicle)
                mutableCtaActionLiveData.value = ctaAction
            } else {
                mutableVehicleLoadStateLiveData.value = Loading
            }

            // Assigned last, after the state and CTA are set, because the setter starts the fetch
            // whose posts must land on top of these values.
            this.vin = vin
        }
    }

    /**
     * Returns the launched Job. Only ApiException is caught, and it is logged and recorded rather
     * than rethrown.
     */
    fun sendFaqFeedback(
        answerUuid: String,
        isPositive: Boolean,
        sourcePage: String,
        feature: String,
        faqIndex: Int,
    ) = viewModelScope.launch(dispatcher) {
        try {
            val vehicle = this@VdpRefreshViewModel.vehicle
            vehicle?.let {
                // Without a remote listing id, return@launch ends the coroutine without sending
                // anything.
                val listingId = it.remoteListingId ?: return@launch
                sendFaqItemFeedbackUseCase.execute(
                    sourcePage,
                    feature,
                    answerUuid,
                    isPositive,
                    it.vin,
                    listingId,
                    faqIndex,
                )
            }
        } catch (e: ApiException) {
            Timber.e("FAQ feedback")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Without a vehicle or a remote listing id, it returns before launching, so aiFaqListLiveData
     * keeps its previous value.
     */
    fun loadAiFaqs(sourcePage: String, feature: String) {
        val vehicle = this.vehicle

        vehicle?.let {
            val listingId = it.remoteListingId ?: return
            viewModelScope.launch(dispatcher) {
                val aiFaqList = fetchFaqItemsUseCase.execute(
                    sourcePage,
                    feature,
                    it.vin,
                    listingId,
                )

                // A null or empty list is posted as AiFaqListNotShown, so the list is hidden
                // rather than shown empty.
                if (aiFaqList != null && aiFaqList.isNotEmpty()) {
                    mutableAiFaqListLiveData.postValue(
                        AiFaqListState.AiFaqListReceived(
                            aiFaqList = aiFaqList,
                        ),
                    )
                } else {
                    mutableAiFaqListLiveData.postValue(AiFaqListState.AiFaqListNotShown)
                }
            }
        }
    }

    /**
     * Returns true only on the first call after initialize switches to a new VIN. Every later call
     * returns false until the VIN changes again.
     */
    fun shouldLogListingView(): Boolean {
        if (eventSentForCurrentListing) {
            return false
        }
        eventSentForCurrentListing = true
        return true
    }
}
