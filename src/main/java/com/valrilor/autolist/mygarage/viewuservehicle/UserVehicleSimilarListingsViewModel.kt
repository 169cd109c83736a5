/*
 * Loads listings similar to a user's vehicle and publishes the outcome as a ViewState through
 * LiveData. getSimilarListingsFor posts Loading, reads the last search address once, and searches
 * near it. If that search has zero hits, getNationwideSimilarListings repeats it without location.
 * A result with hits becomes VehiclesPresent. Zero nationwide hits or an ApiException in either
 * search becomes NoVehicles.
 */
package com.valrilor.autolist.mygarage.viewuservehicle

import android.location.Address
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.clean.adapter.web.ApiException
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.clean.domain.search.GetSearchResultV2UseCase
import com.valrilor.autolist.models.SearchResult
import com.valrilor.autolist.mygarage.UserVehicle
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.location.LocationUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

internal class UserVehicleSimilarListingsViewModel(
    private val useCase: GetSearchResultV2UseCase,
    private val locationUtils: LocationUtils,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    private val mutableViewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> = mutableViewState

    /**
     * NoVehicles covers both zero hits and an ApiException, so observers cannot tell them apart.
     */
    sealed class ViewState {
        data object NoVehicles : ViewState()
        data object Loading : ViewState()
        class VehiclesPresent(val vehicles: List<Vehicle>) : ViewState()
    }

    /**
     * Matches the exact make and model, keeps only priced listings, and widens year and mileage
     * around the vehicle. For example, year 2018 with mileage 30000 gives years 2014 to 2022 and a
     * mileage cap of 80000.
     */
    private fun buildSimilarListingsQuery(
        vehicle: UserVehicle,
        lastSearchLocation: Address?,
        isNationwideSearch: Boolean = false,
    ) = Query().apply {
        addMakeModels(vehicle.make, listOf(vehicle.model))

        // Nationwide mode omits latitude, longitude and radius entirely, so lastSearchLocation has
        // no effect there.
        if (!isNationwideSearch) {
            setParam(SearchParams.LATITUDE, lastSearchLocation?.latitude.toString())
            setParam(SearchParams.LONGITUDE, lastSearchLocation?.longitude.toString())
            setParam(SearchParams.RADIUS, "200")
        }

        setParam(SearchParams.EXCLUDE_NO_PRICE, "true")
        setParam(SearchParams.YEAR_MIN, (vehicle.year - YEAR_OFFSET).toString())
        setParam(SearchParams.YEAR_MAX, (vehicle.year + YEAR_OFFSET).toString())
        setParam(SearchParams.MAX_MILEAGE, (vehicle.mileageUnformatted + MILEAGE_OFFSET).toString())
    }

    /**
     * Reached only when the local search has zero hits. It launches its own coroutine and writes
     * the state itself instead of returning a result.
     */
    private fun getNationwideSimilarListings(
        vehicle: UserVehicle,
        lastSearchLocation: Address?,
    ) {
        viewModelScope.launch(dispatcher) {
            try {
                val query = buildSimilarListingsQuery(vehicle, lastSearchLocation, isNationwideSearch = true)
                val searchResult: SearchResult = useCase.execute(query)
                // Zero hits here are final, with no further fallback.
                when {
                    searchResult.hitsCount == 0 ->
                        mutableViewState.value = ViewState.NoVehicles

                    else ->
                        mutableViewState.value = ViewState.VehiclesPresent(searchResult.vehicles)
                }
            } catch (exception: ApiException) {
                mutableViewState.value = ViewState.NoVehicles
            }
        }
    }

    fun getSimilarListingsFor(vehicle: UserVehicle) {
        // The final state replaces Loading once the search, and any nationwide fallback, finishes.
        mutableViewState.postValue(ViewState.Loading)
        // Read once and passed on to the nationwide fallback as well.
        val lastSearchAddress = locationUtils.getLastSearchAddress()
        viewModelScope.launch(dispatcher) {
            try {
                val query = buildSimilarListingsQuery(vehicle, lastSearchAddress, isNationwideSearch = false)
                val searchResult: SearchResult = useCase.execute(query)
                when {
                    // Zero local hits start the nationwide search instead of setting NoVehicles,
                    // so Loading remains until that second search ends.
                    searchResult.hitsCount == 0 ->
                        getNationwideSimilarListings(vehicle, lastSearchAddress)

                    else ->
                        mutableViewState.value = ViewState.VehiclesPresent(searchResult.vehicles)
                }
            } catch (exception: ApiException) {
                // An ApiException in the local search skips the nationwide fallback.
                mutableViewState.value = ViewState.NoVehicles
            }
        }
    }

    private companion object {
        /**
         * Added to the vehicle's mileage to get the upper bound; no lower mileage bound is set.
         */
        const val MILEAGE_OFFSET = 50_000
        const val YEAR_OFFSET = 4
    }
}
