/*
 * Hosts the search filter form in a fragment and hands the edited search back to the caller.
 * onCreate installs an injected fragment factory before super.onCreate. Then initFragment finds or
 * creates the SearchFiltersFragment and registers this activity as its apply listener. Dialog
 * selections, permission results and the location view are routed to that fragment. When it
 * applies, onSearchFilterApply stores the new URI as the intent data and finishes with RESULT_OK,
 * and back or Up ask for confirmation first if the form is dirty.
 */
package com.valrilor.autolist.searchresults

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.baseactivities.BaseActivity
import com.valrilor.autolist.core.analytics.EventsLogger
import com.valrilor.autolist.fragments.SearchFiltersFragment
import com.valrilor.autolist.fragments.dialogs.FilterCollisionDialogFragment
import com.valrilor.autolist.fragments.dialogs.MinMaxFilterDialogFragment
import com.valrilor.autolist.fragments.dialogs.SingleFilterDialogFragment
import com.valrilor.autolist.fragments.factories.SearchFiltersFragmentFactory
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.utils.location.exception.LocationPermissionDeniedException
import com.valrilor.autolist.utils.params.RangeParamPair
import com.valrilor.autolist.utils.params.SingleOptionsParam
import com.valrilor.autolist.views.LocationEntryView
import com.valrilor.autolist.views.surveyviews.HasLocationEntryView
import javax.inject.Inject

open class SearchFiltersActivity : BaseActivity(),
    SingleFilterDialogFragment.SelectionListener,
    MinMaxFilterDialogFragment.SelectionListener,
    SearchFiltersFragment.OnFilterApplyListener,
    FilterCollisionDialogFragment.ResolutionListener,
    HasLocationEntryView {

    @Inject
    lateinit var searchFiltersFragmentFactory: SearchFiltersFragmentFactory

    /**
     * Set by initFragment and otherwise null. While it is null, every forwarding method below does
     * nothing.
     */
    var searchFiltersFragment: SearchFiltersFragment? = null

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the activity starts. Granted or denied results go to onLocationPermissionResult.
     */
    private val locationPermissionResultLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onLocationPermissionResult(result)
        }

    override fun getLocationView(): LocationEntryView? {
        return searchFiltersFragment?.locationEntryView
    }

    open fun initFragment() {
        // After recreation the restored fragment is picked up here instead of a new one being
        // created.
        searchFiltersFragment =
            supportFragmentManager.findFragmentById(R.id.main_fragment_container) as SearchFiltersFragment?

        if (searchFiltersFragment == null) {
            searchFiltersFragment = supportFragmentManager.fragmentFactory.instantiate(
                classLoader, SearchFiltersFragment::class.java.name
            ) as? SearchFiltersFragment

            // The query parsed from intent.data is the fragment's starting filter state.
            searchFiltersFragment?.apply {
                arguments = Bundle().apply {
                    putParcelable("query", Query(intent.data))
                }
            }

            searchFiltersFragment?.let {
                supportFragmentManager.beginTransaction()
                    .add(R.id.main_fragment_container, it, SearchFiltersFragment::class.java.name)
                    .commit()
            }
        }
        // This runs for reused and newly created fragments alike, so a fragment restored after
        // recreation still reports back to this activity.
        searchFiltersFragment?.setFilterApplyListener(this)
    }

    override fun onBackPressed() {
        // A null fragment or a clean form skips the dialog and takes the normal back path.
        if (searchFiltersFragment?.isFormDirty == true) {

            with(AlertDialog.Builder(this)) {
                setMessage(R.string.search_apply_changes_text)

                // Yes asks the fragment to apply its filters, and this handler does not finish the
                // activity itself. The screen closes once the fragment reports a URI to
                // onSearchFilterApply.
                setPositiveButton(R.string.yes) { _, _ ->
                    if (searchFiltersFragment != null) {
                        searchFiltersFragment?.onSearchFilterApply()
                    } else {
                        super.onBackPressed()
                    }
                    analytics.trackEvent("search_filter", "accept_changes_dialog_yes", null, null)
                }

                // No discards the edits by running the normal back handling.
                setNegativeButton(R.string.no) { _, _ ->
                    super.onBackPressed()
                    analytics.trackEvent("search_filter", "accept_changes_dialog_no", null, null)
                }

                ViewUtils.showAlertDialog(this, false)
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and the factory assignment must come before super.onCreate, which recreates
        // saved fragments through the FragmentManager's fragmentFactory.
        AutoList.getApp().component.inject(this)
        supportFragmentManager.fragmentFactory = searchFiltersFragmentFactory

        super.onCreate(savedInstanceState)

        // Called after super.onCreate so findFragmentById can see fragments restored from
        // savedInstanceState.
        initFragment()

        setSupportActionBar(toolbar)

        // The title extra carries a string resource id. If it is absent, the default search title
        // resource is used.
        val title = getString(intent.getIntExtra("title", R.string.title_activity_search))
        setTitle(title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.search, menu)
        return true
    }

    override fun onMinMaxSelected(
        rangeParamPair: RangeParamPair,
        minQueryValue: String?,
        maxQueryValue: String?,
        minValueToDisplay: String?,
        maxValueToDisplay: String?
    ) {
        searchFiltersFragment?.onMinMaxSelected(
            rangeParamPair,
            minQueryValue,
            maxQueryValue,
            minValueToDisplay,
            maxValueToDisplay
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        return when (id) {
            // Up mirrors back, but it closes with finish rather than super.onBackPressed.
            android.R.id.home -> {
                // go back if there are no changes to preserve
                if (searchFiltersFragment?.isFormDirty == true) {
                    with(AlertDialog.Builder(this)) {
                        setMessage(R.string.search_apply_changes_text)

                        setPositiveButton(R.string.yes) { _, _ ->
                            searchFiltersFragment?.apply {
                                onSearchFilterApply()
                            } ?: finish()
                            analytics.trackEvent("search_filter", "accept_changes_dialog_yes", null, null)
                        }

                        setNegativeButton(R.string.no) { _, _ ->
                            finish()
                            analytics.trackEvent("search_filter", "accept_changes_dialog_no", null, null)
                        }

                        ViewUtils.showAlertDialog(this, false)
                    }
                } else {
                    finish()
                }
                true
            }

            R.id.search_filters_menu_clear -> {
                clearFilters()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Every permission result is passed to the fragment, and super is not called.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        searchFiltersFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The launching intent is reused as the result, so its extras return to the caller together
     * with the new URI.
     */
    override fun onSearchFilterApply(newUri: Uri) {
        intent.apply {
            data = newUri
            setResult(RESULT_OK, this)
        }
        finish()
    }

    override fun onSetBodyStyles(bodyStyles: List<String?>, add: Boolean) {
        // Null entries are dropped before the list reaches the fragment.
        searchFiltersFragment?.onSetBodyStyles(bodyStyles.filterNotNull(), add)
    }

    override fun onSetMakeModel(make: String?, model: String?, resetAllOtherFilters: Boolean) {
        searchFiltersFragment?.onSetMakeModel(make, model, resetAllOtherFilters)
    }

    override fun onSingleParamSelected(param: SingleOptionsParam, optionValue: String?, displayValue: String?) {
        searchFiltersFragment?.onSingleParamSelected(param, optionValue, displayValue)
    }

    private fun clearFilters() {
        // The run block executes only when the left side is null, for example when there is no
        // fragment. In that case the screen closes with RESULT_CANCELED.
        searchFiltersFragment?.onResetFiltersClick() ?: run {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun startPlaceAutoCompleteActivity(): Boolean {
        return true
    }

    override fun requestLocationPermission() {
        // Coarse and fine location are requested together, and the request is logged before
        // launch.
        val permissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        EventsLogger.logPermissionsRequested(permissions)
        locationPermissionResultLauncher.launch(permissions)
    }

    private fun onLocationPermissionResult(result: Map<String, Boolean?>) {
        // A missing entry or a null value counts as not granted. Either grant alone is enough:
        // coarse true with fine false still reports success.
        val coarseLocationPermissionGranted = result[Manifest.permission.ACCESS_COARSE_LOCATION] == true
        val fineLocationPermissionGranted = result[Manifest.permission.ACCESS_FINE_LOCATION] == true

        if (coarseLocationPermissionGranted || fineLocationPermissionGranted) {
            searchFiltersFragment?.locationEntryView?.onLocationPermissionGrantResult(true)
        } else {
            // A refusal reaches the location view as a geocode error carrying
            // LocationPermissionDeniedException.
            searchFiltersFragment?.locationEntryView?.onGeocodeError(LocationPermissionDeniedException(), null)
        }
    }

    companion object
}
