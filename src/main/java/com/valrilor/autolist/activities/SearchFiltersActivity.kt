/*
 * Hosts the search filter screen. It finds or creates a SearchFiltersFragment seeded with a Query
 * built from the launching intent's data, then forwards each dialog selection, location request,
 * permission result and reset to that fragment. When the fragment reports an applied filter set,
 * the resulting Uri goes back into this activity's intent and is returned to the caller as
 * RESULT_OK. Up and back navigation ask the fragment whether it is dirty and, if so, offer to
 * apply the changes before leaving. The injected fragment factory must be installed before
 * super.onCreate, and the fragment must exist before any forwarding method can have an effect.
 */
package com.valrilor.autolist.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog

import com.valrilor.autolist.AutoList
import com.valrilor.autolist.DaggerAutoListComponent
import com.valrilor.autolist.R
import com.valrilor.autolist.fragments.SearchFiltersFragment
import com.valrilor.autolist.fragments.dialogs.FilterCollisionDialogFragment
import com.valrilor.autolist.fragments.dialogs.MakeModelDialogFragment
import com.valrilor.autolist.fragments.dialogs.MinMaxFilterDialogFragment
import com.valrilor.autolist.fragments.dialogs.MultiFilterDialogFragment
import com.valrilor.autolist.fragments.dialogs.SingleFilterDialogFragment
import com.valrilor.autolist.fragments.factories.SearchFiltersFragmentFactory
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.ViewUtils
import com.valrilor.autolist.utils.params.MultiOptionsParam
import com.valrilor.autolist.utils.params.RangeParamPair
import com.valrilor.autolist.utils.params.SingleOptionsParam
import com.valrilor.autolist.views.LocationEntryView
import com.valrilor.autolist.views.surveyviews.HasLocationEntryView
import com.google.android.libraries.places.api.model.TypeFilter

import javax.inject.Inject

open class SearchFiltersActivity : BaseActivity(),
    MakeModelDialogFragment.OnSelectListener,
    SingleFilterDialogFragment.SelectionListener,
    MultiFilterDialogFragment.SelectionListener,
    MinMaxFilterDialogFragment.SelectionListener,
    SearchFiltersFragment.OnFilterApplyListener,
    FilterCollisionDialogFragment.ResolutionListener,
    HasLocationEntryView {
    /**
     * Hosted fragment, null until initFragment runs. It also stays null if the factory returns
     * something other than a SearchFiltersFragment, in which case each forwarding method below
     * does nothing.
     */
    var searchFiltersFragment: SearchFiltersFragment? = null
    @Inject
    lateinit var searchFiltersFragmentFactory: SearchFiltersFragmentFactory

    companion object

    override fun onCreate(savedInstanceState: Bundle?) {
        (AutoList.getApp().component as DaggerAutoListComponent).inject(this)
        // Set before super.onCreate because fragments saved in savedInstanceState are recreated
        // during that call and must be built through the injected factory.
        supportFragmentManager.fragmentFactory = searchFiltersFragmentFactory
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so that a fragment restored into the container is found and
        // reused rather than a second one being added.
        this.initFragment()
        setSupportActionBar(toolbar)
        // The "title" extra holds a string resource id; without it the default search title is
        // used.
        title = getString(intent.getIntExtra("title", R.string.title_activity_search))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * Reuses whatever fragment is already in main_fragment_container and only builds and adds a
     * new one when the container is empty. The apply listener is set at the end, so it is
     * registered on both paths.
     */
    open fun initFragment() {
        // Find the fragment on screen
        this.searchFiltersFragment =
            supportFragmentManager.findFragmentById(R.id.main_fragment_container)
                as SearchFiltersFragment?

        if (searchFiltersFragment == null) {
            // Get an instance of the fragment
            this.searchFiltersFragment =
                supportFragmentManager.fragmentFactory.instantiate(
                    classLoader,
                    SearchFiltersFragment::class.java.name
                ) as? SearchFiltersFragment
                // Pass the query from the intent to the fragment
                searchFiltersFragment?.arguments = Bundle().apply {
                    // Intent data may be null when the activity is started without a Uri; that
                    // null is passed straight to Query.
                    val query = Query(intent?.data)
                    putParcelable("query", query)
                }

                searchFiltersFragment?.let {
                    // Commit and show the fragment
                    supportFragmentManager.beginTransaction().apply {
                        // Tagged with the fragment's class name, the same name used to instantiate
                        // it.
                        add(
                            R.id.main_fragment_container,
                            it,
                            SearchFiltersFragment::class.java.name
                        )
                        commit()
                    }
                }
        }
        searchFiltersFragment?.setFilterApplyListener(this)
    }

    /**
     * The applied filters come back as a Uri. It replaces the intent data so the caller reads the
     * new search from the result intent.
     */
    override fun onSearchFilterApply(uri: Uri) {
        intent.data = uri
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.search, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Clears the filters in place and consumes the menu event.
            R.id.search_filters_menu_clear -> {
                clearFilters()
                true
            }
            android.R.id.home -> {
                // Only a dirty fragment triggers the apply prompt; otherwise up navigation
                // finishes immediately.
                if (searchFiltersFragment?.isDirty() == true) {
                    // dialog that asks if they want to save their search before returning to results
                    val dialogBuilder = AlertDialog.Builder(this).apply {
                        setMessage(R.string.search_apply_changes_text)
                        setPositiveButton(
                            R.string.yes
                        ) { di, which ->
                            if (searchFiltersFragment == null) {
                                finish()
                            } else {
                                // Yes with a fragment hands the decision to the fragment and does
                                // not finish here. Yes without a fragment simply closes the
                                // screen.
                                searchFiltersFragment?.onSearchFilterApply()
                            }
                            analytics.trackEvent(
                                "search_filter",
                                "accept_changes_dialog_yes",
                                null,
                                null
                            )
                        }
                        setNegativeButton(
                            R.string.no
                        ) { dialog, which ->
                            finish()
                            analytics.trackEvent(
                                "search_filter",
                                "accept_changes_dialog_no",
                                null,
                                null
                            )
                        }
                    }
                    ViewUtils.showAlertDialog(dialogBuilder, false)
                } else {
                    finish()
                }
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * With no fragment present this reports true without starting anything.
     */
    override fun startPlaceAutoCompleteActivity(requestCode: Int, filter: TypeFilter): Boolean =
        searchFiltersFragment?.startPlaceAutocompleteActivity(requestCode, filter) ?: true

    override fun getLocationView(): LocationEntryView? {
        return this.searchFiltersFragment?.locationEntryView
    }

    override fun onBackPressed() {
        // Same apply prompt as up navigation, but leaving goes through super.onBackPressed instead
        // of finish.
        if (searchFiltersFragment?.isDirty() == true) {
            val dialogBuilder = AlertDialog.Builder(this).apply {
                setMessage(R.string.search_apply_changes_text)
                setPositiveButton(
                    R.string.yes
                ) { di, which ->
                    if (searchFiltersFragment == null) {
                        super.onBackPressed()
                    } else {
                        searchFiltersFragment?.onSearchFilterApply()
                    }
                    analytics.trackEvent(
                        "search_filter",
                        "accept_changes_dialog_yes",
                        null,
                        null
                    )
                }
                setNegativeButton(
                    R.string.no
                ) { dialog, which ->
                    super.onBackPressed()
                    analytics.trackEvent(
                        "search_filter",
                        "accept_changes_dialog_no",
                        null,
                        null
                    )
                }
            }
            ViewUtils.showAlertDialog(dialogBuilder, false)
        } else {
            super.onBackPressed()
        }
    }
    //region Filter selection listener methods

    override fun onSetMakeModel(makes: String?, models: String?, nearbyDealersOnly: Boolean) {
        // Unlike onMakeModelSelect below, this path passes nearbyDealersOnly on to the fragment.
        searchFiltersFragment?.onSetMakeModel(makes, models, nearbyDealersOnly)
    }

    override fun onSetBodyStyles(bodyStyles: List<String>, nearbyDealersOnly: Boolean) {
        searchFiltersFragment?.onSetBodyStyles(bodyStyles, nearbyDealersOnly)
    }

    override fun onMinMaxSelected(
        param: RangeParamPair,
        minValue: String?,
        maxValue: String?,
        minText: String?,
        maxText: String?
    ) {
        // Both the raw values and their display texts are passed; either bound may be null.
        searchFiltersFragment?.onMinMaxSelected(param, minValue, maxValue, minText, maxText)
    }

    override fun onSingleParamSelected(param: SingleOptionsParam, value: String?, label: String?) {
        // Value and label may be null.
        searchFiltersFragment?.onSingleParamSelected(param, value, label)
    }

    override fun onMultiParamSelected(
        param: MultiOptionsParam,
        values: List<String>,
        labels: List<String>
    ) {
        // Values and labels are forwarded as separate lists.
        searchFiltersFragment?.onMultiParamSelected(param, values, labels)
    }

    override fun onMakeModelSelect(make: String?, model: String?, nearbyDealersOnly: Boolean) {
        // Only make and model reach the fragment; the nearbyDealersOnly argument is not passed on.
        searchFiltersFragment?.onMakeModelSelection(make, model)
    }

    //endregion

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Permission results go to the fragment instead of to super.
        searchFiltersFragment?.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }

    /**
     * With a fragment, the filters reset in place and the screen stays open. Without one there is
     * nothing to reset, so the screen closes with RESULT_CANCELED.
     */
    fun clearFilters() {
        searchFiltersFragment?.let {
            it.onResetFiltersClick()
        } ?: run {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }
}
