/*
 * The search results screen: it handles card taps, list-end actions, saved-search alerts and
 * filter changes. onCreate injects dependencies and fetches a compare view model scoped to the
 * activity. onViewCreated pushes the compare list and the vehicle-capture flag into the adapter
 * whenever they change. Every filter update goes through updateQuery, which rebuilds searchUri and
 * starts a new search. Saving an alert while signed out sets saveSearchAfterLogin, and the login
 * callbacks act on that flag and then clear it.
 */
package com.valrilor.autolist.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.adapters.vehiclelist.SrpAdapter
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.baseactivities.SplitVdpActivity
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.comparison.CompareVehiclesViewModel
import com.valrilor.autolist.comparison.CompareVehiclesViewModelFactory
import com.valrilor.autolist.models.SavedSearches
import com.valrilor.autolist.models.SearchResult
import com.valrilor.autolist.mygarage.MyGarageActivity
import com.valrilor.autolist.searchalerts.SavedSearchesManager
import com.valrilor.autolist.searchresults.SrpVehicleCaptureDialog
import com.valrilor.autolist.services.leadposting.LeadTrackingBuilder
import com.valrilor.autolist.utils.NotificationPromptManager
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.ShortcutUtils
import com.valrilor.autolist.utils.location.GeocodeHelper
import com.valrilor.autolist.utils.location.LocationUtils
import com.valrilor.autolist.utils.params.MultiOptionsParam
import com.valrilor.autolist.utils.params.RangeParamPair
import com.valrilor.autolist.utils.params.SingleOptionsParam
import com.valrilor.autolist.vdp.imv.ImvComparison
import com.valrilor.autolist.vdp.imv.ImvEducationFragment
import com.valrilor.autolist.views.FavoriteControl
import kotlinx.coroutines.launch

/**
 * The search results list of SrpActivity. Written from its callers (SrpActivity, SrpAdapter,
 * SrpFragmentFactory) and its injector; the list itself, paging and errors are BaseSrpFragment's.
 */
class SrpFragment : BaseSrpFragment(),
    SrpAdapter.SrpCardInteractionListener,
    SrpAdapter.OnCreateAlertListener,
    SrpAdapter.MyGarageCardInteractionListener,
    SrpVehicleCaptureDialog.Listener {

    /**
     * Filled by component.inject in onCreate; none of them may be read earlier.
     */
    lateinit var leadTrackingBuilder: LeadTrackingBuilder
    lateinit var notificationPromptManager: NotificationPromptManager
    lateinit var savedSearchesManager: SavedSearchesManager
    lateinit var compareVehiclesViewModelFactory: CompareVehiclesViewModelFactory
    lateinit var geocodeHelper: GeocodeHelper
    lateinit var locationUtils: LocationUtils
    lateinit var shortcutUtils: ShortcutUtils

    private lateinit var compareVehiclesViewModel: CompareVehiclesViewModel
    /**
     * Remembers that a login was started to create an alert; both login outcomes reset it.
     */
    private var saveSearchAfterLogin = false

    /**
     * Null before the base class creates an adapter, so updates arriving earlier are dropped.
     */
    private val srpAdapter: SrpAdapter? get() = baseVehicleAdapter as? SrpAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoList.getApp().component.inject(this)
        // An activity scope lets the compare selection outlive this fragment and be shared with
        // other screens of the activity.
        compareVehiclesViewModel = ViewModelProvider(requireActivity(), compareVehiclesViewModelFactory)
            .get(CompareVehiclesViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only VINs are kept, in a set, so a vehicle listed twice counts once.
        compareVehiclesViewModel.compareVehicles.observe(viewLifecycleOwner) { vehicles ->
            srpAdapter?.compareVins = vehicles.map { it.vin }.toSet()
        }
        // The garage banner shows only while no vehicle has been captured.
        vehiclesSearchViewModel.wasVehicleCapturedLiveData.observe(viewLifecycleOwner) { captured ->
            srpAdapter?.setMyGarageBannerShown(!captured)
        }
        // Started after the observer is registered, so the first emitted value reaches the
        // adapter.
        vehiclesSearchViewModel.watchForWasVehicleCapturedUpdates()
    }

    /**
     * The activity must implement FavoriteControl.OnFavoriteListener or the cast throws; this
     * fragment itself serves as the other four listeners.
     */
    override fun createRecyclerViewAdapter(context: Context, vehicles: List<Vehicle>): SrpAdapter =
        SrpAdapter(
            context,
            vehicles.toMutableList(),
            this,
            requireActivity() as FavoriteControl.OnFavoriteListener,
            this,
            this,
            analytics,
            this,
        )

    /** After each page, the mid-list alert card is offered unless this search is already saved. */
    override fun setLastSearchResult(lastResult: SearchResult) {
        // The fetched list is passed to handleSavedSearch, which decides whether the alert card is
        // offered.
        savedSearchesManager.fetchSavedSearchesAsync("srp") { handleSavedSearch(this, it) }
    }

    // Vehicle cards: opening, contact and fees go to the split VDP host.
    override fun onSearchVehicleClick(vehicle: Vehicle, position: Int?) {
        (activity as? SplitVdpActivity)?.onSearchVehicleClick(vehicle, position)
    }

    /**
     * If the host is not a SplitVdpActivity or the fragment is detached, as? gives null and the
     * tap is ignored.
     */
    override fun onSearchVehicleContact(vehicle: Vehicle) {
        (activity as? SplitVdpActivity)?.onSearchVehicleContact(vehicle)
    }

    override fun onFeeButtonClick(vehicle: Vehicle) {
        (activity as? SplitVdpActivity)?.onFeeButtonClick(vehicle)
    }

    override fun onCompareSelect(searchVehicle: Vehicle) {
        // A vehicle already in the compare list is removed, any other is added.
        compareVehiclesViewModel.addOrRemoveVehicleToCompare(searchVehicle)
    }

    override fun onImvValueClick(searchVehicle: Vehicle, imvComparison: ImvComparison) {
        // Only the vehicle goes into the dialog; the comparison argument is not passed on.
        launchDialog(ImvEducationFragment.newInstance(searchVehicle), "imv_education")
    }

    /** The adapter logs the tap; the search results have nothing more to open for it. */
    override fun onNegotiateClick(vehicle: Vehicle) {}

    // End of the list.
    override fun onBackToTopClick() {
        mainRecyclerView.smoothScrollToPosition(0)
    }

    /** Widens the search to the largest radius (nationwide). */
    override fun onExpandSearchClick() {
        // Uses the last entry of RADIUS.values, so that list must end with the widest radius.
        updateSingleParam(SearchParams.RADIUS, SearchParams.RADIUS.values.last())
    }

    override fun onRetrySearchClick() {
        // Retries by requesting the next page again.
        loadMoreSearchResults()
    }

    /** Saves the current search; a signed-out user signs in first and it is saved on return. */
    override fun onCreateAlertClick(analyticsLabel: String) {
        if (userManager.isAnonymous) {
            saveSearchAfterLogin = true
            promptLoginForAlertCreate(analyticsLabel)
        } else {
            saveSearch()
        }
    }

    override fun onLoginSuccessful(requestCode: Int, bundle: Bundle?) {
        // The flag is cleared either way, so a later unrelated login does not save a search.
        if (saveSearchAfterLogin) saveSearch()
        saveSearchAfterLogin = false
    }

    override fun onLoginCancel() {
        saveSearchAfterLogin = false
    }

    private fun saveSearch() {
        // The query is built before the coroutine starts, so the saved search matches the URI at
        // tap time.
        val query = Query(searchUri)
        lifecycleScope.launch {
            // A null result means nothing was created, and no snackbar is shown.
            if (savedSearchesManager.createSavedSearch(query, "srp") != null) {
                renderAlertCreatedSnackbar()
            }
        }
    }

    override fun onGoToMyGarageClicked() {
        startActivity(Intent(requireContext(), MyGarageActivity::class.java))
    }

    // Filter changes from the host's dialogs: each one searches again with the changed query.
    fun updateSingleParam(param: SingleOptionsParam, id: String?) = updateQuery { setParam(param, id) }

    /**
     * Both params change in one rebuild, so only one new search runs.
     */
    fun updateMakeModelParam(makeId: String?, modelId: String?) = updateQuery {
        setParam(SearchParams.MAKE, makeId)
        setParam(SearchParams.MODEL, modelId)
    }

    fun updateMultiParam(param: MultiOptionsParam, ids: List<String>?) = updateQuery { setMultiParam(param, ids) }

    /**
     * Either bound may be null; a null value is passed to setParam unchanged.
     */
    fun updateRangeParam(rangeParamPair: RangeParamPair, minValue: String?, maxValue: String?) = updateQuery {
        setParam(rangeParamPair.minParam, minValue)
        setParam(rangeParamPair.maxParam, maxValue)
    }

    fun clearMakeModel() = updateMakeModelParam(null, null)

    fun setBodyStyles(ids: List<String>?) = updateMultiParam(SearchParams.BODY_STYLE, ids)

    private fun updateQuery(change: Query.() -> Unit) {
        // For example, updateSingleParam(RADIUS, id) parses searchUri, applies setParam(RADIUS,
        // id), converts the result back with toUri, and hands it to setSearchUri.
        setSearchUri(Query(searchUri).apply(change).toUri())
    }

    /** The filter bar builds its pills, the radius one included, from the view model's query. */
    fun showAnyRadiusPill() {}

    /** The header is the filter bar, which rebuilds from the view model; nothing is kept here. */
    fun createSrpHeader() {}

    companion object {
        @JvmStatic
        fun newInstance(searchUri: Uri?): SrpFragment = SrpFragment().apply {
            // The URI may be null; it is stored under "searchUri".
            arguments = Bundle().apply { putParcelable("searchUri", searchUri) }
        }

        /** The garage banner opens the vehicle capture sheet over the search results. */
        @JvmStatic
        fun onMyGarageBannerTap(fragment: SrpFragment) {
            // The fragment is passed in as the dialog's listener, and the dialog is shown on its
            // child manager.
            SrpVehicleCaptureDialog(fragment).apply {
                arguments = Bundle().apply { putString("source_page", "srp") }
            }.show(fragment.childFragmentManager, "srp_vehicle_capture")
        }

        @JvmStatic
        fun handleSavedSearch(fragment: SrpFragment, savedSearches: SavedSearches?) {
            // Returns early until a search result exists.
            val total = fragment.vehiclesSearchViewModel.lastSearchResult?.totalCount ?: return
            // Passes the result's total count and whether the current query is already among the
            // saved searches.
            fragment.srpAdapter?.updateSearchAlertViewEligibility(
                total,
                fragment.savedSearchesManager.savedSearchesContainsQuery(Query(fragment.searchUri)),
            )
        }
    }
}
