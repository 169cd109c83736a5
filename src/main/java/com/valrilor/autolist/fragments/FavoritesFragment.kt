/*
 * Shows the user's favorited vehicles in a list and switches between four mutually exclusive
 * views: the list, an empty state, a loading screen and a connection error. The mutable `vehicles`
 * list is shared with `FavoritesAdapter`, and every load goes through `setVehicles`, which
 * rebuilds the VIN snapshot, sorts by the current `SortOption` and refreshes the adapter. The sort
 * choice comes from `SortDialogFragment` and is persisted by storage index; sorting by distance
 * first asks for coarse location permission. Load failures split into network and auth handling,
 * where auth handling either signs in to Firebase or logs the user out and shows a dialog. The
 * fragment also hosts the compare tray and a sync banner for logged-out users.
 */
package com.valrilor.autolist.fragments

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.adapters.vehiclelist.BaseVehicleAdapter
import com.valrilor.autolist.adapters.vehiclelist.FavoritesAdapter
import com.valrilor.autolist.api.LegacyApiError
import com.valrilor.autolist.api.LegacyCallbackHandler
import com.valrilor.autolist.auth.AuthModalActivity
import com.valrilor.autolist.baseactivities.SplitVdpActivity
import com.valrilor.autolist.clean.adapter.web.ResultType
import com.valrilor.autolist.clean.domain.entities.Vehicle
import com.valrilor.autolist.comparison.CompareTrayFragment
import com.valrilor.autolist.comparison.CompareVehiclesViewModel
import com.valrilor.autolist.comparison.CompareVehiclesViewModelFactory
import com.valrilor.autolist.core.analytics.events.AppEvent
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.core.analytics.events.PageViewEvent
import com.valrilor.autolist.databinding.ConnectionErrorLayoutFullscreenBinding
import com.valrilor.autolist.databinding.FragmentFavoritesBinding
import com.valrilor.autolist.favorites.FavoritesActivity
import com.valrilor.autolist.fragments.dialogs.AutolistAlertDialog
import com.valrilor.autolist.fragments.dialogs.BaseDialogFragment
import com.valrilor.autolist.fragments.dialogs.SelectedAlertButton
import com.valrilor.autolist.models.User
import com.valrilor.autolist.notifications.PushNotificationManager
import com.valrilor.autolist.searchresults.SrpActivity
import com.valrilor.autolist.services.leadposting.LeadTrackingBuilder
import com.valrilor.autolist.utils.AuthManager
import com.valrilor.autolist.utils.Debouncer
import com.valrilor.autolist.utils.FavoritesManager
import com.valrilor.autolist.utils.NetworkInfoUtils
import com.valrilor.autolist.utils.RecyclerViewUtils
import com.valrilor.autolist.utils.VehicleParcelizationUtils
import com.valrilor.autolist.utils.comparators.VehicleDistanceComparator
import com.valrilor.autolist.utils.comparators.VehicleFavCreatedAtComparator
import com.valrilor.autolist.utils.comparators.VehicleMileageComparator
import com.valrilor.autolist.utils.comparators.VehiclePriceComparator
import com.valrilor.autolist.utils.comparators.VehicleYearComparator
import com.valrilor.autolist.utils.location.LocationUtils
import com.valrilor.autolist.views.FavoriteControl
import com.valrilor.autolist.views.PreLoadingLinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.net.HttpURLConnection
import java.util.Collections
import java.util.Comparator
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.Registry

class FavoritesFragment : BaseFragment(), SplitVdpActivity.HasSearchVehicles {

    /**
     * Holds the adapter only while a view exists; `onDestroyView` clears it, so every
     * `favoritesAdapter?.` call does nothing until a new view is created.
     */
    private var favoritesAdapter: FavoritesAdapter? = null
    private var favoritesLayoutManager: PreLoadingLinearLayoutManager? = null

    @Inject lateinit var authManager: AuthManager

    @Inject lateinit var favoritesManager: FavoritesManager

    @Inject lateinit var locationUtils: LocationUtils

    @Inject lateinit var pushNotificationManager: PushNotificationManager

    /**
     * Scoped to the activity, so the compare selection is shared with other fragments of the same
     * activity; the factory below is injected in `onCreate` before this lazy delegate is first
     * read.
     */
    private val compareVehiclesViewModel: CompareVehiclesViewModel by activityViewModels {
        compareVehiclesViewModelFactory
    }
    @Inject lateinit var compareVehiclesViewModelFactory: CompareVehiclesViewModelFactory

    @Inject lateinit var leadTrackingBuilder: LeadTrackingBuilder

    /**
     * Snapshot of the VINs from the last `setVehicles`; `onStart` compares it with the manager's
     * local set to decide between a full reload and a simple refresh. It stays null until the
     * first load, so the first `onStart` differs from a non-null set and reloads.
     */
    private var favoritedVins: HashSet<String>? = null

    private lateinit var loadingLayout: ConstraintLayout
    private lateinit var connectionErrorLayout: View
    private lateinit var noFavoritesView: View
    private lateinit var recyclerView: RecyclerView
    /**
     * The four views handed to `setVisibleLayout` together with the one to show.
     */
    private lateinit var exclusiveLayouts: Array<View>
    private lateinit var syncBanner: View

    /**
     * `NONE` until restored from saved state or storage; `sortByStoredSortOption` turns it into
     * `CREATED_AT_HIGH` for logged-in users.
     */
    private var sortOption: SortOption = SortOption.NONE
    /**
     * Owned here and handed by reference to `FavoritesAdapter`, so changes to it must be followed
     * by an adapter notification.
     */
    private val vehicles: MutableList<Vehicle> = mutableListOf()

    /**
     * Registered as a field initializer so it is in place before the fragment is created. A grant
     * re-enters `applySort` with display index 2 (`DISTANCE_LOW`), which now passes the permission
     * check and sorts.
     */
    private val locationPermissionResultLauncher = registerForActivityResult(
        RequestPermission()
    ) {
        if (it) {
            analytics.trackEvent(AppEvent("", Manifest.permission.ACCESS_COARSE_LOCATION, "permission_granted"))
            applySort(SortOption.DISTANCE_LOW.displayIndex)
        } else {
            analytics.trackEvent(AppEvent("", Manifest.permission.ACCESS_COARSE_LOCATION, "permission_denied"))
            snackbarUtils.renderRedSnackbar(
                view,
                getString(R.string.distance_sort_device_location_needed),
                4500,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before `onViewCreated`, so every `lateinit` injected field is set before
        // any view code uses it.
        AutoList.getApp().getComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentFavoritesBinding.inflate(inflater, container, false).root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the adapter prevents late callbacks, such as compare observers or removal
        // animations, from notifying an adapter whose views are gone.
        favoritesAdapter = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        val binding = FragmentFavoritesBinding.bind(view)
        // Must run before `setUpRecyclerView` and before restoring state, because both read the
        // `lateinit` views it assigns.
        binding.setUpViews()

        setUpRecyclerView(view.context)

        if (savedInstanceState != null) {
            // Restore state.
            val sortOptionIndex = savedInstanceState.getInt(KEY_SORT_OPTION_INDEX)
            val lastSortIndex = storage.getLastFavoritesSortIndex(sortOptionIndex)
            sortOption = SortOption.findByStorageIndex(lastSortIndex)
            // Restored vehicles go through `setVehicles`, so they are re-sorted and
            // `favoritedVins` is rebuilt; that lets the next `onStart` skip the reload when
            // nothing changed.
            savedInstanceState.getParcelableArrayList<Vehicle>(KEY_SEARCH_VEHICLES)?.run {
                setVehicles(this)
            }
        } else {
            // Initialize state.
            sortByStoredSortOption()
        }

        with(FragmentFavoritesBinding.bind(view)) {
            // Debounced within the view's lifecycle scope, so quick double taps open one search
            // screen.
            noFavoritesView.continueSearchButton.setOnClickListener(
                Debouncer.debounce(scope = viewLifecycleOwner.lifecycleScope) { doOnExpandSearch() },
            )

            favoritesSyncBanner.dismissButton.setOnClickListener { onSyncBannerCancelClick() }
            favoritesSyncBanner.syncButton.setOnClickListener { onSyncBannerClick() }
        }

        ConnectionErrorLayoutFullscreenBinding.bind(connectionErrorLayout).buttonRetry.setOnClickListener {
            loadFavorites()
        }

        setupCompareTray()
        setupNotEnoughVehiclesDialogListener()
        compareVehiclesViewModel.compareVehicles.observe(viewLifecycleOwner) {
            // Each change in the compare selection refreshes the adapter's checked VINs and shows
            // or hides the tray.
            onCompareVehiclesUpdated(it, binding.compareTraySheet)
        }
    }

    private fun FragmentFavoritesBinding.setUpViews() {
        recyclerView = mainRecyclerView
        loadingLayout = loadingLayoutFullscreen.root
        connectionErrorLayout = connectionErrorLayoutFullscreen
        this@FavoritesFragment.noFavoritesView = noFavoritesView.root
        syncBanner = favoritesSyncBanner.root

        // Any view shown through `setVisibleLayout` must be one of these four.
        exclusiveLayouts = arrayOf(
            recyclerView,
            this@FavoritesFragment.noFavoritesView,
            loadingLayout,
            connectionErrorLayout,
        )
    }

    private fun setUpRecyclerView(context: Context) {
        // On this screen the favorite control can only remove an item, so a favorite callback is
        // routed to the same removal path.
        val listener = object : FavoriteControl.OnFavoriteListener {
            override fun onFavorite(vehicle: Vehicle) = onUnFavorite(vehicle)

            override fun onUnFavorite(vehicle: Vehicle) {
                // Guards against a tap landing after the fragment has been detached.
                if (!isAdded) return
                val itemAnimator = recyclerView.itemAnimator
                // The helper removes the vehicle from the shared list at its current index and
                // reports back. Row updates happen in `onItemRemoved`, and the empty or list view
                // switch waits until the item animator has finished.
                RecyclerViewUtils.removeItem(
                    itemAnimator,
                    vehicles,
                    vehicles.indexOf(vehicle),
                    object : RecyclerViewUtils.OnRemoveItemListener {
                        override fun onItemRemoved(index: Int) {
                            favoritesAdapter?.apply {
                                if (vehicles.isEmpty()) {
                                    // No vehicles left: clear the first two adapter rows
                                    notifyItemRangeRemoved(0, 2)
                                } else {
                                    notifyItemRemoved(index)
                                }
                            }
                            // The activity title shows the count, so it is refreshed after each
                            // removal.
                            setTitleWithFavoritesCount()
                        }

                        // Switching to the empty view only after the animations finish lets the
                        // last row animate out first.
                        override fun onAnimationsFinished() = updateVisibleLayout()
                    },
                )
            }
        }

        val onEndCardListener = object : BaseVehicleAdapter.OnEndViewInteractionListener {
            // Only the expand-search action of the end card does anything here.
            override fun onExpandSearchClick() {
                doOnExpandSearch()
            }

            override fun onRetrySearchClick() {
                // No-op
            }

            override fun onBackToTopClick() {
                // No-op
            }
        }

        favoritesAdapter = FavoritesAdapter(
            context,
            vehicles,
            activity as FavoritesActivity,
            listener,
            onEndCardListener,
        ) { vehicle, isChecked ->
            // Comparing needs at least two active favorites unless some vehicles are already in the tray
            if (isChecked &&
                vehicles.count { it.active } < 2 &&
                compareVehiclesViewModel.compareVehicles.value.isNullOrEmpty()
            ) {
                showNotEnoughVehiclesDialog()
            } else {
                // The view model toggles the vehicle, and the observer set in `onViewCreated`
                // pushes the new VIN set back to the adapter.
                compareVehiclesViewModel.addOrRemoveVehicleToCompare(vehicle)
            }
        }

        favoritesLayoutManager = PreLoadingLinearLayoutManager(context)
        recyclerView.layoutManager = favoritesLayoutManager
        recyclerView.adapter = favoritesAdapter
        // `mainViewItemDecoration` adds no offsets or drawing.
        recyclerView.addItemDecoration(mainViewItemDecoration)
    }

    override fun onStart() {
        super.onStart()
        // A reload happens only when the locally favorited VINs differ from the last loaded set;
        // otherwise the rows are simply rebound.
        if (favoritesManager.localFavoritedVins != favoritedVins) {
            loadFavorites()
        } else {
            notifyDataSetChanged()
        }
        // Runs on every start, so opening this screen counts price-drop notifications as viewed
        // and refreshes the bottom bar badges.
        pushNotificationManager.setPriceDropNotificationsViewed()
        updateBottomBarBadges()
    }

    override fun onResume() {
        super.onResume()
        // Clears the lead-tracking result-set and search ids each time this screen resumes.
        leadTrackingBuilder.clearResultSetId()
        leadTrackingBuilder.clearSearchUuid()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_SORT_OPTION_INDEX, sortOption.storageIndex)
        // If the list is too large to parcel, only the sort index is saved. The exception is
        // recorded, and after recreation `favoritedVins` stays null, so `onStart` reloads.
        if (VehicleParcelizationUtils.shouldParcelVehicles(vehicles)) {
            outState.putParcelableArrayList(KEY_SEARCH_VEHICLES, arrayListOf(*vehicles.toTypedArray()))
        } else {
            crashlytics.recordException(Exception("Parcel too large, had to delete searchVehicles"))
        }
    }

    override fun notifySearchVehicleChanged(vin: String?) {
        vin?.let { favoritesAdapter?.notifySearchVehicleChanged(it) }
    }

    private fun sortFavorites(sortOption: SortOption?) {
        // Default sort by fav created at descending
        sortByPositionOrLoadFavorites(Collections.reverseOrder(VehicleFavCreatedAtComparator()))
        // Receives the chosen option after the default date sort and before the specific sort
        // below.
        Registry.multiDelegate.broadcast(sortOption)
        // `Collections.sort` is stable, so vehicles that tie on price, year, mileage or distance
        // keep the newest-favorited-first order set above. For example, two cars at the same price
        // stay in the order they were favorited, newest first.
        when (sortOption) {
            SortOption.PRICE_LOW -> Collections.sort(vehicles, VehiclePriceComparator())
            SortOption.PRICE_HIGH -> Collections.sort(vehicles, Collections.reverseOrder(VehiclePriceComparator()))
            SortOption.DISTANCE_LOW ->
                Collections.sort(vehicles, VehicleDistanceComparator(locationUtils))

            SortOption.YEAR_LOW -> Collections.sort(vehicles, VehicleYearComparator())
            SortOption.YEAR_HIGH -> Collections.sort(vehicles, Collections.reverseOrder(VehicleYearComparator()))
            SortOption.MILEAGE_LOW -> Collections.sort(vehicles, VehicleMileageComparator())
            SortOption.MILEAGE_HIGH -> Collections.sort(vehicles, Collections.reverseOrder(VehicleMileageComparator()))
            // Date sorts go through the helper, which skips sorting when the vehicles have no
            // creation date.
            SortOption.CREATED_AT_LOW -> sortByPositionOrLoadFavorites(VehicleFavCreatedAtComparator())
            else -> sortByPositionOrLoadFavorites(Collections.reverseOrder(VehicleFavCreatedAtComparator()))
        }
    }

    override fun onLoginSuccessful(requestCode: Int, loginIntentExtras: Bundle?) {
        hideSyncBanner()
        // After login the date sorts become available, so an unset sort defaults to newest
        // favorited first before the reload sorts the list.
        if (sortOption == SortOption.NONE) {
            sortOption = SortOption.CREATED_AT_HIGH
        }
        loadFavorites()
    }

    fun renderSortDialog() {
        val sortDialog = SortDialogFragment()
        // The dialog finds this fragment again through the fragment manager, so it needs no
        // reference passed in.
        launchDialog(sortDialog, DIALOG_FRAGMENT_TAG)
    }

    class SortDialogFragment : BaseDialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val favoritesFragment =
                parentFragmentManager.findFragmentById(R.id.main_fragment_container) as FavoritesFragment
            val context = requireActivity()
            val dialog = AlertDialog.Builder(context)
                .setTitle(getString(R.string.sort_menu_title))
                .setSingleChoiceItems(
                    favoritesFragment.getSortOptions(),
                    favoritesFragment.sortOption.displayIndex,
                ) { dialog, checkedAlertOption ->
                    if (isAdded && favoritesFragment.isAdded) {
                        favoritesFragment.applySort(checkedAlertOption)
                        dialog.dismiss()
                    }
                }
                .create()
            dialog.setCanceledOnTouchOutside(true)
            return dialog
        }
    }

    /**
     * Here `vehicles` is the compare selection from the view model, not the favorites list.
     */
    private fun onCompareVehiclesUpdated(vehicles: List<Vehicle>, compareTraySheet: View) {
        val vins = vehicles.map { vehicle -> vehicle.vin }
        favoritesAdapter?.setCompareVins(vins.toHashSet())

        // An empty tray slides away; a non-empty tray is only brought in when it is not already
        // visible, so repeated updates do not replay the slide-in.
        if (vehicles.isEmpty()) {
            animationUtils.slideOutBottomAnchoredView(compareTraySheet)
            return
        }

        if (compareTraySheet.visibility != View.VISIBLE) {
            // Making the tray `INVISIBLE` rather than `GONE` lets it be laid out and measured, and
            // the post defers the slide-in until after that layout pass.
            compareTraySheet.visibility = View.INVISIBLE
            compareTraySheet.post {
                showCompareTray(compareTraySheet)
            }
        }
    }

    private fun showCompareTray(sheet: View) {
        // The selection is read again because it may have emptied, or the fragment may have been
        // removed, between posting and running.
        if (!this.isAdded) return
        val notEmpty = !compareVehiclesViewModel.compareVehicles.value.isNullOrEmpty()
        if (notEmpty) {
            // Collapsed is the starting state the slide-in animation expects.
            BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_COLLAPSED
            animationUtils.slideInBottomAnchoredView(sheet)
        } else {
            sheet.visibility = View.INVISIBLE
        }
    }

    /**
     * Called once per tap on the not-enough-vehicles dialog, with the tapped button's label.
     */
    private fun sendCompareAlertEngagementEvent(tappedButton: String) =
        analytics.trackEvent(
            EngagementEvent(
                "insufficient_favorites_alert",
                "comparisons",
                tappedButton,
                mapOf(
                    "category" to "alert",
                    "action" to "tap",
                    "label" to tappedButton,
                    "owner" to "autolist-mobile",
                ),
            ),
        )

    private fun setupNotEnoughVehiclesDialogListener() {
        // The listener is tied to the view lifecycle, so a result is delivered only while a view
        // exists. The alert page view is tracked when the dialog reports its result, not when it
        // is first shown.
        childFragmentManager.setFragmentResultListener(
            NOT_ENOUGH_VEHICLES_REQUEST_KEY,
            viewLifecycleOwner,
        ) { _, result ->
            val pageView = PageViewEvent(
                "favorites",
                "alert_view",
                mapOf(
                    "category" to "alert",
                    "action" to "display",
                    "label" to "alert_view",
                    "owner" to "autolist-mobile",
                ),
                "comparisons",
            )
            analytics.trackEvent(pageView)
            if (AutolistAlertDialog.getSelectedButton(result) == SelectedAlertButton.Positive) {
                sendCompareAlertEngagementEvent(ENGAGEMENT_EVENT_FAV_TO_SRP)
                // Reorder-to-front brings an existing search results activity forward instead of
                // stacking a new one.
                val intent = (activity as FavoritesActivity).lastSearchIntent
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                startActivity(intent)
            } else {
                sendCompareAlertEngagementEvent(ENGAGEMENT_EVENT_CLOSE)
            }
        }
    }

    private fun showNotEnoughVehiclesDialog() {
        // The dialog reports its button through `NOT_ENOUGH_VEHICLES_REQUEST_KEY`, which is
        // handled in `setupNotEnoughVehiclesDialogListener`.
        AutolistAlertDialog.Builder()
            .setTitle(R.string.compare_not_enough_vehicles_title)
            .setBody(R.string.compare_not_enough_vehicles_body)
            .setPositiveButtonText(R.string.compare_find_more)
            .setNegativeButtonText(R.string.cancel)
            .setRequestKey(NOT_ENOUGH_VEHICLES_REQUEST_KEY)
            .build()
            .show(childFragmentManager, NOT_ENOUGH_VEHICLES_REQUEST_KEY)
    }

    private fun loadFavorites() {
        // The loading view is shown first; every branch below replaces it except a success whose
        // value or vehicle list is null.
        setVisibleLayout(loadingLayout, exclusiveLayouts)

        // Launched in the view lifecycle scope, so the request is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            when (val result = favoritesManager.fetchOrSyncFavorites()) {
                is ResultType.Success -> {
                    // The list and title are only touched while the fragment is attached.
                    if (isAdded) {
                        result.value?.getVehicles()?.let {
                            setVehicles(it)
                            setTitleWithFavoritesCount()
                            if (it.isNotEmpty()) {
                                favoritesLayoutManager?.scrollToPosition(0)
                            }
                        }
                    }
                    // Set on any success, even when the fragment has detached;
                    // `sortByPositionOrLoadFavorites` reads it to allow further reloads.
                    AutoList.keepSyncingUser = true
                }

                is ResultType.ResponseError -> {
                    crashlytics.log("Failed to fetch or sync favorites")
                    // The status code may be null; it then matches neither auth code and leads to
                    // the connection error view when the network is up.
                    handleResponseError(result.code)
                }
                is ResultType.NetworkError -> {
                    crashlytics.log("Failed to fetch or sync favorites")
                    setVisibleLayout(connectionErrorLayout, exclusiveLayouts)
                }

                is ResultType.UnknownError -> {
                    crashlytics.log("Failed to fetch or sync favorites")
                    setVisibleLayout(connectionErrorLayout, exclusiveLayouts)
                }
            }
        }
    }

    private fun handleResponseError(statusCode: Int?) {
        when {
            // Connectivity is checked first, so an auth status received while offline still shows
            // the connection error instead of logging the user out.
            !NetworkInfoUtils.isNetworkConnected() -> {
                return setVisibleLayout(connectionErrorLayout, exclusiveLayouts)
            }

            statusCode == HttpURLConnection.HTTP_UNAUTHORIZED || statusCode == HttpURLConnection.HTTP_FORBIDDEN -> {
                handleAuthError()
            }

            else -> {
                setVisibleLayout(connectionErrorLayout, exclusiveLayouts)
            }
        }
    }

    private fun handleAuthError() {
        // No Firebase user yet, try to sign in
        if (authManager.getCurrentUser() == null) {
            crashlytics.log("firebase user is null. trying to sign in")
            authManager.signInToFirebaseIfNeeded(
                "favorites",
                object : LegacyCallbackHandler<User> {
                    override fun onFailure(error: LegacyApiError) {
                        // Only a forbidden sign-in logs the user out; other failure codes leave
                        // the current view as it is.
                        if (HttpURLConnection.HTTP_FORBIDDEN == error.code) {
                            crashlytics.recordException(Exception("Failed to sign in to Firebase with email"))
                            setVisibleLayout(noFavoritesView, exclusiveLayouts)
                            authManager.userManager.completeUserLogOut("favorites", true)
                            showAuthErrorDialog()
                        }
                    }

                    override fun onSuccess(user: User) {
                        loadFavorites()
                    }
                },
            )
        } else if (NetworkInfoUtils.isNetworkConnected()) {
            crashlytics.log("Auth error and network connection is up")
            setVisibleLayout(noFavoritesView, exclusiveLayouts)
            authManager.userManager.completeUserLogOut("favorites", true)
            showAuthErrorDialog()
        } else {
            setVisibleLayout(connectionErrorLayout, exclusiveLayouts)
        }
    }

    private fun setupCompareTray() {
        val manager = childFragmentManager
        // A tray fragment already restored by the child fragment manager is kept, so recreation
        // does not add a second one.
        if (manager.findFragmentById(R.id.compare_tray_sheet) == null) {
            manager.commit {
                val fragment = CompareTrayFragment.newInstance("favorites")
                replace(R.id.compare_tray_sheet, fragment, null)
            }
        }
    }

    private fun showAuthErrorDialog() {
        activity?.let {
            // The dialog is only shown while the activity is at least started and this fragment is
            // attached.
            if (it.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && this.isAdded) {
                // The listener is registered before showing so that the single OK button's result
                // reaches it. OK opens the login modal, and a successful result leads to
                // `onLoginSuccessful`.
                childFragmentManager.setFragmentResultListener(AUTH_ERROR_REQUEST_CODE, viewLifecycleOwner) { _, _ ->
                    if (isAdded) {
                        val intent = Intent(activity, AuthModalActivity::class.java)
                        loginResultLauncher.launch(intent)
                    }
                }
                AutolistAlertDialog.Builder()
                    .setTitle(R.string.error_auth_inconsistent_dialog_title)
                    .setBody(R.string.error_auth_inconsistent_dialog_message)
                    .setPositiveButtonText(R.string.ok)
                    .hideNegativeButton()
                    .setRequestKey(AUTH_ERROR_REQUEST_CODE)
                    .build()
                    .show(childFragmentManager, "dialog")
            }
        }
    }

    // Logged-out users don't get the date-favorited sort options.
    private fun getSortOptions(): Array<out String> {
        val fullOptions = resources.getStringArray(R.array.favorite_sort_options)
        // The options are laid out by display index. Logged out, the range 0 until 7 keeps price,
        // distance, year and mileage (indices 0 to 6) and drops the two date sorts at 7 and 8.
        val options =
            fullOptions.copyOfRange(SortOption.PRICE_LOW.displayIndex, SortOption.CREATED_AT_LOW.displayIndex)
        // `applySort` indexes this same array by display index for its analytics label.
        return if (userManager.isLoggedIn) {
            fullOptions
        } else {
            options
        }
    }

    private fun sortByStoredSortOption() {
        // `NONE`'s storage index of -1 is passed to the storage lookup alongside the stored index.
        val sortOptionIndex = SortOption.NONE.storageIndex
        val lastSortIndex = storage.getLastFavoritesSortIndex(sortOptionIndex)
        sortOption = SortOption.findByStorageIndex(lastSortIndex)
        if (sortOption == SortOption.NONE && userManager.isLoggedIn) {
            sortOption = SortOption.CREATED_AT_HIGH
        }
    }

    /**
     * The argument is a display index, that is, a position in the dialog list, not a storage
     * index.
     */
    private fun applySort(which: Int) {
        if (!isAdded) return

        SortOption.findByDisplayIndex(which).let {
            // Without location permission, nothing is sorted or persisted here; the permission
            // callback calls back in with the distance option once access is granted.
            if (it == SortOption.DISTANCE_LOW && !locationUtils.haveLocationPermission()) {
                analytics.trackEvent(AppEvent("", Manifest.permission.ACCESS_COARSE_LOCATION, "permission_requested"))
                locationPermissionResultLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
            } else {
                sortFavorites(it)
                // Persisting happens after sorting, so the next launch restores the same choice
                // through `sortByStoredSortOption`.
                setSortOption(it)
                notifyDataSetChanged()
                // The label is read from the options list shown to the current user, at the
                // position that was tapped.
                analytics.trackEvent(ANALYTICS_EVENT_SORT, getSortOptions()[which], null, null)
                favoritesLayoutManager?.scrollToPosition(0)
            }
        }
    }

    private fun setVehicles(vehicles: List<Vehicle>) {
        // Each fresh list from a load or restore also clears any price-drop notifications.
        pushNotificationManager.clearPriceDropNotifications()

        // The incoming list is copied into the shared list rather than kept, so the adapter's
        // reference stays valid.
        this.vehicles.clear()
        this.vehicles.addAll(vehicles)

        favoritedVins = HashSet()
        this.vehicles.forEach { favoritedVins?.add(it.vin) }

        // The list is sorted before the adapter is notified, so the rows are never drawn in load
        // order.
        sortFavorites(sortOption)
        notifyDataSetChanged()
        updateVisibleLayout()
    }

    private fun notifyDataSetChanged() {
        favoritesAdapter?.notifyDataSetChanged()
    }

    private fun setSortOption(sortOption: SortOption) {
        this.sortOption = sortOption
        // Stores the storage index, not the display index; for example, `DISTANCE_LOW` is saved as
        // 8 even though it is shown third.
        storage.putLastFavoritesSortIndex(sortOption.storageIndex)
    }

    private fun sortByPositionOrLoadFavorites(comparator: Comparator<Vehicle>) {
        // Only the first vehicle is checked. When it has no `favCreatedAt`, the list is taken to
        // lack dates and stays unsorted.
        if (vehicles.isNotEmpty() && vehicles[0].favCreatedAt == null) {
            // Favorites without a creation date can't be sorted by it; reload them when logged in
            if (userManager.isLoggedIn && AutoList.keepSyncingUser) {
                loadFavorites()
            }
        } else {
            // The callers pass either the date comparator or its reverse, giving oldest-first or
            // newest-first order.
            Collections.sort(vehicles, comparator)
        }
    }

    private fun setTitleWithFavoritesCount() {
        // Reads the count from the activity, so it is skipped once the fragment is detached.
        if (!isAdded) return
        (activity as? FavoritesActivity)?.setTitleWithFavoritesCount()
    }

    private fun updateVisibleLayout() {
        if (!isAdded) return

        if (vehicles.isEmpty()) {
            setVisibleLayout(noFavoritesView, exclusiveLayouts)
        } else {
            setVisibleLayout(recyclerView, exclusiveLayouts)
        }

        // `dismissedSyncBanner` lives in the companion object, so a dismissal holds for every
        // instance of this fragment until the process ends.
        if (dismissedSyncBanner || userManager.isLoggedIn) {
            syncBanner.visibility = View.GONE
        } else {
            syncBanner.visibility = View.VISIBLE
        }
    }

    private fun onSyncBannerClick() {
        analytics.trackEvent(ANALYTICS_EVENT_NAME_BANNER, ANALYTICS_EVENT_VALUES_SYNC_BANNER_TAP, null, null)
        analytics.trackEvent(
            EngagementEvent(
                PAGENAME,
                ENGAGEMENT_NAME,
                ENGAGEMENT_VALUE_MOBILE_DESKTOP_TAP,
            ),
        )

        if (isAdded) {
            // A reload and banner hide happen here only when the login prompt call returns false;
            // when it returns true, nothing more is done in this method.
            if (!promptLoginIfLoggedOut("favorites")) {
                loadFavorites()
                hideSyncBanner()
            }
        }
    }

    private fun onSyncBannerCancelClick() {
        // Set before the attached check, so the dismissal is remembered even if the fragment has
        // already detached.
        dismissedSyncBanner = true
        analytics.trackEvent(ANALYTICS_EVENT_NAME_BANNER, ANALYTICS_EVENT_VALUES_SYNC_DISSABLE_TAP, null, null)
        analytics.trackEvent(
            EngagementEvent(PAGENAME, ENGAGEMENT_NAME, ENGAGEMENT_VALUE_MOBILE_DESKTOP_NO),
        )
        if (isAdded) {
            hideSyncBanner()
        }
    }

    private fun hideSyncBanner() {
        if (isAdded)
            animationUtils.hideTopBanner(
                syncBanner,
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Setting `GONE` after the hide animation stops the banner from taking
                        // layout space once it is off screen.
                        syncBanner.visibility = View.GONE
                    }
                },
            )
    }

    private fun doOnExpandSearch() {
        if (!isAdded)
            return

        startActivity(
            Intent(activity, SrpActivity::class.java).also {
                // Opens the search results screen on the last stored search, given as the intent's
                // data.
                it.data = storage.getLastSearch()
            },
        )
    }

    /**
     * `displayIndex` is the position in the sort dialog and the string array; `storageIndex` is
     * the value persisted to storage and the saved state. They differ for distance and the later
     * options because distance is shown third but stored as 8.
     */
    enum class SortOption(var displayIndex: Int, var storageIndex: Int) {
        NONE(-1, -1),
        PRICE_LOW(0, 0),
        PRICE_HIGH(1, 1),
        DISTANCE_LOW(2, 8),
        YEAR_LOW(3, 2),
        YEAR_HIGH(4, 3),
        MILEAGE_LOW(5, 4),
        MILEAGE_HIGH(6, 5),
        CREATED_AT_LOW(7, 6),
        CREATED_AT_HIGH(8, 7),
        ;

        companion object {
            /**
             * This is a linear scan; any index with no match, including -1, returns `NONE`.
             */
            fun findByDisplayIndex(displayIndex: Int): SortOption {
                values().forEach {
                    if (it.displayIndex == displayIndex) {
                        return it
                    }
                }
                return NONE
            }

            /**
             * Unknown stored values fall back to `NONE`, which callers then treat as the default
             * sort.
             */
            fun findByStorageIndex(storageIndex: Int): SortOption {
                values().forEach {
                    if (it.storageIndex == storageIndex) {
                        return it
                    }
                }
                return NONE
            }
        }
    }

    companion object {
        private const val PAGENAME = "favorites"
        private const val ENGAGEMENT_NAME = "sync_mobile_desktop_cta"
        private const val ENGAGEMENT_VALUE_MOBILE_DESKTOP_TAP = "sync_tap"
        private const val ENGAGEMENT_VALUE_MOBILE_DESKTOP_NO = "no_tap"
        private const val ANALYTICS_EVENT_NAME_BANNER = "sync_banner"
        private const val ANALYTICS_EVENT_VALUES_SYNC_BANNER_TAP = "sync"
        private const val ANALYTICS_EVENT_VALUES_SYNC_DISSABLE_TAP = "cancel"
        /**
         * Bundle keys for the sort index and the parceled vehicle list written in
         * `onSaveInstanceState`.
         */
        private const val KEY_SORT_OPTION_INDEX: String = "sort_option_index"
        private const val KEY_SEARCH_VEHICLES: String = "search_vehicles"
        private const val AUTH_ERROR_REQUEST_CODE = "auth_error_request_code"
        private const val ANALYTICS_EVENT_SORT = "sort_favorites"
        private const val DIALOG_FRAGMENT_TAG = "FavoritesSortDialogFragment"
        /**
         * Used both as the dialog's fragment-result key and as its fragment tag.
         */
        private const val NOT_ENOUGH_VEHICLES_REQUEST_KEY = "not_enough_vehicles_dialog"
        private const val ENGAGEMENT_EVENT_FAV_TO_SRP = "go_to_search_results_tap"
        private const val ENGAGEMENT_EVENT_CLOSE = "close_tap"
        private var dismissedSyncBanner: Boolean = false
    }

    /**
     * Like the permission launcher, this is registered during construction. An OK result is
     * handled through the same path as any other successful login.
     */
    private val loginResultLauncher =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                onLoginSuccessful(2, result.data?.extras)
            }
        }

    /**
     * This decoration keeps the default behavior and adds nothing.
     */
    private val mainViewItemDecoration = object : RecyclerView.ItemDecoration() {}
}
