/*
 * Shows search results with a split vehicle-detail pane, and keeps the current search inside one
 * SrpFragment. onCreate picks the starting search URI and hands it to a new or restored fragment.
 * That URI comes from URL hash parameters, the raw intent URI, or the stored last search. Later
 * changes flow into that fragment from the filters screen result, new intents, SEO link resolution
 * and the filter, sort and make/model dialogs. SEO links seen in onCreate are resolved in onStart.
 * The activity registers for one feature-flag configuration fetch in onCreate and unregisters when
 * it completes.
 */
package com.valrilor.autolist.searchresults;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.util.Strings;

import com.valrilor.autolist.filters.SearchFiltersActivity;
import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.DaggerAutoListComponent;
import com.valrilor.autolist.R;
import com.valrilor.autolist.api.SearchParams;
import com.valrilor.autolist.baseactivities.SplitVdpActivity;
import com.valrilor.autolist.clean.domain.entities.Vehicle;
import com.valrilor.autolist.clean.adapter.ui.viewmodels.VehiclesSearchViewModelFactory;
import com.valrilor.autolist.clean.domain.events.SrpEventEmitter;
import com.valrilor.autolist.comparison.CompareVehiclesViewModelFactory;
import com.valrilor.autolist.core.analytics.SnowplowLogger;
import com.valrilor.autolist.databinding.ActivitySrpBinding;
import com.valrilor.autolist.databinding.ToolbarSrpBinding;
import com.valrilor.autolist.fragments.SrpFragment;
import com.valrilor.autolist.fragments.dialogs.FilterCollisionDialogFragment;
import com.valrilor.autolist.fragments.dialogs.MakeDialogFragment;
import com.valrilor.autolist.fragments.dialogs.MakeModelDialogFragment;
import com.valrilor.autolist.fragments.dialogs.MinMaxFilterDialogFragment;
import com.valrilor.autolist.fragments.dialogs.MultiFilterDialogFragment;
import com.valrilor.autolist.fragments.dialogs.SingleFilterDialogFragment;
import com.valrilor.autolist.fragments.factories.SrpFragmentFactory;
import com.valrilor.autolist.homescreen.HomeActivity;
import com.valrilor.autolist.utils.AnimationUtils;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.NotificationPromptManager;
import com.valrilor.autolist.utils.Query;
import com.valrilor.autolist.utils.SearchUtils;
import com.valrilor.autolist.utils.SeoUrlParser;
import com.valrilor.autolist.utils.UserEngagementManager;
import com.valrilor.autolist.utils.location.LocationUtils;
import com.valrilor.autolist.utils.params.MultiOptionsParam;
import com.valrilor.autolist.utils.params.RangeParamPair;
import com.valrilor.autolist.utils.params.SingleOptionsParam;
import com.valrilor.autolist.views.FavoriteControl;
import com.valrilor.autolist.views.FeedbackBannerViewV2;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import kotlin.Unit;
import timber.log.Timber;

/** SRP and associated vehicle VDP */
public class SrpActivity extends SplitVdpActivity
        implements FavoriteControl.OnFavoriteListener,
            SingleFilterDialogFragment.SelectionListener,
            MakeModelDialogFragment.OnSelectListener,
            MultiFilterDialogFragment.SelectionListener,
            MinMaxFilterDialogFragment.SelectionListener,
            FilterCollisionDialogFragment.ResolutionListener,
            FeatureFlagsManager.ConfigurationFetchListener {

    /**
     * Filled by the app component's inject call at the top of onCreate; none of these may be read
     * before that call.
     */
    public AnimationUtils animationUtils;
    public FeatureFlagsManager featureFlagsManager;
    public LocationUtils locationUtils;
    public UserEngagementManager feedback;
    public SrpEventEmitter srpEventEmitter;
    public VehiclesSearchViewModelFactory vehiclesSearchViewModelFactory;
    public CompareVehiclesViewModelFactory compareVehiclesViewModelFactory;
    public SeoUrlParser seoUrlParser;
    public SnowplowLogger snowplowLogger;
    public SrpFragmentFactory fragmentFactory;
    public NotificationPromptManager notificationPromptManager;

    /**
     * The same key registers this activity in onCreate and removes it in
     * onConfigurationFetchComplete, so the two must match.
     */
    private static final String CONFIG_LISTENER_FILTER_BAR = "config_listener_filter_bar";

    public ViewStub filterTutorialStub;

    public FeedbackBannerViewV2 feedbackBanner;
    public View filterButton;
    /**
     * Taken from the "vin" hash parameter in onCreate or onNewIntent; onStart opens that vehicle
     * once and then clears it.
     */
    public String vinFromUrlFragment;
    /**
     * Stays null on the home-redirect path of onCreate, which is why most methods below check it
     * before use.
     */
    public SrpFragment srpFragment;
    public Toolbar toolbarSrp;
    public View sortButton;
    public View makeModelSearchButton;

    /**
     * Registered during field initialisation because AndroidX requires result launchers to be
     * registered before the activity is started; a later registration would throw.
     */
    public final ActivityResultLauncher<Intent> searchFiltersActivityResultLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Uri newSearchUri = result.getData().getData();

                            // An OK result that carries no URI leaves the current search
                            // unchanged.
                            if (newSearchUri == null) {
                                return;
                            }

                            // Non-peek mode, unlike the updates from onNewIntent and
                            // showSeoSearch.
                            setSearchUri(newSearchUri, false);
                        }
                    });

    /**
     * Set in onCreate for an SEO link; onStart clears it before resolving, so returning to the
     * screen later does not resolve the link again.
     */
    public boolean seoSearchUrlDetectedOnCreate = false;

    @Override
    public boolean shouldPromptUpdate() {
        return !storage.isLastSearchEmpty();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_srp;
    }

    @Override
    public boolean shouldShowBottomNavigation() {
        return true;
    }

    /**
     * True for a URI with at least one path segment whose query is empty or blank, unless the path
     * is a listings path.
     */
    public final boolean isSeoSearchUrl(Uri uri) {
        // For example, a path such as /used-cars/ford with no query is SEO. The same path with
        // ?make=ford is not. A bare "/" has no path segments and is not SEO either. "/listings"
        // with no query is excluded by the listings check.
        return (Strings.isEmptyOrWhitespace(uri.getQuery()) && uri.getPathSegments().size() > 0)
                && !isListingSearchUrl(uri);
    }

    public final boolean isListingSearchUrl(Uri uri) {
        String path = uri.getPath();
        // Matches exactly, so "/listings/" with a trailing slash is not a listings path and, with
        // no query, counts as SEO.
        return "/listings".equals(path) || "/es/listings".equals(path);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((DaggerAutoListComponent) AutoList.getApp().getComponent()).inject(this);

        // Depends on the injection just above; the listener lets the header be rebuilt once
        // configuration arrives.
        featureFlagsManager.addConfigurationFetchListener(CONFIG_LISTENER_FILTER_BAR, this);

        // If no search has ever been performed (and the intent brings none) redirect them to the home activity
        if (isTaskRoot() && getIntent().getData() == null && storage.isLastSearchEmpty()) {
            // super.onCreate is still called on this path because Android throws if an activity
            // skips it, even when the activity finishes at once.
            super.onCreate(savedInstanceState);
            forceOpenActivity(HomeActivity.class);
            finish();
            return;
        }

        // The theme must be set before views are inflated, so it comes before super.onCreate here.
        setTheme(R.style.Theme_AutoList);
        super.onCreate(savedInstanceState);

        ActivitySrpBinding activitySrpBinding =
                ActivitySrpBinding.bind(findViewById(R.id.main_coordinator));

        filterTutorialStub = findViewById(R.id.srp_filter_tutorial_stub);
        feedbackBanner = activitySrpBinding.feedbackBannerV2;

        ToolbarSrpBinding toolbarSrpBinding = activitySrpBinding.toolbarSrp;
        // Only when the toolbar binding exists are the four toolbar fields filled; otherwise they
        // keep their previous values.
        if (toolbarSrpBinding != null) {
            filterButton = toolbarSrpBinding.filterTapTarget;
            sortButton = toolbarSrpBinding.sortTapTarget;
            makeModelSearchButton = toolbarSrpBinding.searchMakeModelView;
            toolbarSrp = toolbarSrpBinding.getRoot();
        }

        // Applied only on first creation, so a recreated activity does not reapply the launching
        // intent's extra.
        if (savedInstanceState == null) {
            setLastViewedVin(getIntent().getStringExtra("lastViewedVin"));
        }

        String pushType = getIntent().getStringExtra("push_type");
        if (pushType != null) {
            srpEventEmitter.logLaunchFromNotification(pushType);
        }

        // The intent could include the search criteria (e.g. came from a push) or be empty.
        // It could be null or an app link, or a pretty url for SEO.
        Uri searchUri = getIntent().getData();
        // Precedence: no data gives the last saved search. An SEO URL also gives the last saved
        // search until onStart shows the one it names. Otherwise hash params from the fragment win
        // over the raw URI.
        Uri urlHashParamsSearchUri = null;
        if (searchUri == null) {
            searchUri = storage.getLastSearch();
        } else {
            // Example: a URI ending in #make=ford&vin=X1 parses to ?make=ford&vin=X1, giving
            // vinFromUrlFragment X1. Because the path is not SEO, that hash URI then becomes the
            // search.
            urlHashParamsSearchUri = parseUriFromUrlHashParams(searchUri);
            vinFromUrlFragment = parseVinFromUri(urlHashParamsSearchUri);

            // The SEO test looks at the original URI, not the hash parameters, but any VIN from
            // the hash has already been kept.
            if (isSeoSearchUrl(searchUri)) {
                Timber.d("SEO URI detected in onCreate");
                seoSearchUrlDetectedOnCreate = true;
                searchUri = storage.getLastSearch();
            } else if (urlHashParamsSearchUri != null) {
                searchUri = urlHashParamsSearchUri;
            }
        }

        srpFragment =
                (SrpFragment)
                        getSupportFragmentManager().findFragmentById(R.id.srp_fragment);

        // After recreation the fragment manager restores the fragment, which keeps its own search,
        // so the searchUri worked out above is only used when a new fragment is created.
        if (srpFragment == null) {
            srpFragment = SrpFragment.newInstance(searchUri);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.srp_fragment, srpFragment, SrpFragment.class.getName());
            // The commit is asynchronous, so the fragment's view may not exist yet when the calls
            // below run.
            transaction.commit();
        }

        // The make and model dialogs answer on this fragment manager; a pick from the filter bar
        // keeps the other filters.
        getSupportFragmentManager().setFragmentResultListener("MAKE_MODEL_SELECTION", this,
                (requestKey, result) -> onMakeModelSelect(result.getString("make"),
                        result.getString("model"), result.getBoolean("originatedFromFilterBar")));

        setUpSplitScreenVdp();
        maybeShowTutorial();
        setSupportActionBar(toolbarSrp);

        // These listeners assume the toolbar binding above filled the buttons.
        filterButton.setOnClickListener(
                v -> {
                    filterSearch();
                });

        sortButton.setOnClickListener(
                v -> {
                    renderSortDialog();
                });

        makeModelSearchButton.setOnClickListener(
                v -> {
                    renderMakeModelDialog();
                });
    }

    @Override
    public String getPageName() {
        return "srp";
    }

    @Override
    public Integer getBottomNavigationTabIndex() {
        return 0;
    }

    public final void filterSearch() {
        srpEventEmitter.logFilterIconTap();
        launchSearchActivity();
    }

    /**
     * Peek mode goes through setSearchUriCached; otherwise setSearchUri. Either way the radius
     * pill is shown, and a search conversion is tracked even when there is no fragment.
     */
    public final void setSearchUri(Uri searchUri, boolean peekMode) {
        if (srpFragment != null) {
            if (peekMode) {
                srpFragment.setSearchUriCached(searchUri);
            } else {
                srpFragment.setSearchUri(searchUri);
            }
            srpFragment.showAnyRadiusPill();
        }

        analytics.trackSearchConversion();
    }

    public void launchSearchActivity() {
        Intent searchIntent = new Intent(this, SearchFiltersActivity.class);
        // Both the intent data and the "query" extra come from the fragment's current search, read
        // twice.
        searchIntent.setData(getSearchUri());
        // The filters screen reads the search from its "query" extra.
        searchIntent.putExtra("query", new Query(getSearchUri()));
        // The title is passed as a string resource id, an int, not as text.
        searchIntent.putExtra("title", R.string.filter_search_title);

        searchFiltersActivityResultLauncher.launch(searchIntent);

        // Logged as soon as the screen is launched, whatever result later comes back.
        analytics.trackEvent("srp_interaction", "filter", null, null);
    }

    @Override
    public SplitVdpActivity.HasSearchVehicles getSearchVehiclesFragment() {
        return srpFragment;
    }

    /**
     * Unlike onCreate, an intent without data changes nothing. An SEO URL is handed to the parser.
     * Updates go in peek mode.
     */
    @Override
    public void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        Uri newSearchUri = newIntent.getData();
        Uri urlHashParamsSearchUri = null;

        // Precedence matches onCreate, except that an SEO link is resolved at once and there is no
        // stored-search fallback.
        if (newSearchUri != null) {
            urlHashParamsSearchUri = parseUriFromUrlHashParams(newSearchUri);
            vinFromUrlFragment = parseVinFromUri(urlHashParamsSearchUri);

            if (isSeoSearchUrl(newSearchUri)) {
                Timber.d("SEO URI detected in onNewIntent");
                showSeoSearch(newSearchUri);
            } else if (urlHashParamsSearchUri != null) {
                setSearchUri(urlHashParamsSearchUri, true);
            } else {
                setSearchUri(newSearchUri, true);
            }
        }
    }

    /** Shows the search that an SEO link names, on the main thread; no answer keeps the search. */
    public final void showSeoSearch(Uri seoUri) {
        seoUrlParser.buildUrlFromSeoUri(seoUri, getPageName(), searchUri -> {
            if (searchUri != null) {
                runOnUiThread(() -> setSearchUri(searchUri, true));
            }
            // The callback is a Kotlin function returning Unit, so Java must return Unit.INSTANCE
            // explicitly.
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onLeadSubmitted(String vin) {
        super.onLeadSubmitted(vin);
        // The feedback prompt needs a banner to show in, so it is skipped when the layout gave
        // none.
        if (feedbackBanner != null) {
            feedback.promptFeedbackOnLeadSubmissionIfNecessary(feedbackBanner);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (seoSearchUrlDetectedOnCreate) {
            seoSearchUrlDetectedOnCreate = false;
            showSeoSearch(getIntent().getData());
        }

        // A VIN from the link outranks the last viewed vehicle and is cleared, so only the first
        // onStart after the link opens it.
        if (vinFromUrlFragment != null) {
            executeVdpTransition(vinFromUrlFragment);
            vinFromUrlFragment = null;
        } else {
            setVdpToLastViewedVehicle();
        }
    }

    @Override
    public void onFavorite(Vehicle vehicle) {
        // Favoriting can prompt for login or feedback. Unfavoriting below only asks the fragment
        // to prompt for login, and both then refresh the split panes.
        feedback.promptLoginOrFeedbackOnFavorite(
                "srp_favorite",
                srpFragment,
                feedbackBanner);
        refreshSplitFragments(vehicle);
    }

    @Override
    public void onUnFavorite(Vehicle vehicle) {
        if (srpFragment != null) {
            srpFragment.promptLoginIfNecessary("srp_favorite");
        }
        refreshSplitFragments(vehicle);
    }

    public final void renderSortDialog() {
        if (srpFragment != null) {
            srpFragment.renderSortDialog();
        }
        // The tap is logged even when no fragment can show the dialog.
        srpEventEmitter.logSortIconTap();
    }

    public final void renderMakeModelDialog() {
        srpEventEmitter.logSearchMakeModelClick();
        MakeDialogFragment.newInstance(null, null, false)
                .show(getSupportFragmentManager(), "dialog");
    }

    public final void renderDistanceSortErrorDialog() {
        // Skipped unless the fragment is resumed. Choosing the dialog's button asks for location
        // and discards the location result.
        if (srpFragment != null && srpFragment.isResumed()) {
            SearchUtils.renderDistanceSortErrorDialog(
                    this,
                    (dialog, which) -> locationUtils.showLocationRequestDialogAndAttemptLocationFetch(
                            locationResult -> {}));
        }
    }

    @Override
    public void onSingleParamSelected(
            SingleOptionsParam param, String id, String name) {
        // Tracked before validation, so a rejected distance sort is still recorded.
        analytics.trackParamChange(
                "search_filter", param, name);

        // Checked against the current search; on error the parameter is not applied and only the
        // dialog shows.
        if (SearchUtils.isDistanceSortError(param, id, new Query(getSearchUri()))) {
            renderDistanceSortErrorDialog();
        } else if (srpFragment != null) {
            srpFragment.updateSingleParam(param, id);
        }
    }

    @Override
    public void onMakeModelSelect(
            String makeId, String modelId, boolean dontResetOtherParams) {
        if (srpFragment == null) {
            return;
        }
        // True keeps every other filter; false replaces the whole search with the query from
        // buildNewMakeModelQuery.
        if (dontResetOtherParams) {
            srpFragment.updateMakeModelParam(makeId, modelId);
        } else {
            srpFragment.setSearchUri(buildNewMakeModelQuery(makeId, modelId).toUri());
        }
    }

    /**
     * Starts from an empty query and copies only latitude, longitude, location and radius from the
     * current search. For example, a search with a make, model, year range and radius becomes the
     * new make and model with the same location and radius. The year range is dropped.
     */
    public final Query buildNewMakeModelQuery(String makeId, String modelId) {
        Query oldQuery = new Query(getSearchUri());
        Query newQuery = new Query();
        newQuery.setParam(SearchParams.INSTANCE.getMAKE(), makeId);
        newQuery.setParam(SearchParams.INSTANCE.getMODEL(), modelId);
        newQuery.setParam(
                SearchParams.INSTANCE.getLATITUDE(),
                oldQuery.getParamValue(SearchParams.INSTANCE.getLATITUDE()));
        newQuery.setParam(
                SearchParams.INSTANCE.getLONGITUDE(),
                oldQuery.getParamValue(SearchParams.INSTANCE.getLONGITUDE()));
        newQuery.setParam(
                SearchParams.INSTANCE.getLOCATION(),
                oldQuery.getParamValue(SearchParams.INSTANCE.getLOCATION()));
        newQuery.setParam(
                SearchParams.INSTANCE.getRADIUS(),
                oldQuery.getParamValue(SearchParams.INSTANCE.getRADIUS()));

        return newQuery;
    }

    @Override
    public void onMultiParamSelected(
            MultiOptionsParam param, List<String> ids, List<String> names) {
        if (srpFragment != null) {
            srpFragment.updateMultiParam(param, ids);
        }
    }

    @Override
    public void onMinMaxSelected(
            RangeParamPair rangeParamPair,
            String minValue,
            String minLabel,
            String maxValue,
            String maxLabel) {
        if (srpFragment != null) {
            srpFragment.updateRangeParam(rangeParamPair, minValue, maxValue);
        }
    }

    public Uri getSearchUri() {
        // Null when there is no fragment; launchSearchActivity and the make/model query builder
        // pass that null on to Query.
        return srpFragment == null ? null : srpFragment.getSearchUri();
    }

    @Override
    public void onSetMakeModel(String makeId, String modelId, boolean setDefaults) {
        if (srpFragment != null) {
            // Always keeps the other filters, like onMakeModelSelect with dontResetOtherParams
            // true.
            srpFragment.updateMakeModelParam(makeId, modelId);
        }
    }

    @Override
    public void onSetBodyStyles(List<String> ids, boolean setDefaults) {
        if (srpFragment != null) {
            srpFragment.setBodyStyles(ids);
        }
    }

    @Override
    public void onConfigurationFetchComplete() {
        if (srpFragment != null) {
            // The header is rebuilt once configuration arrives.
            srpFragment.createSrpHeader();
        }

        // The listener is removed even when no fragment existed, so a header built later is not
        // rebuilt by later fetches.
        featureFlagsManager.removeConfigurationFetchListener(CONFIG_LISTENER_FILTER_BAR);
    }

    public final void maybeShowTutorial() {
    }

    public final String parseVinFromUri(Uri uri) {
        // Returns null for a null URI or a missing "vin". It only receives null or hierarchical
        // URIs from parseUriFromUrlHashParams, and getQueryParameter needs a hierarchical URI.
        return uri == null ? null : uri.getQueryParameter("vin");
    }

    public final Uri parseUriFromUrlHashParams(Uri uri) {
        Uri result = null;
        // The fragment stays encoded, so escapes in it reach the parsed query intact.
        String hashParams = uri.getEncodedFragment();

        if (hashParams != null) {
            // The leading "?" makes the hash text parse as a query string. Escaping colons stops
            // Uri.parse from reading the text before a first colon as a scheme. For example,
            // "location=a:b" would otherwise yield an opaque URI.
            Uri urlHashParams = Uri.parse("?" + hashParams.replace(":", "%3A"));

            if (urlHashParams.isHierarchical()) {
                result = urlHashParams;
            } else {
                // Logs the raw hash text and a non-fatal exception, then returns null. onCreate
                // and onNewIntent then fall back to the original URI.
                crashlytics.setCustomKey("DeepLinkUrlFragment", hashParams);
                crashlytics.recordException(
                        new UnsupportedOperationException("This isn't a hierarchical URI."));
            }
        }

        return result;
    }
}
