/*
 * Drives the vehicle search filter form: each row shows the current value of one search parameter
 * held in the shared query, and tapping a row opens a selection dialog seeded from that query.
 * Dialogs report back through the listener methods, which write the new value into the query, mark
 * the form dirty, refresh the row and log analytics. Changing make, model or year starts
 * asynchronous reloads of trims and body types. Each reload is wrapped in a fresh
 * ListenableFutureHandler, so a dialog launch can wait for it and a late response from an older
 * request is dropped. Apply and create-alert both run after geocoding; apply hands the resulting
 * URI to the host activity, which must implement OnFilterApplyListener.
 */
package com.valrilor.autolist.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.snackbar.Snackbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.R;
import com.valrilor.autolist.api.Client;
import com.valrilor.autolist.api.ListenableFutureHandler;
import com.valrilor.autolist.api.SearchParams;
import com.valrilor.autolist.fragments.dialogs.BodyTypeDialogFragment;
import com.valrilor.autolist.fragments.dialogs.ColorFilterDialogFragment;
import com.valrilor.autolist.fragments.dialogs.FilterCollisionDialogFragment;
import com.valrilor.autolist.fragments.dialogs.MakeDialogFragment;
import com.valrilor.autolist.fragments.dialogs.MakeModelCollisionDialogFragment;
import com.valrilor.autolist.fragments.dialogs.MinMaxFilterDialogFragment;
import com.valrilor.autolist.fragments.dialogs.MultiFilterDialogFragment;
import com.valrilor.autolist.fragments.dialogs.SingleFilterDialogFragment;
import com.valrilor.autolist.fragments.dialogs.TrimDialogFragment;
import com.valrilor.autolist.models.BodyTypes;
import com.valrilor.autolist.models.SavedSearch;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.utils.ModelOptionsManager;
import com.valrilor.autolist.utils.NumberUtils;
import com.valrilor.autolist.utils.Query;
import com.valrilor.autolist.utils.SearchUtils;
import com.valrilor.autolist.utils.SnackbarUtils;
import com.valrilor.autolist.utils.params.BooleanOptionsParam;
import com.valrilor.autolist.utils.params.FeaturesParam;
import com.valrilor.autolist.utils.params.MakeModelParam;
import com.valrilor.autolist.utils.params.MultiOptionsParam;
import com.valrilor.autolist.utils.params.Param;
import com.valrilor.autolist.utils.params.RangeParamPair;
import com.valrilor.autolist.utils.params.SingleOptionsParam;
import com.valrilor.autolist.utils.params.TrimParam;
import com.google.common.base.Strings;
import com.google.common.base.Preconditions;
import com.google.common.collect.Sets;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Acts as the result listener for the range, multi, single and collision dialogs it launches, so
 * every dialog selection funnels back into the same query update path.
 */
public class SearchFragment extends BaseSearchFragment implements
        FilterCollisionDialogFragment.ResolutionListener, MinMaxFilterDialogFragment.SelectionListener,
        MultiFilterDialogFragment.SelectionListener, SingleFilterDialogFragment.SelectionListener {

    /**
     * Param objects come from one shared SearchParams instance; their identity matters because
     * they key paramViewMap and are compared with == (for example param == YEAR).
     */
    private static final MultiOptionsParam BED = SearchParams.INSTANCE.getBED();
    private static final SingleOptionsParam BODY_TYPE = SearchParams.INSTANCE.getBODY_TYPE();
    private static final MultiOptionsParam CABIN = SearchParams.INSTANCE.getCABIN();
    private static final MultiOptionsParam CONDITION = SearchParams.INSTANCE.getCONDITION();
    private static final MultiOptionsParam CYLINDERS = SearchParams.INSTANCE.getCYLINDERS();
    private static final MultiOptionsParam DOORS = SearchParams.INSTANCE.getDOORS();
    private static final MultiOptionsParam DRIVELINE = SearchParams.INSTANCE.getDRIVELINE();
    private static final BooleanOptionsParam EXCLUDE_NO_PRICE = SearchParams.INSTANCE.getEXCLUDE_NO_PRICE();
    private static final BooleanOptionsParam EXCLUDE_REGIONAL = SearchParams.INSTANCE.getEXCLUDE_REGIONAL();
    private static final MultiOptionsParam EXTERIOR_COLOR = SearchParams.INSTANCE.getEXTERIOR_COLOR();
    private static final FeaturesParam FEATURES = SearchParams.INSTANCE.getFEATURES();
    private static final MultiOptionsParam FUEL_TYPE = SearchParams.INSTANCE.getFUEL_TYPE();
    private static final SingleOptionsParam GAS_MILEAGE = SearchParams.INSTANCE.getGAS_MILEAGE();
    private static final MultiOptionsParam INTERIOR_COLOR = SearchParams.INSTANCE.getINTERIOR_COLOR();
    private static final MakeModelParam MAKE = SearchParams.INSTANCE.getMAKE();
    private static final SingleOptionsParam MILEAGE = SearchParams.INSTANCE.getMILEAGE();
    private static final MakeModelParam MODEL = SearchParams.INSTANCE.getMODEL();
    private static final RangeParamPair PRICE = SearchParams.INSTANCE.getPRICE();
    private static final SingleOptionsParam RADIUS = SearchParams.INSTANCE.getRADIUS();
    private static final MultiOptionsParam REAR_WHEEL = SearchParams.INSTANCE.getREAR_WHEEL();
    private static final SingleOptionsParam SORT = SearchParams.INSTANCE.getSORT();
    private static final MultiOptionsParam TRANSMISSION = SearchParams.INSTANCE.getTRANSMISSION();
    private static final TrimParam TRIM = SearchParams.INSTANCE.getTRIM();
    private static final RangeParamPair YEAR = SearchParams.INSTANCE.getYEAR();

    /**
     * Trim label colours: black while trims can be chosen, light gray while the trim row is
     * disabled.
     */
    @BindColor(android.R.color.black)       protected int defaultTextColor;
    @BindColor(R.color.autolist_gray_light) protected int disabledTextColor;

    /**
     * Injected in onCreate, so it is set before onCreateView calls loadTrims and loadBodyTypes.
     */
    @Inject protected ModelOptionsManager modelOptionsManager;

    @BindView(R.id.search_form_apply)
    protected Button applyButton;

    @BindView(R.id.search_form_scroll_view)
    protected ScrollView scrollView;

    @Nullable @BindView(R.id.make_model_value)
    protected TextView makeModelValueView;

    @Nullable @BindView(R.id.year_value)
    protected TextView yearValueView;

    @BindView(R.id.price_value)
    protected TextView priceValueView;

    @Nullable @BindView(R.id.mileage_value)
    protected TextView mileageValueView;

    @Nullable @BindView(R.id.trim_value)
    protected TextView trimValueView;

    @BindView(R.id.trim_label)
    protected TextView trimLabel;

    @BindView(R.id.trim_progress)
    protected View trimProgress;

    @Nullable @BindView(R.id.body_type_value)
    protected TextView bodyTypeValueView;

    @BindView(R.id.body_type_progress)
    protected View bodyTypeProgress;

    @Nullable @BindView(R.id.color_value)
    protected TextView colorValueView;

    @Nullable @BindView(R.id.interior_color_value)
    protected TextView interiorColorValueView;

    @Nullable @BindView(R.id.features_value)
    protected TextView featuresValueView;

    @Nullable @BindView(R.id.mpg_value)
    protected TextView mpgValueView;

    @Nullable @BindView(R.id.drivetrain_value)
    protected TextView drivetrainValueView;

    @Nullable @BindView(R.id.transmission_value)
    protected TextView transmissionValueView;

    @Nullable @BindView(R.id.cylinders_value)
    protected TextView cylindersValueView;

    @BindView(R.id.distance_value)
    protected TextView distanceValueView;

    @BindView(R.id.cabin_value)
    protected TextView cabinValueView;

    @BindView(R.id.rear_wheel_value)
    protected TextView rearWheelValueView;

    @BindView(R.id.bed_value)
    protected TextView bedValueView;

    @BindView(R.id.sort_value)
    protected TextView sortValueView;

    @BindView(R.id.door_count_value)
    protected TextView doorCountValueView;

    @BindView(R.id.fuel_type_value)
    protected TextView fuelTypeValueView;

    @BindView(R.id.condition_value)
    protected TextView conditionValueView;

    @Nullable @BindView(R.id.switch_exclude_no_price)
    protected Switch excludeNoPriceValueView;

    @Nullable @BindView(R.id.switch_exclude_regional)
    protected Switch excludeRegionalValueView;

    @Nullable @BindView(R.id.create_alert_link)
    protected TextView createAlertLink;

    /**
     * Copy of the query taken just before each dialog opens; the make/model collision dialog
     * receives it as the earlier state, and it is kept across recreation through the saved bundle.
     */
    private Query lastQuery;

    /**
     * Map of search param -> view. The view is used to update the content associated with
     * a particular param. TextView assumed for all views at this point.
     */
    private HashMap<Param, TextView> paramViewMap = new HashMap<>();
    /**
     * Gates the trim dialog; loadTrims turns it on only when the returned trim list is non-empty
     * or the request failed.
     */
    private boolean trimEnabled  = false;
    /**
     * Persisted so a link disabled after a successful alert stays disabled after recreation.
     */
    private boolean createAlertEnabled = true;
    /**
     * Set by any successful parameter change; nothing in this class sets it back to false.
     */
    private boolean isDirty = false;

    /**
     * Host activity captured in onAttach and cleared in onDetach, so onSearchFilterApply checks it
     * for null.
     */
    private OnFilterApplyListener applyListener;

    /**
     * Replaced on every load; loadTrims and loadBodyTypes compare the handler captured by a
     * request with the current field to tell whether that response is still the latest.
     */
    private ListenableFutureHandler<ArrayList<String>> trimsFuture;
    private ListenableFutureHandler<BodyTypes> bodyTypesFuture;


    public interface OnFilterApplyListener {
        void onSearchFilterApply(Uri uri);
    }

    /**
     * Bundle keys shared by onSaveInstanceState and the restore branch in onCreateView.
     */
    private final static String LAST_QUERY_KEY    = "lastQuery";
    private final static String CREATE_ALERT_KEY  = "createAlertEnabled";
    private final static String IS_DIRTY_KEY      = "isDirty";

    private final static String SEARCH_FILTER_CATEGORY = "search_filter";
    /**
     * findBodyTypeDialog looks up the open dialog under this tag to relay make/model and body
     * style changes to it.
     */
    private final static String DIALOG_TAG             = "dialog";

    /**
     * The search URI is stored as arguments through setSearchArgs, so it survives fragment
     * recreation rather than living in a constructor field.
     */
    public static SearchFragment newInstance(@NonNull Uri searchUri) {
        SearchFragment fragment = new SearchFragment();
        fragment.setSearchArgs(searchUri);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onCreateView, because the view setup immediately uses
        // modelOptionsManager.
        AutoList.getApp().getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);

        // Views must be bound before the map below is filled; otherwise every entry would hold a
        // null view.
        ButterKnife.bind(this, view);
        locationEntryView.setGeoListener(this);

        // onCreateView can run again for the same fragment instance, so the old entries pointing
        // at previous views are dropped first.
        paramViewMap.clear();
        paramViewMap.put(RADIUS, distanceValueView);
        paramViewMap.put(TRIM, trimValueView);
        paramViewMap.put(BODY_TYPE, bodyTypeValueView);
        paramViewMap.put(YEAR, yearValueView);
        paramViewMap.put(PRICE, priceValueView);
        paramViewMap.put(MILEAGE, mileageValueView);
        paramViewMap.put(EXTERIOR_COLOR, colorValueView);
        paramViewMap.put(INTERIOR_COLOR, interiorColorValueView);
        paramViewMap.put(FEATURES, featuresValueView);
        paramViewMap.put(GAS_MILEAGE, mpgValueView);
        paramViewMap.put(DRIVELINE, drivetrainValueView);
        paramViewMap.put(CYLINDERS, cylindersValueView);
        paramViewMap.put(TRANSMISSION, transmissionValueView);
        paramViewMap.put(SORT, sortValueView);
        paramViewMap.put(FUEL_TYPE, fuelTypeValueView);
        paramViewMap.put(DOORS, doorCountValueView);
        paramViewMap.put(CONDITION, conditionValueView);
        paramViewMap.put(BED, bedValueView);
        paramViewMap.put(CABIN, cabinValueView);
        paramViewMap.put(REAR_WHEEL, rearWheelValueView);

        // On recreation the earlier snapshot and dirty flag are restored before the fields are
        // populated.
        if (savedInstanceState != null) {
            lastQuery = savedInstanceState.getParcelable(LAST_QUERY_KEY);
            isDirty = savedInstanceState.getBoolean(IS_DIRTY_KEY);
            // This local shadows the field; calling disableCreateAlertButton sets the field to
            // false as well, so the saved state carries over.
            boolean createAlertEnabled = savedInstanceState.getBoolean(CREATE_ALERT_KEY, true);
            if (!createAlertEnabled) {
                disableCreateAlertButton();
            }
        }

        // Population and both loads run after the restore, so they see the restored state; the two
        // loads start network requests when make and model are set.
        setScrollViewOnTouchListener(scrollView);
        populateFields();
        loadTrims();
        loadBodyTypes();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(LAST_QUERY_KEY, lastQuery);
        outState.putBoolean(CREATE_ALERT_KEY, createAlertEnabled);
        outState.putBoolean(IS_DIRTY_KEY, isDirty);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; a failed cast is rethrown with the context's name
        // and the required interface in the message.
        try {
            applyListener = (OnFilterApplyListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement " + OnFilterApplyListener.class.getName());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        applyListener = null;
    }

    @Override
    public void onLoginSuccessful(int requestCode, Bundle resultData) {
        // login prompted for alert creation
        if (requestCode == 3) {
            createSavedSearch();
        }
    }

    public boolean isDirty() {
        return isDirty;
    }

    private void setDirty() {
        isDirty = true;
    }

    /*
     * Filter UI
     */

    private void populateFields() {
        // Location and make/model have dedicated renderers; every other text row is filled
        // generically from paramViewMap, and the two switches are handled last.
        populateLocationField();
        populateMakeModelField();

        for (Param param : paramViewMap.keySet()) {
            populateTextFieldForParam(param);
        }
        // If setChecked changes a switch state, the bound checked-change handler fires and writes
        // that same value back through onSingleParamSelected.
        populateSwitchFieldForParam(EXCLUDE_NO_PRICE, excludeNoPriceValueView);
        populateSwitchFieldForParam(EXCLUDE_REGIONAL, excludeRegionalValueView);
    }

    protected void populateTextFieldForParam(Param param) {
        // Renders one row from the query. A view tagged "usesIcon" whose label equals the param's
        // default label shows a "more" icon and no text; any other label is shown as text with the
        // icon removed.
        TextView view = paramViewMap.get(param);
        if (view != null) {
            final String textValue = param.extractDisplayLabel(query);
            // Calling equals on defaultLabel, not on textValue, means a null label simply falls
            // through to the text branch.
            if ("usesIcon".equals(view.getTag()) && param.defaultLabel.equals(textValue)) {
                view.setText(null);
                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_more_horiz_grey400_24dp, 0);
            } else {
                view.setText(textValue);
                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }

    protected void populateSwitchFieldForParam(BooleanOptionsParam param, Switch switchView) {
        // Switch views are used without a null check, unlike the text rows.
        switchView.setChecked(param.isYes(query));
    }

    private void populateMakeModelField() {
        // Reads the display labels, not the raw values, of make and model from the query.
        populateMakeModelField(
                MAKE.extractLabel(query),
                MODEL.extractLabel(query));
    }

    private void populateMakeModelField(String make, String model) {
        if (makeModelValueView != null) {
            // A null string means no make is selected, so the row shows the "more" icon instead of
            // text.
            String makeModelString = getMakeModelString(make, model);
            makeModelValueView.setText(makeModelString);

            if (makeModelString == null) {
                makeModelValueView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_more_horiz_grey400_24dp, 0);
            } else {
                makeModelValueView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    }

    /**
     * Make "M" with model "N" gives "M N"; make "M" with no model gives the R.string.any text, a
     * space, then "M"; no make gives null whatever the model.
     */
    private String getMakeModelString(String make, String model) {
        if (Strings.isNullOrEmpty(make)) {
            return null;
        } else if (Strings.isNullOrEmpty(model)) {
            return getString(R.string.any) + " " + make;
        }
        return make + " " + model;
    }

    @OnClick(R.id.search_form_distance)
    protected void onSearchDistanceClick() {
        // Each click handler below pairs one form row with its parameter and a dialog title; the
        // dialog type depends on whether the param takes one value, several values or a range.
        launchSingleSelectionDialog(RADIUS, R.string.search_distance);
    }

    @OnClick(R.id.search_form_make_model)
    protected void onSearchMakeModelClick() {
        launchMakeModelDialog();
    }

    @OnClick(R.id.search_form_trim)
    protected void onSearchTrimClick() {
        // While trims are disabled the tap explains why instead: one message when no model is
        // selected, another when the model has no trims available.
        if (trimEnabled) {
            launchTrimDialog();
        } else {
            String model = query.getParamValue(MODEL);
            int messageRes = Strings.isNullOrEmpty(model) ?
                    R.string.trim_model_missing_message :
                    R.string.trim_not_available_message;
            snackbarUtils.renderSnackbar(getView(), messageRes, 0, null);
        }
    }

    @OnClick(R.id.search_form_price)
    public void onSearchPriceClick() {
        launchRangeSelectionDialog(PRICE, R.string.price_label);
    }

    @OnClick(R.id.search_form_year)
    public void onSearchYearClick() {
        launchRangeSelectionDialog(YEAR, R.string.year_label);
    }

    @OnClick(R.id.search_form_body_type)
    protected void onSearchBodyTypeClick() {
        launchBodyTypeDialog();
    }

    @OnClick(R.id.search_form_mileage)
    protected void onSearchMileageClick() {
        launchSingleSelectionDialog(MILEAGE, R.string.mileage_label);
    }

    @OnClick(R.id.search_form_exterior_color)
    protected void onSearchExteriorColorClick() {
        launchColorSelectionDialog(EXTERIOR_COLOR, R.string.color_exterior_label, R.layout.fragment_color_selector_exterior);
    }

    @OnClick(R.id.search_form_interior_color)
    protected void onSearchInteriorColorClick() {
        launchColorSelectionDialog(INTERIOR_COLOR, R.string.color_interior_label, R.layout.fragment_color_selector_interior);
    }

    @OnClick(R.id.search_form_features)
    protected void onSearchFeaturesClick() {
        launchMultiSelectionDialog(FEATURES, R.string.features_label);
    }

    @OnClick(R.id.search_form_mpg)
    protected void onSearchMpgClick() {
        launchSingleSelectionDialog(GAS_MILEAGE, R.string.mpg_label);
    }

    @OnClick(R.id.search_form_drivetrain)
    protected void onSearchDrivetrainClick() {
        launchMultiSelectionDialog(DRIVELINE, R.string.driveline_label);
    }

    @OnClick(R.id.search_form_cylinders)
    protected void onSearchCylindersClick() {
        launchMultiSelectionDialog(CYLINDERS, R.string.cylinders_label);
    }

    @OnClick(R.id.search_form_transmission)
    protected void onSearchTransmissionClick() {
        launchMultiSelectionDialog(TRANSMISSION, R.string.transmission_label);
    }

    @OnClick(R.id.search_form_sort)
    protected void onSearchSortClick() {
        launchSingleSelectionDialog(SORT, R.string.sort_menu_title);
    }

    @OnClick(R.id.search_form_fuel_type)
    protected void onSearchFuelTypeClick() {
        launchMultiSelectionDialog(FUEL_TYPE, R.string.fuel_type_label);
    }

    @OnClick(R.id.search_form_doors)
    protected void onSearchDoorsClick() {
        launchMultiSelectionDialog(DOORS, R.string.door_count_label);
    }

    @OnClick(R.id.search_form_condition)
    protected void onSearchConditionClick() {
        launchMultiSelectionDialog(CONDITION, R.string.condition_label);
    }

    @OnCheckedChanged(value = R.id.switch_exclude_no_price)
    protected void onExcludeNoPriceChanged(boolean isChecked) {
        onBooleanParamSelected(EXCLUDE_NO_PRICE, isChecked);
    }

    @OnCheckedChanged(value = R.id.switch_exclude_regional)
    protected void onExcludeRegionalChanged(boolean isChecked) {
        onBooleanParamSelected(EXCLUDE_REGIONAL, isChecked);
    }

    @OnClick(R.id.search_form_bed)
    protected void onSearchBedClick() {
        launchMultiSelectionDialog(BED, R.string.bed_label_dialog);
    }

    @OnClick(R.id.search_form_cabin)
    protected void onSearchCabinClick() {
        launchMultiSelectionDialog(CABIN, R.string.cabin_label_dialog);
    }

    @OnClick(R.id.search_form_rear_wheel)
    protected void onSearchRearWheelClick() {
        launchMultiSelectionDialog(REAR_WHEEL, R.string.rear_wheel_label_dialog);
    }

    @OnClick(R.id.search_form_reset_filters)
    protected void onResetFiltersClick() {
        analytics.trackEvent(SEARCH_FILTER_CATEGORY, "reset", null, null);
        // Clearing the query and repopulating resets every row; trims are disabled because no
        // model remains, and loadBodyTypes resolves at once with the full body type list since
        // make and model are now empty.
        query.clear();
        populateFields();
        disableTrim();
        loadBodyTypes();
    }

    @OnClick(R.id.search_form_apply)
    public void onApplyClick() {
        // Haptic feedback needs an attached view; the action itself is deferred until geocoding of
        // the entered location finishes.
        if (isAdded()) {
            applyButton.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        runAfterGeocode(this::onSearchFilterApply, false);
    }

    @OnClick(R.id.create_alert_link)
    public void onCreateAlertClick() {
        if (isAdded()) {
            createAlertLink.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
        // The create-alert path also waits for geocoding, passing true as the flag where apply
        // passes false.
        runAfterGeocode(this::createSavedSearch, true);
    }

    /*
     * Launching filter selection dialogs (case: button press)
     */

    private void launchRangeSelectionDialog(RangeParamPair param, int titleId) {
        // Copy taken before the dialog can change anything, so lastQuery always describes the
        // state before the current dialog.
        lastQuery = new Query(query);
        String min = param.extractMinValue(query);
        String max = param.extractMaxValue(query);
        // The dialog gets integer bounds parsed from the stored min and max strings.
        DialogFragment dialog = MinMaxFilterDialogFragment.newInstance(
                param, NumberUtils.intFromStr(min), NumberUtils.intFromStr(max), titleId);
        launchDialog(dialog);
    }

    public void launchMultiSelectionDialog(MultiOptionsParam param, Integer titleId) {
        lastQuery = new Query(query);
        // Current selections are copied into a new list before being handed to the dialog.
        DialogFragment dialog = MultiFilterDialogFragment.newInstance(
                param,
                titleId,
                new ArrayList<>(query.getMultiParamValues(param)));
        launchDialog(dialog);
    }

    private void launchColorSelectionDialog(MultiOptionsParam param, Integer titleId, Integer layoutId) {
        lastQuery = new Query(query);
        DialogFragment dialog = ColorFilterDialogFragment.newInstance(
                param,
                titleId,
                new ArrayList<>(query.getMultiParamValues(param)),
                layoutId == R.layout.fragment_color_selector_exterior);
        launchDialog(dialog);
    }

    private void launchMakeModelDialog() {
        // The dialog opens pre-selected with the raw make and model values currently in the query.
        lastQuery = new Query(query);
        DialogFragment dialog = MakeDialogFragment.newInstance(
                query.getParamValue(MAKE),
                query.getParamValue(MODEL), false);
        launchDialog(dialog);
    }

    private void launchTrimDialog() {
        lastQuery = new Query(query);
        String make = query.getParamValue(MAKE);
        String model = query.getParamValue(MODEL);

        // Without both make and model there is nothing to offer; onSearchTrimClick shows a message
        // before this point when trims are disabled.
        if (Strings.isNullOrEmpty(make) || Strings.isNullOrEmpty(model)) {
            return;
        }
        // With no load in flight yet, a load is started and the tap ends; a later tap attaches to
        // the new handler.
        if (trimsFuture == null) {
            loadTrims();
            return;
        }
        // With the direct executor the callback runs immediately if the handler is already
        // complete, otherwise when loadTrims completes it. trimEnabled is read at that moment, so
        // an intervening reload that disabled trims suppresses the dialog. A handler replaced by a
        // newer load is never completed by loadTrims, so a callback attached to it never runs.
        Futures.addCallback(trimsFuture, new FutureCallback<ArrayList<String>>() {
            @Override
            public void onSuccess(ArrayList<String> trims) {
                if (trims.isEmpty() || !trimEnabled) {
                    return;
                }
                DialogFragment dialog = TrimDialogFragment.newInstance(
                        new ArrayList<>(query.getMultiParamValues(TRIM)),
                        trims);
                launchDialog(dialog);
            }

            @Override
            public void onFailure(Throwable t) {
                // A failed load is retried, but no dialog opens; the user must tap again once the
                // retry finishes.
                loadTrims();
            }
        }, MoreExecutors.directExecutor());
    }

    private void launchBodyTypeDialog() {
        lastQuery = new Query(query);
        // As with trims, a missing handler starts a load and the tap ends without opening the
        // dialog.
        if (bodyTypesFuture == null) {
            loadBodyTypes();
            return;
        }
        Futures.addCallback(bodyTypesFuture, new FutureCallback<BodyTypes>() {
            @Override
            public void onSuccess(BodyTypes bodyTypes) {
                // The dialog receives the loaded types, the current body type value and the query
                // itself.
                DialogFragment dialog = BodyTypeDialogFragment.newInstance(
                        bodyTypes,
                        query.getParamValue(BODY_TYPE),
                        query);
                launchDialog(dialog);
            }

            @Override
            public void onFailure(Throwable t) {
                // On failure the body types are reloaded for the next tap; no dialog opens.
                loadBodyTypes();
            }
        }, MoreExecutors.directExecutor());
    }

    /*
     * Handle field selection callbacks from dialogs
     */

    public void onMakeModelSelection(String make, String model) {
        // The query update and reloads come first; analytics records the combined change under the
        // model action key, then the make separately.
        updateMakeModelParams(make, model);
        String actionKey = Analytics.Companion.getParamChangeActionKey(MODEL);
        analytics.trackMakeModelChanged(SEARCH_FILTER_CATEGORY, actionKey, make, model);
        analytics.trackParamChange(SEARCH_FILTER_CATEGORY, MAKE, make);
    }

    protected void updateMakeModelParams(String make, String model) {
        // Both setters run (no short-circuit), so make and model are written even when the first
        // reports a change.
        boolean makeChanged = query.setParam(MAKE, make);
        boolean modelChanged = query.setParam(MODEL, model);

        // Body types and trims depend on make and model, so both reload only when either value
        // actually changed.
        if (makeChanged || modelChanged) {
            setDirty();
            populateMakeModelField(make, model);
            loadBodyTypes();
            loadTrims();
        }
    }

    private void loadTrims() {
        // Trims are disabled up front so the row cannot open a dialog with results from the
        // previous make or model.
        disableTrim();
        String make = query.getParamValue(MAKE);
        String model = query.getParamValue(MODEL);
        String minYear = query.getParamValue(YEAR.minParam);
        String maxYear = query.getParamValue(YEAR.maxParam);

        // Without make and model any trim selection is meaningless, so it is cleared and the row
        // text emptied.
        if (Strings.isNullOrEmpty(make) || Strings.isNullOrEmpty(model)) {
            query.setMultiParam(TRIM, null);
            if (trimValueView != null) {
                trimValueView.setText(null);
            }
            return;
        }
        startTrimSpinner();
        trimsFuture = new ListenableFutureHandler<>();
        // Captured so the callbacks can tell whether a newer loadTrims call has replaced
        // trimsFuture in the meantime.
        final ListenableFutureHandler<ArrayList<String>> future = trimsFuture;
        modelOptionsManager.loadTrims(make, model, minYear, maxYear, new Client.Handler<ArrayList<String>>() {
            @Override
            public void onSuccess(ArrayList<String> trims) {
                // A response from an older request is dropped entirely, leaving spinner and
                // selection to the latest request.
                if (future != trimsFuture) {
                    return;
                }
                stopTrimSpinner();
                ArrayList<String> intersection = new ArrayList<>();
                // Selected trims no longer available are removed: selected {A, B} with available
                // {B, C} leaves [B]. A null response leaves the list empty, so the trim selection
                // is cleared.
                if (trims != null) {
                    if (!trims.isEmpty()) {
                        enableTrim();
                    }
                    // keep only selected trims that are still available
                    List<String> trimValues = query.getMultiParamValues(TRIM);
                    Set<String> selectedTrims = new HashSet<String>(trimValues);
                    Set<String> availableTrims = new HashSet<String>(trims);

                    // Both sets were just constructed, so these checks cannot fail here.
                    Preconditions.checkNotNull(selectedTrims, "set1");
                    Preconditions.checkNotNull(availableTrims, "set2");
                    Sets.SetView<String> common = Sets.intersection(selectedTrims, availableTrims);

                    intersection = new ArrayList<String>(common);
                }
                query.setMultiParam(TRIM, intersection);
                populateTextFieldForParam(TRIM);
                // The handler completes only after the query holds the pruned selection, so a trim
                // dialog waiting on it opens with valid selections.
                future.onSuccess(trims);
            }

            @Override
            public void onFailure(Client.ApiError err) {
                if (future != trimsFuture) {
                    return;
                }
                // The handler is failed first; trims are then enabled so a tap reaches
                // launchTrimDialog, whose onFailure callback runs at once and retries loadTrims,
                // while the row shows an error icon.
                future.onFailure(err);
                if (isAdded()) {
                    stopTrimSpinner();
                    enableTrim();
                    trimValueView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error_red_24dp, 0);
                }
            }
        });
    }

    private void enableTrim() {
        // Both helpers update the flag first, then touch views only while attached, because they
        // can run from network callbacks after the fragment has left its activity.
        trimEnabled = true;
        if (isAdded()) {
            trimLabel.setTextColor(defaultTextColor);
        }
    }

    private void disableTrim() {
        trimEnabled = false;
        if (isAdded()) {
            trimLabel.setTextColor(disabledTextColor);
            trimValueView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_more_horiz_grey200_24dp, 0);
        }
    }

    private void startTrimSpinner() {
        if (trimProgress != null) {
            trimProgress.setVisibility(View.VISIBLE);
        }
    }

    private void stopTrimSpinner() {
        if (trimProgress != null) {
            trimProgress.setVisibility(View.GONE);
        }
    }

    private void loadBodyTypes() {
        // The body type is captured now so the response is checked against the value selected when
        // the request started.
        final String make      = query.getParamValue(MAKE);
        final String model     = query.getParamValue(MODEL);
        final String bodyType  = query.getParamValue(BODY_TYPE);

        // A new handler is created before the make/model check, so launchBodyTypeDialog always has
        // a handler to wait on after this call.
        bodyTypesFuture = new ListenableFutureHandler<>();

        if (Strings.isNullOrEmpty(make) || Strings.isNullOrEmpty(model)) {
            stopBodyTypeSpinner();
            // Without make and model every body type is valid, so the handler completes
            // immediately with the full list and no request is made.
            bodyTypesFuture.onSuccess(new BodyTypes(BODY_TYPE.values));
            return;
        }

        startBodyTypeSpinner();
        final ListenableFutureHandler<BodyTypes> future = bodyTypesFuture;
        modelOptionsManager.loadBodyTypes(make, model, new Client.Handler<BodyTypes>() {
            @Override
            public void onSuccess(BodyTypes bodyTypes) {
                // A response from an older request is ignored, as in loadTrims.
                if (future != bodyTypesFuture) {
                    return;
                }
                stopBodyTypeSpinner();
                // When the selected body type is not offered for the new make and model, a
                // collision dialog opens with the previous and current queries so the user can
                // resolve the conflict.
                if (bodyType != null && !bodyTypes.contains(bodyType)) {
                    DialogFragment dialog = MakeModelCollisionDialogFragment.Companion.newInstance(lastQuery, query);
                    launchDialog(dialog, "subDialog");
                }
                populateTextFieldForParam(BODY_TYPE);
                // The row is refreshed and waiting dialog launches are released only after the
                // collision check.
                future.onSuccess(bodyTypes);
            }

            @Override
            public void onFailure(Client.ApiError err) {
                if (future != bodyTypesFuture) {
                    return;
                }
                // Failure completes the handler so a waiting body type dialog launch runs its
                // retry path; the row shows an error icon when attached.
                future.onFailure(err);
                if (isAdded()) {
                    stopBodyTypeSpinner();
                    bodyTypeValueView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error_red_24dp, 0);
                }
            }
        });
    }

    private void startBodyTypeSpinner() {
        if (bodyTypeProgress != null) {
            bodyTypeProgress.setVisibility(View.VISIBLE);
        }
    }

    private void stopBodyTypeSpinner() {
        if (bodyTypeProgress != null) {
            bodyTypeProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSingleParamSelected(SingleOptionsParam param, String value, String label) {
        // A distance-related sort that the query cannot support shows an error dialog and leaves
        // the query unchanged.
        if (SearchUtils.isDistanceSortError(param, value, query)) {
            renderDistanceSortErrorDialog();
            return;
        }
        // setParam reports whether the value changed; only a real change marks the form dirty,
        // refreshes the row and is logged.
        if (query.setParam(param, value)) {
            setDirty();
            populateTextFieldForParam(param);
            analytics.trackParamChange(SEARCH_FILTER_CATEGORY, param, value);
        }
    }

    private void onBooleanParamSelected(BooleanOptionsParam param, boolean isChecked) {
        // The switch state is turned into the param's string value and sent through the
        // single-value path, so switches share its dirty tracking and analytics.
        onSingleParamSelected(param, param.extractStringValue(isChecked), null);
    }

    @Override
    public void onMultiParamSelected(MultiOptionsParam param, List<String> selections,
                                     List<String> labels) {
        // Sorting in place (it reorders the caller's list) means the same set picked in a
        // different order yields the same stored list.
        Collections.sort(selections);
        if (query.setMultiParam(param, selections)) {
            setDirty();
            populateTextFieldForParam(param);

            // Features are logged one event per selected value; other params are logged once as
            // the list text, such as "[a, b]".
            if (param instanceof FeaturesParam) {
                for (String value : selections) {
                    analytics.trackParamChange(SEARCH_FILTER_CATEGORY, param, value);
                }
            } else {
                analytics.trackParamChange(SEARCH_FILTER_CATEGORY, param, selections.toString());
            }
        }
    }

    @Override
    public void onMinMaxSelected(RangeParamPair param, String minValue, String minExtra,
                                 String maxValue, String maxExtra) {
        // Both bounds are written unconditionally; either one changing counts as a change.
        boolean minChanged = query.setParam(param.minParam, minValue);
        boolean maxChanged = query.setParam(param.maxParam, maxValue);

        if (minChanged || maxChanged) {
            setDirty();
            populateTextFieldForParam(param);

            // The trim request is filtered by the year range, so a year change reloads trims and
            // may prune selected trims.
            if (param == YEAR) {
                loadTrims();
            }
            analytics.trackParamChange(SEARCH_FILTER_CATEGORY, param.minParam, minValue);
            analytics.trackParamChange(SEARCH_FILTER_CATEGORY, param.maxParam, maxValue);
        }
    }

    /*
     * Error handling
     */

    private void renderDistanceSortErrorDialog() {
        // The error dialog is shown only while resumed; its callback scrolls to the location entry
        // field if the fragment is still attached.
        if (isResumed()) {
            SearchUtils.renderDistanceSortErrorDialog(getActivity(), (dialog, which) -> {
                if (isAdded()) {
                    scrollView.smoothScrollTo(0, locationEntryView.getTop());
                }
            });
        }
    }

    /*
     * Creating a saved search / alert
     */

    private void createSavedSearch() {
        // Without a user the login prompt is shown and this method returns; onLoginSuccessful
        // calls it again afterwards.
        if (!userManager.isPresent()) {
            promptLoginForAlertCreate("create_ss_filters");
            return;
        }

        // Anonymous users are prompted to log in, but the alert is still created
        if (userManager.isAnonymous()) {
            // Anonymous users are prompted but execution continues, so the alert is created for
            // the anonymous account.
            promptSimpleLoginForAlert("create_ss_filters");
        }

        savedSearchesManager.createSavedSearch(getQuery(), "srp_filter", new Client.Handler<SavedSearch>() {
            @Override
            public void onSuccess(SavedSearch savedSearch) {
                // The global flag makes saved searches reload elsewhere; the link is disabled so
                // the same alert is not created twice.
                AutoList.shouldReloadSavedSearches = true;
                disableCreateAlertButton();
                renderAlertCreatedSnackbar();
            }

            @Override
            public void onFailure(Client.ApiError err) {
                onCrupdateSavedSearchFailure(err);
            }
        });
    }

    private void disableCreateAlertButton() {
        createAlertEnabled = false;
        // The flag is set even when the link view is absent, so the state is still saved.
        if (createAlertLink != null) {
            createAlertLink.setEnabled(false);
            createAlertLink.setTextColor(getResources().getColor(R.color.autolist_gray_light));
        }
    }

    protected void onCrupdateSavedSearchFailure(Client.ApiError err) {
        // Geocoding errors show their own message and scroll to the location field; every other
        // error gets the generic connection message.
        if (err instanceof Client.GeocodeApiError) {
            renderRedSnackbar(err.getMessage(), 0);
            if (isAdded()) {
                scrollView.smoothScrollTo(0, locationEntryView.getTop());
            }
        } else {
            renderConnectionErrorSnackbar();
        }
    }

    /*
     * Search result selection
     */

    public void onSearchFilterApply() {
        // An empty query shows the enter-location message and the search is not applied.
        if (query.isEmpty()) {
            renderRedSnackbar(getString(R.string.please_enter_location), Snackbar.LENGTH_SHORT);
            return;
        }
        // The listener is null between onDetach and the next onAttach; in that case the apply is
        // silently skipped.
        if (applyListener != null) {
            applyListener.onSearchFilterApply(getUri());
        }
    }

    @Override
    public void onSetMakeModel(String make, String model, boolean fromResumedDialog) {
        // The query and analytics update first; a resumed dialog is reopened, and an open body
        // type dialog is told the new make and model too.
        onMakeModelSelection(make, model);

        if (fromResumedDialog) {
            launchMakeModelDialog();
        }

        BodyTypeDialogFragment dialog = findBodyTypeDialog();
        if (dialog != null) {
            dialog.onSetMakeModel(make, model, fromResumedDialog);
        }
    }

    @Override
    public void onSetBodyStyles(List<String> bodyTypes, boolean fromResumedDialog) {
        // An empty list clears the body type by passing null; only the first entry is used when
        // several are given.
        String bodyType = bodyTypes.isEmpty() ? null : bodyTypes.get(0);
        onSingleParamSelected(BODY_TYPE, bodyType, BODY_TYPE.getLabelFromValue(bodyType));

        BodyTypeDialogFragment dialog = findBodyTypeDialog();
        if (dialog != null) {
            dialog.onSetBodyStyles(bodyTypes, fromResumedDialog);
        }
    }

    private BodyTypeDialogFragment findBodyTypeDialog() {
        // Returns the fragment under the shared dialog tag only when it is a body type dialog; any
        // other dialog type gives null.
        Fragment prev = getFragmentManager().findFragmentByTag(DIALOG_TAG);
        if (prev != null && prev instanceof BodyTypeDialogFragment) {
            return (BodyTypeDialogFragment) prev;
        }
        return null;
    }
}
