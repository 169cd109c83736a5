/*
 * Drives a search filter form whose rows all read from and write to one shared query. Tapping a
 * row logs the tap, copies the query into lastQuery and opens a dialog. Dialog picks return
 * through listener methods or fragment results, and each accepted change updates the query,
 * redraws its row, tracks analytics and calls setDirty, which asks the activity-scoped count view
 * model for a new result count that comes back through LiveData. Trims and body styles depend on
 * make, model and year, so they load asynchronously into futures that dialogs wait on, and
 * handlers from superseded loads drop their results. Apply and save both wait on runAfterGeocode,
 * then either pass a URI to the registered listener or create a saved search.
 */
package com.valrilor.autolist.fragments

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.location.Address
import android.net.Uri
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.valrilor.autolist.AutoList
import com.valrilor.autolist.R
import com.valrilor.autolist.api.Client
import com.valrilor.autolist.api.ListenableFutureHandler
import com.valrilor.autolist.api.SearchParams
import com.valrilor.autolist.clean.adapter.ui.viewmodels.SearchResultCountViewModel
import com.valrilor.autolist.clean.adapter.ui.viewmodels.SearchResultCountViewModelFactory
import com.valrilor.autolist.clean.domain.events.SearchFiltersEventEmitter
import com.valrilor.autolist.core.analytics.Analytics
import com.valrilor.autolist.core.analytics.events.EngagementEvent
import com.valrilor.autolist.databinding.FragmentSearchBinding as FragmentSearchFiltersBinding
import com.valrilor.autolist.databinding.GuidedSearchBannerBinding
import com.valrilor.autolist.fragments.dialogs.BodyStyleDialogFragment
import com.valrilor.autolist.fragments.dialogs.ColorFilterDialogFragment
import com.valrilor.autolist.fragments.dialogs.FilterCollisionDialogFragment
import com.valrilor.autolist.fragments.dialogs.MakeDialogFragment
import com.valrilor.autolist.fragments.dialogs.MakeModelCollisionDialogFragment
import com.valrilor.autolist.fragments.dialogs.MinMaxFilterDialogFragment
import com.valrilor.autolist.fragments.dialogs.MultiFilterDialogFragment
import com.valrilor.autolist.fragments.dialogs.SingleFilterDialogFragment
import com.valrilor.autolist.fragments.dialogs.TrimDialogFragment
import com.valrilor.autolist.guidedsearch.GuidedSearchActivity
import com.valrilor.autolist.models.BodyStyles
import com.valrilor.autolist.models.SavedSearch
import com.valrilor.autolist.utils.FeatureFlagsManager
import com.valrilor.autolist.utils.ModelOptionsManager
import com.valrilor.autolist.utils.Query
import com.valrilor.autolist.utils.SearchUtils
import com.valrilor.autolist.utils.params.BooleanOptionsParam
import com.valrilor.autolist.utils.params.MultiOptionsParam
import com.valrilor.autolist.utils.params.Param
import com.valrilor.autolist.utils.params.RangeParamPair
import com.valrilor.autolist.utils.params.SingleOptionsParam
import com.google.android.material.snackbar.Snackbar
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.MoreExecutors
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import java.text.DecimalFormat
import javax.inject.Inject

/**
 * Receives its trim and body style loader, the count view model factory and the event emitter by
 * constructor injection, while featureFlagsManager is filled later by the inject call in onCreate.
 * The three interfaces let the min/max, single filter and collision dialogs call straight back
 * into this fragment.
 */
open class SearchFiltersFragment @Inject constructor(
    private val modelOptionsManager: ModelOptionsManager,
    private val searchResultCountViewModelFactory: SearchResultCountViewModelFactory,
    internal val searchFiltersEventEmitter: SearchFiltersEventEmitter,
) : BaseFiltersFragment(),
    MinMaxFilterDialogFragment.SelectionListener,
    SingleFilterDialogFragment.SelectionListener,
    FilterCollisionDialogFragment.ResolutionListener {

    private lateinit var scrollView: ScrollView
    internal lateinit var distanceValueView: TextView
    private lateinit var makeModelValueView: TextView
    private lateinit var trimValueView: TextView
    private lateinit var bodyStyleValueView: TextView
    private lateinit var categoryValueView: TextView
    private lateinit var priceValueView: TextView
    private lateinit var yearValueView: TextView
    private lateinit var mileageValueView: TextView
    private lateinit var colorValueView: TextView
    private lateinit var interiorColorValueView: TextView
    private lateinit var featuresValueView: TextView
    private lateinit var cylindersValueView: TextView
    private lateinit var drivetrainValueView: TextView
    private lateinit var mpgValueView: TextView
    private lateinit var transmissionValueView: TextView
    private lateinit var sortValueView: TextView
    private lateinit var fuelTypeValueView: TextView
    private lateinit var doorCountValueView: TextView
    private lateinit var conditionValueView: TextView
    private lateinit var bedValueView: TextView
    private lateinit var cabinValueView: TextView
    private lateinit var rearWheelValueView: TextView
    private lateinit var excludeNoPriceValueView: SwitchCompat
    private lateinit var excludeRegionalValueView: SwitchCompat
    private lateinit var trimProgress: View
    private lateinit var trimLabel: TextView
    private lateinit var bodyStyleProgress: View
    lateinit var searchButton: View
    private lateinit var loadingSpinner: ProgressBar
    lateinit var searchButtonText: TextView
    lateinit var saveSearchText: TextView
    lateinit var saveSearchButton: View
    lateinit var saveSearchHeart: ImageView
    /**
     * Links each text-shown param to the TextView that displays its label.
     * populateTextFieldForParam returns early for any param missing from this map, and
     * populateFields walks its keys, so a new text filter must be added in initParamViewMap to be
     * drawn at all. The two switch params are not in it.
     */
    private val paramViewMap: MutableMap<Param, TextView> = HashMap()
    private var moreDrawable: Drawable? = null
    /**
     * Created by loadTrims only when make and model are both set, and completed by the
     * TrimsHandler built right after it. Each new load replaces it, which is how an older handler
     * tells that its result is stale. It stays null until the first such load.
     */
    private var trimsFuture: ListenableFutureHandler<ArrayList<String>>? = null
    /**
     * Replaced on every loadBodyStyles call, with or without a make and model, and completed
     * either by a BodyStylesHandler or at once with the default list.
     */
    private var bodyStylesFuture: ListenableFutureHandler<BodyStyles>? = null
    /**
     * Copy of the query taken just before a dialog opens. It survives recreation through instance
     * state and is handed to the make/model collision dialog along with the current query.
     */
    private var lastQuery: Query? = null
    /**
     * Mirrors the save search button state so it can be written to instance state.
     */
    private var createAlertEnabled = true
    /**
     * Started in onCreate and stopped in onResume, so it times the span from creation to the first
     * resume.
     */
    private var searchFiltersResumed: Trace? = null

    /**
     * Page name sent with the guided search tap and the search button event; open so a subclass
     * can report a different page.
     */
    open val sourcePage: String = "search_filters"

    /**
     * Scoped to the activity, so every fragment in the same activity that uses this factory shares
     * one count and button state.
     */
    private val searchResultCountViewModel: SearchResultCountViewModel by activityViewModels {
        searchResultCountViewModelFactory
    }

    private var applyListener: OnFilterApplyListener? = null

    // Trim label colors for the disabled and enabled states.
    private var disabledTextColor: Int? = null
    private var defaultTextColor: Int? = null

    // If true, trim is writeable. Trim starts disabled.
    private var trimEnabled = false

    /**
     * Feature group logged with each filter tap. Lookups use orEmpty, so a param missing here logs
     * an empty feature; the make/model row is absent and passes its group as a literal instead.
     */
    private val paramToFeatureMap: Map<Param, String> = mapOf(
        SearchParams.RADIUS to "location",
        SearchParams.TRIM to "basic_filters",
        SearchParams.BODY_STYLE to "basic_filters",
        SearchParams.CATEGORY to "basic_filters",
        SearchParams.PRICE to "basic_filters",
        SearchParams.YEAR to "basic_filters",
        SearchParams.MILEAGE to "basic_filters",
        SearchParams.EXTERIOR_COLOR to "advanced",
        SearchParams.INTERIOR_COLOR to "advanced",
        SearchParams.FEATURES to "advanced",
        SearchParams.CONDITION to "advanced",
        SearchParams.DOORS to "advanced",
        SearchParams.TRANSMISSION to "advanced",
        SearchParams.DRIVELINE to "advanced",
        SearchParams.CYLINDERS to "advanced",
        SearchParams.FUEL_TYPE to "advanced",
        SearchParams.GAS_MILEAGE to "advanced",
        SearchParams.BED to "trucks_only",
        SearchParams.CABIN to "trucks_only",
        SearchParams.REAR_WHEEL to "trucks_only",
        SearchParams.SORT to "search_option",
        SearchParams.EXCLUDE_NO_PRICE to "search_option",
        SearchParams.EXCLUDE_REGIONAL to "search_option",
    )

    /**
     * Set by setDirty and restored from instance state; nothing in this class sets it back to
     * false.
     */
    var isFormDirty: Boolean = false

    /**
     * Filled by the component inject call in onCreate, not by the constructor.
     */
    @Inject
    lateinit var featureFlagsManager: FeatureFlagsManager

    /**
     * Declared as a property initializer so the launcher is registered while the fragment is still
     * being constructed, which registerForActivityResult requires.
     */
    internal val locationEntryActivityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            val data = result.data
            val resultCode = result.resultCode

            // Success needs both RESULT_OK and non-null data. Result code 2 goes to the failure
            // handler, possibly with null data, and any other code, such as a cancel, is ignored.
            if (resultCode == Activity.RESULT_OK && data != null) {
                handleSuccessfulLocationAutocompletion(data)
            } else if (resultCode == 2) {
                // Autocompletion returned an error
                handleFailedLocationAutocompletion(data)
            }
        }

    /**
     * Receives the URI built from the query when filters are applied; set by
     * setFilterApplyListener and cleared in onDetach.
     */
    interface OnFilterApplyListener {
        fun onSearchFilterApply(uri: Uri)
    }

    /**
     * Resolves the context-bound drawable and colors, then registers fragment result listeners on
     * the parent manager. Because each listener is tied to this fragment's lifecycle, a result
     * arriving while it is stopped is held until it is started again.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Icon shown at the end of a row whose value is unset; also used by the make/model and
        // mileage rows.
        moreDrawable = ContextCompat.getDrawable(context, R.drawable.ic_more_horiz_grey400_24dp)

        disabledTextColor = ContextCompat.getColor(context, R.color.autolist_gray_2)
        defaultTextColor = ContextCompat.getColor(context, R.color.default_text_color)

        // Either value may be null; onMakeModelSelection passes both on to the query.
        parentFragmentManager.setFragmentResultListener("MAKE_MODEL_SELECTION", this) { _, bundle ->
            onMakeModelSelection(bundle.getString("make"), bundle.getString("model"))
        }

        // A missing value list is read as an empty selection, which clears the param, while a
        // missing param drops the whole result.
        parentFragmentManager.setFragmentResultListener("MULTI_FILTER_DIALOG", this) { _, bundle ->
            val param = bundle.getParcelable<MultiOptionsParam>("param")
            val selectedValues: List<String> = bundle.getStringArrayList("selectedValues") ?: emptyList()
            if (param != null) {
                onMultiParamSelected(param, selectedValues)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The return value is not used; the trace is created on the next line.
        FirebasePerformance.getInstance()
        // The trace starts before super.onCreate so the timing includes the base fragment's own
        // setup.
        searchFiltersResumed = Trace.create("search_filters_fragment_shown").also {
            it.start()
        }
        super.onCreate(savedInstanceState)
        AutoList.getApp().getComponent().inject(this)
    }

    /**
     * The order matters here. Views are bound first because initParamViewMap stores them, the map
     * must be filled before populateFields walks it, and the saved state is read before the final
     * save button check, which then sets the button from the current query.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = FragmentSearchFiltersBinding.inflate(inflater, container, false)

        scrollView = binding.scrollView
        locationEntryView = binding.locationEntryWidget
        distanceValueView = binding.searchDistanceValue
        makeModelValueView = binding.searchMakeModelValue
        trimValueView = binding.searchTrimValue
        bodyStyleValueView = binding.searchBodyStyleValue
        categoryValueView = binding.searchCategoryValue
        priceValueView = binding.searchPriceValue
        yearValueView = binding.searchYearValue
        mileageValueView = binding.searchMileageValue
        colorValueView = binding.searchColorValue
        interiorColorValueView = binding.searchInteriorColorValue
        featuresValueView = binding.searchFeaturesValue
        mpgValueView = binding.searchMpgValue
        drivetrainValueView = binding.searchDrivetrainValue
        cylindersValueView = binding.searchCylindersValue
        transmissionValueView = binding.searchTransmissionValue
        sortValueView = binding.searchSortValue
        fuelTypeValueView = binding.searchFuelTypeValue
        doorCountValueView = binding.searchDoorCountValue
        conditionValueView = binding.searchConditionValue
        excludeNoPriceValueView = binding.searchExcludeNoPriceSwitch
        excludeRegionalValueView = binding.searchExcludeRegionalSwitch
        bedValueView = binding.searchBedValue
        cabinValueView = binding.searchCabinValue
        rearWheelValueView = binding.searchRearWheelValue
        trimProgress = binding.searchTrimProgress
        trimLabel = binding.searchTrimLabel
        bodyStyleProgress = binding.searchBodyStyleProgress
        searchButton = binding.searchButton
        loadingSpinner = binding.smallProgressBar
        searchButtonText = binding.searchButtonTextView
        saveSearchText = binding.searchCreateAlertTextView
        saveSearchButton = binding.searchCreateAlertButton
        saveSearchHeart = binding.searchSavedRedHeart

        // Makes this fragment the receiver of geocoding results from the location widget; see
        // onGeocodedAddress.
        locationEntryView?.geoListener = this
        initParamViewMap()

        if (savedInstanceState != null) {
            lastQuery = savedInstanceState.getParcelable("lastQuery")
            isFormDirty = savedInstanceState.getBoolean("isDirty")
            // Only a saved disabled state triggers this early check; the check at the end of this
            // method runs in every case anyway.
            if (!savedInstanceState.getBoolean("createAlertEnabled", true)) {
                setCreateAlertButtonEnabledIfNonExisting()
            }
        }

        // Each label is a string resource id plus an optional format argument; see
        // updateSearchBarLabel.
        searchResultCountViewModel.buttonLabelParams.observe(viewLifecycleOwner) { label ->
            updateSearchBarLabel(label)
        }

        searchResultCountViewModel.searchEnabled.observe(viewLifecycleOwner) { enabled ->
            setSearchButtonState(enabled)
        }

        setScrollViewOnTouchListener(scrollView)

        // Fills every row from the query. loadTrims then disables trim until trims arrive, and
        // loadBodyStyles sets up the body style future the dialog waits on.
        populateFields()
        loadTrims()
        loadBodyStyles()
        setCreateAlertButtonEnabledIfNonExisting()

        return binding.root
    }

    /**
     * Wires the click listeners after the view exists. The boolean switches are wired here, after
     * the populateFields call in onCreateView, so setting them at startup does not fire their
     * listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bind wraps the view tree that onCreateView already inflated and creates no new views.
        val binding = FragmentSearchFiltersBinding.bind(view)

        GuidedSearchBannerBinding.bind(binding.guidedSearchBanner.root).apply {
            guidedSearchCta.setOnClickListener {
                searchFiltersEventEmitter.logGuidedSearchTap(sourcePage = sourcePage)
                activity?.startActivity(
                    Intent(requireContext(), GuidedSearchActivity::class.java)
                )
            }
        }

        setUpLocationEntryClickCallbacks(binding)

        // Make and model are not in paramToFeatureMap, so this row logs its feature and param name
        // as literals.
        binding.searchMakeModel.setOnClickListener {
            searchFiltersEventEmitter.logFilterTap(
                sourcePage = "srp_filter",
                feature = "basic_filters",
                paramName = "make_model",
                searchQuery = query,
            )
            launchMakeModelDialog()
        }
        binding.searchTrim.setOnClickListener {
            onSearchTrimClick()
        }
        binding.searchStyleType.setOnClickListener {
            searchFiltersEventEmitter.logFilterTap(
                sourcePage = "srp_filter",
                feature = paramToFeatureMap[SearchParams.BODY_STYLE].orEmpty(),
                paramName = SearchParams.BODY_STYLE.name,
                searchQuery = query,
            )
            launchBodyStyleDialog()
        }

        addSingleSelectionDialogClickListeners(binding)
        addMultiSelectionFilterClickListeners(binding)

        addRangeFilterDialogClickListenerTo(binding.searchPrice, SearchParams.PRICE, R.string.price_label)
        addRangeFilterDialogClickListenerTo(binding.searchYear, SearchParams.YEAR, R.string.year_label)
        addColorSelectionDialogClickListenerTo(binding.searchColor, SearchParams.EXTERIOR_COLOR, R.string.color_exterior_label, true)
        addColorSelectionDialogClickListenerTo(binding.searchInteriorColor, SearchParams.INTERIOR_COLOR, R.string.color_interior_label, false)

        // A checked-change listener fires for programmatic changes too, so a later populateFields,
        // such as on reset, that flips a switch routes through onBooleanParamSelected.
        addBooleanFilterClickListenerTo(binding.searchExcludeNoPriceSwitch, SearchParams.EXCLUDE_NO_PRICE)
        addBooleanFilterClickListenerTo(binding.searchExcludeRegionalSwitch, SearchParams.EXCLUDE_REGIONAL)

        binding.searchButton.setOnClickListener { onApplyClick() }
        binding.searchCreateAlertButton.setOnClickListener {
            onCreateAlertClick()
        }
    }

    /**
     * Attach a click listener to the given view which logs the tap and opens the
     * single selection dialog for the given param.
     */
    private fun addSingleSelectionDialogClickListenerTo(
        view: View,
        param: SingleOptionsParam,
        @StringRes titleId: Int,
    ) {
        // The listener reads query when tapped, not when attached, so the dialog always starts
        // from the current value.
        view.setOnClickListener {
            searchFiltersEventEmitter.logFilterTap(
                sourcePage = "srp_filter",
                feature = paramToFeatureMap[param].orEmpty(),
                paramName = param.name,
                searchQuery = query,
            )

            // When the query has no value for the param, the dialog starts from the param's
            // default.
            launchDialog(
                SingleFilterDialogFragment.newInstance(
                    param,
                    param.getValueOrDefault(query.getParamValue(param)),
                    titleId,
                ),
            )
        }
    }

    /**
     * Same flow as the multi-selection rows, except that isExterior is passed through to the color
     * dialog.
     */
    private fun addColorSelectionDialogClickListenerTo(
        view: View,
        param: MultiOptionsParam,
        @StringRes titleId: Int,
        isExterior: Boolean,
    ) {
        view.setOnClickListener {
            searchFiltersEventEmitter.logFilterTap(
                sourcePage = "srp_filter",
                feature = paramToFeatureMap[param].orEmpty(),
                paramName = param.name,
                searchQuery = query,
            )

            launchColorSelectionDialog(
                param,
                titleId,
                isExterior,
            )
        }
    }

    private fun addMultiSelectionDialogClickListenerTo(
        view: View,
        param: MultiOptionsParam,
        @StringRes titleId: Int,
    ) {
        view.setOnClickListener {
            searchFiltersEventEmitter.logFilterTap(
                sourcePage = "srp_filter",
                feature = paramToFeatureMap[param].orEmpty(),
                paramName = param.name,
                searchQuery = query,
            )

            launchMultiSelectionDialog(
                param,
                titleId,
            )
        }
    }

    private fun addRangeFilterDialogClickListenerTo(
        view: View,
        param: RangeParamPair,
        @StringRes titleId: Int,
    ) {
        view.setOnClickListener {
            searchFiltersEventEmitter.logFilterTap(
                sourcePage = "srp_filter",
                feature = paramToFeatureMap[param].orEmpty(),
                paramName = param.name,
                searchQuery = query,
            )

            launchRangeSelectionDialog(
                param,
                titleId,
            )
        }
    }

    private fun addBooleanFilterClickListenerTo(
        switch: SwitchCompat,
        param: BooleanOptionsParam,
    ) {
        switch.setOnCheckedChangeListener { _, isChecked ->
            searchFiltersEventEmitter.logFilterTap(
                sourcePage = "srp_filter",
                feature = paramToFeatureMap[param].orEmpty(),
                paramName = param.name,
                searchQuery = query,
            )

            onBooleanParamSelected(param, isChecked)
        }
    }

    /**
     * apply on SearchParams lets its constants be named without qualification; every row here
     * opens a single-choice dialog.
     */
    private fun addSingleSelectionDialogClickListeners(binding: FragmentSearchFiltersBinding) {
        SearchParams.apply {
            addSingleSelectionDialogClickListenerTo(binding.searchDistance, RADIUS, R.string.search_distance)
            addSingleSelectionDialogClickListenerTo(binding.searchCategory, CATEGORY, R.string.vehicle_category_label)
            addSingleSelectionDialogClickListenerTo(binding.searchMileage, MILEAGE, R.string.mileage_label)
            addSingleSelectionDialogClickListenerTo(binding.searchMpg, GAS_MILEAGE, R.string.mpg_label)
            addSingleSelectionDialogClickListenerTo(binding.searchSort, SORT, R.string.sort_menu_title)
        }
    }

    /**
     * Every row here opens a multi-choice dialog whose result comes back under the
     * MULTI_FILTER_DIALOG key registered in onAttach.
     */
    private fun addMultiSelectionFilterClickListeners(binding: FragmentSearchFiltersBinding) {
        SearchParams.apply {
            addMultiSelectionDialogClickListenerTo(binding.searchFeatures, FEATURES, R.string.features_label)
            addMultiSelectionDialogClickListenerTo(binding.searchDrivetrain, DRIVELINE, R.string.driveline_label)
            addMultiSelectionDialogClickListenerTo(binding.searchCylinders, CYLINDERS, R.string.cylinders_label)
            addMultiSelectionDialogClickListenerTo(binding.searchTransmission, TRANSMISSION, R.string.transmission_label)
            addMultiSelectionDialogClickListenerTo(binding.searchFuelType, FUEL_TYPE, R.string.fuel_type_label)
            addMultiSelectionDialogClickListenerTo(binding.searchDoorCount, DOORS, R.string.door_count_label)
            addMultiSelectionDialogClickListenerTo(binding.searchCondition, CONDITION, R.string.condition_label)
            addMultiSelectionDialogClickListenerTo(binding.searchBed, BED, R.string.bed_label_dialog)
            addMultiSelectionDialogClickListenerTo(binding.searchCabin, CABIN, R.string.cabin_label_dialog)
            addMultiSelectionDialogClickListenerTo(binding.searchRearWheel, REAR_WHEEL, R.string.rear_wheel_label_dialog)
        }
    }

    /**
     * Cleared first so that after view recreation the map holds only the new TextViews and no
     * stale ones.
     */
    private fun initParamViewMap() {
        paramViewMap.clear()
        SearchParams.apply {
            paramViewMap[RADIUS] = distanceValueView
            paramViewMap[TRIM] = trimValueView
            paramViewMap[BODY_STYLE] = bodyStyleValueView
            paramViewMap[CATEGORY] = categoryValueView
            paramViewMap[YEAR] = yearValueView
            paramViewMap[PRICE] = priceValueView
            paramViewMap[MILEAGE] = mileageValueView
            paramViewMap[EXTERIOR_COLOR] = colorValueView
            paramViewMap[INTERIOR_COLOR] = interiorColorValueView
            paramViewMap[FEATURES] = featuresValueView
            paramViewMap[GAS_MILEAGE] = mpgValueView
            paramViewMap[DRIVELINE] = drivetrainValueView
            paramViewMap[CYLINDERS] = cylindersValueView
            paramViewMap[TRANSMISSION] = transmissionValueView
            paramViewMap[SORT] = sortValueView
            paramViewMap[FUEL_TYPE] = fuelTypeValueView
            paramViewMap[DOORS] = doorCountValueView
            paramViewMap[CONDITION] = conditionValueView
            paramViewMap[BED] = bedValueView
            paramViewMap[CABIN] = cabinValueView
            paramViewMap[REAR_WHEEL] = rearWheelValueView
        }
    }

    override fun onResume() {
        super.onResume()
        searchFiltersResumed?.stop()
    }

    /**
     * When the row's TextView is tagged "usesIcon" and the label equals the param's default label,
     * the text is cleared and the more icon is shown. Otherwise the label is shown with no icon.
     * For example, an unset sort row not tagged "usesIcon" shows its default label as plain text.
     */
    fun populateTextFieldForParam(param: Param) {
        // Many params are ignored. This check is here to avoid evaluation of those params.
        val view = paramViewMap[param] ?: return

        val value = param.extractDisplayLabel(query)
        // The tag lets us differentiate between fields that show a "more" icon
        // and fields that don't
        if ("usesIcon" == view.tag && param.defaultLabel == value) {
            // Show a "more" icon if the value is unset
            view.text = null
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, moreDrawable, null)
        } else {
            view.text = value
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        // Runs after the generic step, so mileage text is replaced by the formatted value, or the
        // more icon is added back when no value is set.
        if (param == SearchParams.MILEAGE) {
            populateMileageField(param, view)
        }
    }

    fun setFilterApplyListener(listener: OnFilterApplyListener) {
        applyListener = listener
    }

    /**
     * An empty query shows a red snackbar asking for a location. Otherwise the URI goes to the
     * listener, and with no listener set nothing happens.
     */
    open fun onSearchFilterApply() {
        if (query.isEmpty) {
            renderRedSnackbar(getString(R.string.please_enter_location), Snackbar.LENGTH_SHORT)
        } else {
            applyListener?.onSearchFilterApply(getUri())
        }
    }

    /**
     * A geocode error shows its own message and scrolls to the location entry, or to the top when
     * that view is null. Any other error shows the generic connection snackbar.
     */
    fun onCrupdateSavedSearchFailure(error: Client.ApiError) {
        if (error is Client.GeocodeApiError) {
            renderRedSnackbar(error.message, Snackbar.LENGTH_LONG)
            scrollView.smoothScrollTo(0, locationEntryView?.top ?: 0)
        } else {
            renderConnectionErrorSnackbar()
        }
    }

    /**
     * Prompt for login if necessary and then create the saved search.
     */
    @VisibleForTesting
    open fun onCreateAlertClick() {
        // fires haptic feedback on button click
        saveSearchButton.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)

        // Save passes runWithNullAddress = true and apply passes false; in both cases the work
        // runs inside runAfterGeocode.
        runAfterGeocode(runWithNullAddress = true) {
            createSavedSearch()
        }

        // Logged as soon as the save is scheduled, whether or not the save later succeeds.
        searchFiltersEventEmitter.logSaveSearchClick()
    }

    /**
     * Only request code 3 continues into createSavedSearch; other codes are ignored here.
     */
    override fun onLoginSuccessful(requestCode: Int, data: Bundle?) {
        // Login requested for creating a saved search
        if (requestCode == 3) {
            createSavedSearch()
        }
    }

    /**
     * Fades the spinner in and the button text out to empty. updateSearchBarLabel reverses both
     * once a new count label arrives.
     */
    fun showLoadingStateOnSearchButton() {
        animationUtils.fadeViewIn(loadingSpinner)
        animationUtils.fadeOldTextIntoNewText(searchButtonText, "")
    }

    fun hideLoadingStateOnSearchButton() {
        animationUtils.fadeViewOut(loadingSpinner)
    }

    /**
     * When the user selects a new value for a single filter option param, that
     * value needs to be passed here and stored in the query.
     */
    @VisibleForTesting
    override fun onSingleParamSelected(param: SingleOptionsParam, value: String?, name: String?) {
        // A distance/sort conflict shows the error dialog and leaves the query unchanged.
        // Otherwise the dirty flag, row redraw and analytics run only when setParam returns true.
        if (SearchUtils.isDistanceSortError(param, value, query)) {
            renderDistanceSortErrorDialog()
        } else if (query.setParam(param, value)) {
            setDirty()
            populateTextFieldForParam(param)
            analytics.trackParamChange("search_filter", param, value)
        }
    }

    /**
     * Turns the boolean into the param's string form so switches go through the same conflict
     * check, dirty flag and analytics as single-choice params.
     */
    private fun onBooleanParamSelected(param: BooleanOptionsParam, value: Boolean) {
        onSingleParamSelected(param, param.extractStringValue(value), null)
    }

    /**
     * When the user selects a new value for a multi filter option param, that
     * value needs to be passed here and stored in the query.
     */
    private fun onMultiParamSelected(param: MultiOptionsParam, values: List<String>) {
        // Nothing happens unless setMultiParam returns true; a repeated identical selection
        // triggers no dirty flag, count reload or analytics.
        if (query.setMultiParam(param, values)) {
            setDirty()
            populateTextFieldForParam(param)

            // Body style changes log no analytics. Features log one event per value, so [sunroof,
            // leather] gives two events. Any other multi param logs its sorted list as one string,
            // so [b, a] is sent as "[a, b]".
            if (param == SearchParams.BODY_STYLE) {
                // Clear the body type param so an erroneous value isn't passed along
                // together with the new body styles.
                query.setParam(SearchParams.BODY_TYPE, null)
            } else if (param == SearchParams.FEATURES) {
                // Each selected feature is tracked individually
                for (value in values) {
                    analytics.trackParamChange(
                        "search_filter",
                        param,
                        value,
                    )
                }
            } else {
                analytics.trackParamChange(
                    "search_filter",
                    param,
                    values.sorted().toString(),
                )
            }
        }
    }

    @VisibleForTesting
    fun onMakeModelSelection(make: String?, model: String?) {
        updateMakeModelParams(make, model)
        analytics.trackMakeModelChanged(
            "search_filter",
            Analytics.Companion.getParamChangeActionKey(SearchParams.MODEL),
            make,
            model,
        )
        analytics.trackParamChange(
            "search_filter",
            SearchParams.MAKE,
            make,
        )
    }

    /** When the user selects a new range, we need to store the min and max values in separate fields  */
    override fun onMinMaxSelected(
        param: RangeParamPair,
        rangeMinValue: String?,
        rangeMinLabel: String?,
        rangeMaxValue: String?,
        rangeMaxLabel: String?,
    ) {
        // A non-short-circuit or makes both setParam calls run. With ||, a changed min would skip
        // writing the max.
        val changed = query.setParam(param.minParam, rangeMinValue) or
            query.setParam(param.maxParam, rangeMaxValue)

        if (changed) {
            setDirty()
            populateTextFieldForParam(param)

            // The available trims depend on the year range, so reload them when the year changes.
            if (param === SearchParams.YEAR) {
                loadTrims()
            }
            analytics.trackParamChange(
                "search_filter",
                param.minParam,
                rangeMinValue,
            )
            analytics.trackParamChange(
                "search_filter",
                param.maxParam,
                rangeMaxValue,
            )
        }
    }

    /**
     * Driven by the view model's searchEnabled LiveData, not by this fragment's own checks.
     */
    private fun setSearchButtonState(enabled: Boolean) {
        searchButton.isEnabled = enabled
    }

    /**
     * Haptic feedback and the engagement event fire at once; the apply itself waits on
     * runAfterGeocode.
     */
    fun onApplyClick() {
        // fires haptic feedback on button click
        searchButton.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)

        analytics.trackEvent(EngagementEvent(sourcePage, "filters_footer", "search_cta_tap"))

        runAfterGeocode(runWithNullAddress = false) {
            onSearchFilterApply()
        }
    }

    /**
     * Shown only while resumed and attached. The dialog's click callback scrolls the form to the
     * location entry.
     */
    private fun renderDistanceSortErrorDialog() {
        if (isResumed && activity != null) {
            SearchUtils.renderDistanceSortErrorDialog(
                requireActivity(),
            ) { _: DialogInterface?, _: Int ->
                scrollView.smoothScrollTo(0, locationEntryView?.top ?: 0)
            }
        }
    }

    /** set `query` and all UI fields to their default values  */
    fun onResetFiltersClick() {
        // Resets the query and every row, then disables trim directly rather than through
        // loadTrims, so trimsFuture keeps its previous value. loadBodyStyles then runs with no
        // make or model and completes its future with the default body style list.
        analytics.trackEvent(
            "search_filter",
            "reset",
            null,
            null,
        )
        query.clear()
        populateFields()

        disableTrim()
        loadBodyStyles()
        setDirty()
    }

    /**
     * If trim is enabled, launch the trim dialog, otherwise
     * render a snackbar warning.
     */
    private fun onSearchTrimClick() {
        // When trim is disabled, the snackbar depends on whether a model is set: with one it says
        // trims are unavailable, and without one it asks for a model first.
        searchFiltersEventEmitter.logFilterTap(
            sourcePage = "srp_filter",
            feature = paramToFeatureMap[SearchParams.TRIM].orEmpty(),
            paramName = SearchParams.TRIM.name,
            searchQuery = query,
        )

        if (trimEnabled) {
            launchTrimDialog()
        } else {
            if (!query.getParamValue(SearchParams.MODEL).isNullOrEmpty()) {
                // No trim data returned from the server
                snackbarUtils.renderSnackbar(view, R.string.trim_not_available_message, Snackbar.LENGTH_LONG, null)
            } else {
                // User hasn't selected a model yet
                snackbarUtils.renderSnackbar(view, R.string.trim_model_missing_message, Snackbar.LENGTH_LONG, null)
            }
        }
    }

    private fun stopTrimSpinner() {
        trimProgress.visibility = View.GONE
    }

    private fun startTrimSpinner() {
        trimProgress.visibility = View.VISIBLE
    }

    /**
     * Enabling only changes the flag and label color; the row icon is left as is.
     */
    private fun enableTrim() {
        trimEnabled = true
        defaultTextColor?.let { trimLabel.setTextColor(it) }
    }

    /**
     * Also puts the lighter more icon on the trim value row, marking it as not tappable.
     */
    private fun disableTrim() {
        trimEnabled = false
        disabledTextColor?.let { trimLabel.setTextColor(it) }
        trimValueView.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_more_horiz_grey200_24dp,
            0,
        )
    }

    /** Launch the trim dialog once the trims for the selected make and model are loaded.  */
    private fun launchTrimDialog() {
        // With no trimsFuture yet, this only starts a load and opens nothing, so the user must tap
        // again. Otherwise the callback runs when the future completes, or at once if it is
        // already done, on the completing thread because of the direct executor. A failure starts
        // a new load, and an empty or null trim list opens no dialog.
        lastQuery = Query(query)

        val make = query.getParamValue(SearchParams.MAKE)
        val model = query.getParamValue(SearchParams.MODEL)
        if (!make.isNullOrEmpty() && !model.isNullOrEmpty()) {
            if (trimsFuture == null) {
                loadTrims() // Ensure that the available trims are current when trim dialog is launched
            } else {
                Futures.addCallback(
                    trimsFuture!!,
                    object : FutureCallback<ArrayList<String>?> {
                        override fun onFailure(error: Throwable) {
                            // Retry loading the trims
                            loadTrims()
                        }

                        override fun onSuccess(trims: ArrayList<String>?) {
                            if (!trimEnabled) {
                                return
                            }
                            // Callback ensures we launch the dialog as soon as trims return
                            if (trims != null && !trims.isEmpty()) {
                                val queryTrims = query.getMultiParamValues(SearchParams.TRIM)
                                launchDialog(TrimDialogFragment.newInstance(ArrayList(queryTrims), trims))
                            }
                        }
                    },
                    MoreExecutors.directExecutor(),
                )
            }
        }
    }

    /**
     * Needs no make/model check, because without them loadBodyStyles completes the future with the
     * default list. The dialog receives the live query along with a copy of the selected styles.
     */
    private fun launchBodyStyleDialog() {
        lastQuery = Query(query)

        if (bodyStylesFuture == null) {
            loadBodyStyles() // Ensure that the available body styles are current when body style dialog is launched
        } else {
            Futures.addCallback(
                bodyStylesFuture!!,
                object : FutureCallback<BodyStyles?> {
                    override fun onFailure(error: Throwable) {
                        // Retry loading the body styles
                        loadBodyStyles()
                    }

                    override fun onSuccess(bodyStyles: BodyStyles?) {
                        val bodyStyleValues = query.getMultiParamValues(SearchParams.BODY_STYLE)
                        launchDialog(BodyStyleDialogFragment.newInstance(bodyStyles, ArrayList(bodyStyleValues), query))
                    }
                },
                MoreExecutors.directExecutor(),
            )
        }
    }

    private fun startBodyStyleSpinner() {
        bodyStyleProgress.visibility = View.VISIBLE
    }

    private fun stopBodyStyleSpinner() {
        bodyStyleProgress.visibility = View.GONE
    }

    /**
     * Like the other launchers, this copies the query into lastQuery first, then passes a copy of
     * the selected values so the dialog cannot change the query's own list.
     */
    private fun launchColorSelectionDialog(param: MultiOptionsParam, titleId: Int, isExterior: Boolean) {
        lastQuery = Query(query)

        val selectedValues = query.getMultiParamValues(param)
        launchDialog(ColorFilterDialogFragment.newInstance(param, titleId, ArrayList(selectedValues), isExterior))
    }

    private fun launchMultiSelectionDialog(param: MultiOptionsParam, titleId: Int) {
        lastQuery = Query(query)

        val selectedValues = query.getMultiParamValues(param)
        launchDialog(MultiFilterDialogFragment.newInstance(param, titleId, ArrayList(selectedValues)))
    }

    private fun launchMakeModelDialog() {
        lastQuery = Query(query)

        val make = query.getParamValue(SearchParams.MAKE)
        val model = query.getParamValue(SearchParams.MODEL)

        launchDialog(MakeDialogFragment.newInstance(make, model, false))
    }

    /**
     * Non-numeric bounds become null, so the dialog opens with that end unset.
     */
    private fun launchRangeSelectionDialog(param: RangeParamPair, titleId: Int) {
        lastQuery = Query(query)

        val min = param.extractMinValue(query)?.toIntOrNull()
        val max = param.extractMaxValue(query)?.toIntOrNull()
        launchDialog(MinMaxFilterDialogFragment.newInstance(param, min, max, titleId))
    }

    /**
     * Both params are always written. Only a real change reloads body styles and trims, and
     * loadTrims disables trim until the new list arrives.
     */
    private fun updateMakeModelParams(make: String?, model: String?) {
        val changed = query.setParam(SearchParams.MAKE, make) or
            query.setParam(SearchParams.MODEL, model)

        if (changed) {
            setDirty()
            populateMakeModelField(make, model)
            loadBodyStyles()
            loadTrims()
        }
    }

    /**
     * Make and model use extractLabel so their row shows display labels; every mapped param and
     * both switches are then filled from the query.
     */
    private fun populateFields() {
        populateLocationField()
        populateMakeModelField(SearchParams.MAKE.extractLabel(query), SearchParams.MODEL.extractLabel(query))

        for (param in paramViewMap.keys) {
            populateTextFieldForParam(param)
        }
        populateSwitchFieldForParam(SearchParams.EXCLUDE_NO_PRICE, excludeNoPriceValueView)
        populateSwitchFieldForParam(SearchParams.EXCLUDE_REGIONAL, excludeRegionalValueView)
    }

    private fun populateSwitchFieldForParam(param: BooleanOptionsParam, switch: SwitchCompat?) {
        switch?.isChecked = param.isYes(query)
    }

    /**
     * Coordinates that fail to parse become null and are passed on together with the location
     * string.
     */
    private fun populateLocationField() {
        val lat = query.getParamValue(SearchParams.LATITUDE)?.toDoubleOrNull()
        val lng = query.getParamValue(SearchParams.LONGITUDE)?.toDoubleOrNull()
        val zip = query.getParamValue(SearchParams.LOCATION)

        locationEntryView?.resolveLocation(lat, lng, zip)
    }

    private fun populateMakeModelField(make: String?, model: String?) {
        val string = getMakeModelString(make, model)
        makeModelValueView.text = string

        if (string == null) {
            makeModelValueView.setCompoundDrawablesWithIntrinsicBounds(null, null, moreDrawable, null)
        } else {
            makeModelValueView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    /**
     * An empty make gives null, so the row shows the more icon. A make with no model gives the
     * "any" string followed by the make. Make "Ford" with model "F-150" gives "Ford F-150".
     */
    private fun getMakeModelString(make: String?, model: String?): String? {
        if (make.isNullOrEmpty()) {
            return null
        } else if (model.isNullOrEmpty()) {
            val any = getString(R.string.any)
            return "$any $make"
        } else {
            return "$make $model"
        }
    }

    /**
     * DecimalFormat groups digits by three and rounds away the fraction, so "1234567" becomes
     * "1,234,567" before it is placed into the mileage pill string.
     */
    private fun populateMileageField(param: Param, field: TextView) {
        var valueString = param.extractValue(query)

        if (valueString != null) {
            val formatter = DecimalFormat("###,###")
            valueString = formatter.format(valueString.toDouble())
        }

        if (valueString != null) {
            field.text = requireContext().getString(R.string.filter_pill_mileage, valueString)
        } else {
            field.setCompoundDrawablesWithIntrinsicBounds(null, null, moreDrawable, null)
        }
    }

    /**
     * Routes the location widget's click callbacks through a wrapper that holds this fragment.
     */
    private fun setUpLocationEntryClickCallbacks(binding: FragmentSearchFiltersBinding) {
        binding.locationEntryWidget.viewHost =
            LocationEntryClickCallbacks(this)
    }

    /** Call API to retrieve available trims for the currently selected make / model.  */
    private fun loadTrims() {
        // Disabled first, so taps made before the result arrives show a snackbar instead of a
        // stale list. The future is assigned before TrimsHandler is built because the handler
        // captures trimsFuture when it is created. Without a make and model, the selected trims
        // and their text are cleared and trimsFuture is left as it was.
        disableTrim()

        val make = query.getParamValue(SearchParams.MAKE)
        val model = query.getParamValue(SearchParams.MODEL)

        val lowerYearFilterBound = query.getParamValue(SearchParams.YEAR.minParam)
        val upperYearFilterBound = query.getParamValue(SearchParams.YEAR.maxParam)

        if (!make.isNullOrEmpty() && !model.isNullOrEmpty()) {
            // If make/model is set, load the trims for it
            startTrimSpinner()
            trimsFuture = ListenableFutureHandler()
            modelOptionsManager.loadTrims(
                make,
                model,
                lowerYearFilterBound,
                upperYearFilterBound,
                TrimsHandler(),
            )
        } else {
            // If no make/model is set, make sure any selected trims are cleared from query
            query.setMultiParam(SearchParams.TRIM, null)
            trimValueView.text = null
        }
    }

    /** Call API to retrieve available body types for the currently selected make / model.  */
    private fun loadBodyStyles() {
        val make = query.getParamValue(SearchParams.MAKE)
        val model = query.getParamValue(SearchParams.MODEL)
        val bodyStyles = query.getMultiParamValues(SearchParams.BODY_STYLE)

        // As with trims, the future is assigned before BodyStylesHandler captures it. The handler
        // also gets a snapshot of the selected styles, which it later checks against the loaded
        // list.
        bodyStylesFuture = ListenableFutureHandler()
        if (!make.isNullOrEmpty() && !model.isNullOrEmpty()) {
            startBodyStyleSpinner()
            modelOptionsManager.loadBodyStyles(make, model, BodyStylesHandler(bodyStyles))
        } else if (bodyStylesFuture != null) {
            // If no make/model is set, use the default list of body styles
            stopBodyStyleSpinner()
            // Completing the new future at once lets a waiting body style dialog open with the
            // full list and no server call.
            bodyStylesFuture!!.onSuccess(BodyStyles(SearchParams.BODY_STYLE.values))
        }
    }

    /**
     * viewAll opens the make/model dialog again after the selection is stored, and an open body
     * style dialog is told about the new make and model.
     */
    override fun onSetMakeModel(make: String?, model: String?, viewAll: Boolean) {
        onMakeModelSelection(make, model)

        if (viewAll) {
            launchMakeModelDialog()
        }

        findBodyStyleDialog()?.onSetMakeModel(make, model, viewAll)
    }

    /**
     * Stores the styles, which also clears BODY_TYPE, then forwards them to an open body style
     * dialog.
     */
    override fun onSetBodyStyles(bodyStyles: List<String>, viewAll: Boolean) {
        onMultiParamSelected(SearchParams.BODY_STYLE, bodyStyles)
        findBodyStyleDialog()?.onSetBodyStyles(bodyStyles, viewAll)
    }

    /**
     * Looks up the fragment tagged "dialog" and returns it only if it is a body style dialog.
     * parentFragmentManager throws IllegalStateException when the fragment is not attached, and
     * that case returns null.
     */
    private fun findBodyStyleDialog(): BodyStyleDialogFragment? {
        return try {
            val fragment = parentFragmentManager.findFragmentByTag("dialog")
            if (fragment is BodyStyleDialogFragment) {
                fragment
            } else {
                null
            }
        } catch (e: IllegalStateException) {
            // No fragment manager is associated with this fragment
            null
        }
    }

    /** Updates the query and the trim field when a list of loaded trims is retrieved.  */
    inner class TrimsHandler : Client.Handler<ArrayList<String>> {
        /**
         * Captured at construction and compared by reference later, so only the newest load
         * updates the UI.
         */
        private val future = trimsFuture

        override fun onSuccess(trims: ArrayList<String>?) {
            // Suppose a year change starts load A and a make change then starts load B. If A
            // answers last, trimsFuture already belongs to B, so A returns here without touching
            // the query or the views.
            if (future !== trimsFuture) return
            stopTrimSpinner()

            val queryTrims = trims?.let {
                if (it.isNotEmpty()) {
                    enableTrim()
                }
                // The stored trim set keeps only the trims already in the query that are among the
                // loaded trims. For example, a query holding {A, D} with loaded [A, B, C] stores {A}. A
                // null result stores an empty set, which clears any trim selection.
                query.getMultiParamValues(SearchParams.TRIM).intersect(trims)
            } ?: emptySet()
            // The trimmed set is written even when nothing was removed, then the row is redrawn.
            query.setMultiParam(SearchParams.TRIM, queryTrims)
            populateTextFieldForParam(SearchParams.TRIM)

            // The future completes only after the query is updated, so a trim dialog waiting on it
            // reads the filtered selection.
            future?.onSuccess(trims)
        }

        /**
         * Failing the future first runs any waiting launchTrimDialog callback, which retries
         * through loadTrims. Trim is then enabled with an error icon, so a later tap attaches to
         * this failed future and retries as well.
         */
        override fun onFailure(error: Client.ApiError) {
            if (future !== trimsFuture) return
            future?.onFailure(error)
            stopTrimSpinner()

            enableTrim()
            trimValueView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error_red_24dp, 0)
        }
    }

    /**
     * Updates the body style field when a list of loaded body styles
     * is retrieved.
     */
    inner class BodyStylesHandler(private val values: List<String>) : Client.Handler<BodyStyles> {
        /**
         * Same stale-result guard as TrimsHandler, keyed on bodyStylesFuture.
         */
        private val future = bodyStylesFuture

        override fun onSuccess(bodyStyles: BodyStyles?) {
            if (future !== bodyStylesFuture) return
            stopBodyStyleSpinner()
            // If the styles selected when the load started are not all in the loaded set, a
            // collision dialog opens under the "subDialog" tag with the snapshot and current
            // queries. For example, a selected [Sedan, Coupe] against a loaded set without Coupe
            // fails.
            if (!isValidMakeModelBodyStyleCombo(bodyStyles)) {
                launchDialog(MakeModelCollisionDialogFragment.newInstance(lastQuery, query), "subDialog")
            }
            populateTextFieldForParam(SearchParams.BODY_STYLE)

            future?.onSuccess(bodyStyles)
        }

        override fun onFailure(error: Client.ApiError) {
            if (future !== bodyStylesFuture) return
            future?.onFailure(error)
            stopBodyStyleSpinner()
            bodyStyleValueView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error_red_24dp, 0)
        }

        private fun isValidMakeModelBodyStyleCombo(bodyStyles: BodyStyles?): Boolean {
            // An empty selection always passes; a null loaded set with any selection fails.
            return values.isEmpty() || (bodyStyles != null && bodyStyles.containsAll(values))
        }
    }

    /**
     * The first value is a string resource id and the second its format argument. The spinner
     * fades out as the new label fades in.
     */
    private fun updateSearchBarLabel(label: Pair<Int, String?>) {
        animationUtils.fadeViewOut(loadingSpinner)
        val stringValue = getString(label.first, label.second)
        animationUtils.fadeOldTextIntoNewText(searchButtonText, stringValue, true)
    }

    /**
     * A geocoded location counts as an edit, so the count reloads and the save button state is
     * checked again.
     */
    override fun onGeocodedAddress(address: Address?) {
        super.onGeocodedAddress(address)
        setDirty()
    }

    /**
     * Every accepted edit ends here. It marks the form dirty, checks whether the new query is
     * already saved, shows the button spinner and asks for a fresh count using the query's string
     * form.
     */
    open fun setDirty() {
        isFormDirty = true
        setCreateAlertButtonEnabledIfNonExisting()
        showLoadingStateOnSearchButton()
        searchResultCountViewModel.loadResultCount(
            query = query.toString(),
            filterCategory = "srp_filter",
            filterAction = "search_result_count",
        )
    }

    /**
     * Uses getQueryWithRadius, the same query createSavedSearch stores, so the lookup compares
     * like with like.
     */
    private fun setCreateAlertButtonEnabledIfNonExisting() {
        setCreateAlertButtonEnabled(!savedSearchesManager.savedSearchesContainsQuery(getQueryWithRadius()))
    }

    /**
     * Enabled shows the save text with the heart hidden; disabled shows the saved text with the
     * red heart visible.
     */
    private fun setCreateAlertButtonEnabled(enabled: Boolean) {
        createAlertEnabled = enabled
        saveSearchButton.isEnabled = enabled
        saveSearchText.setText(if (enabled) R.string.save_search else R.string.search_saved)
        saveSearchHeart.visibility = if (enabled) View.GONE else View.VISIBLE
    }

    /**
     * With no user, this shows a login prompt and stops; onLoginSuccessful resumes it. An
     * anonymous user gets a simpler prompt, but the save still goes ahead. The button is disabled
     * before the request and enabled again only on failure.
     */
    private fun createSavedSearch() {
        if (!userManager.isPresent) {
            promptLoginForAlertCreate("create_ss_filters")
            return
        } else if (userManager.isAnonymous) {
            promptSimpleLoginForAlert("create_ss_filters")
        }

        setCreateAlertButtonEnabled(false)

        savedSearchesManager.createSavedSearch(
            getQueryWithRadius(),
            "srp_filter",
            object : Client.Handler<SavedSearch> {
                override fun onSuccess(data: SavedSearch?) {
                    // Sets the app-wide reload flag; the button stays disabled, since the search
                    // now exists.
                    AutoList.shouldReloadSavedSearches = true
                }

                override fun onFailure(error: Client.ApiError) {
                    onCrupdateSavedSearchFailure(error)
                    setCreateAlertButtonEnabled(true)
                }
            },
        )
    }

    /**
     * The keys match the ones read back in onCreateView.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("lastQuery", lastQuery)
        outState.putBoolean("createAlertEnabled", createAlertEnabled)
        outState.putBoolean("isDirty", isFormDirty)
    }

    /**
     * Clears the listener so this fragment no longer keeps a reference to its former host.
     */
    override fun onDetach() {
        super.onDetach()
        applyListener = null
    }

    companion object
}
