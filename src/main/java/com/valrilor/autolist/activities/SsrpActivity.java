/*
 * Shows the results of one saved search, smart alert or aggregated search in an SsrpFragment,
 * beside a split-screen vehicle detail pane. onCreate first reads the saved search id, title and
 * flags from the intent through handleIntent. If there is no id, it starts a rebuilt
 * home-then-alerts back stack and returns without building the page. Sort and filter choices reach
 * the fragment through setSearchUri, and for a plain saved search they are also stored through
 * savedSearchesManager. The resultCode field records whether the search changed; it survives
 * recreation via the saved instance state, and closeActivity hands it to setResult on up or back.
 */
package com.valrilor.autolist.activities;

import android.app.TaskStackBuilder;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.R;
import com.valrilor.autolist.api.Client;
import com.valrilor.autolist.api.SearchParams;
import com.valrilor.autolist.baseactivities.SplitVdpActivity;
import com.valrilor.autolist.clean.domain.entities.Vehicle;
import com.valrilor.autolist.fragments.SsrpFragment;
import com.valrilor.autolist.models.SavedSearch;
import com.valrilor.autolist.fragments.dialogs.SingleFilterDialogFragment;
import com.valrilor.autolist.searchalerts.AlertsActivity;
import com.valrilor.autolist.notifications.PushNotificationManager;
import com.valrilor.autolist.utils.Query;
import com.valrilor.autolist.searchalerts.SavedSearchesManager;
import com.valrilor.autolist.utils.SearchUtils;
import com.valrilor.autolist.utils.UserEngagementManager;
import com.valrilor.autolist.utils.params.SingleOptionsParam;
import com.valrilor.autolist.views.FavoriteControl;
import com.valrilor.autolist.views.FeedbackBannerViewV2;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import timber.log.Timber;

/**
 * Displays the Search Results Page for a saved search.
 *
 * Results are shown by an {@link SsrpFragment}, alongside a split-screen VDP.
 *
 * Query and SRP count data is displayed in the app bar.
 */
public class SsrpActivity extends SplitVdpActivity
        implements SingleFilterDialogFragment.SelectionListener,
        FavoriteControl.OnFavoriteListener {

    /**
     * Hidden in onCreate; assigned and cleared by SsrpActivity_ViewBinding.
     */
    @BindView(R.id.srp_bottom_bar_shadow) public View bottomBarDropShadow;
    /**
     * Passed to the feedback prompts after a lead submission or a favorite; onLeadSubmitted checks
     * it for null first.
     */
    @BindView(R.id.feedback_banner) public FeedbackBannerViewV2 feedbackBanner;

    /**
     * Null when the intent has neither a usable savedSearchId extra nor a numeric last path
     * segment; onCreate then returns before creating the fragment.
     */
    public Integer savedSearchId;
    /**
     * Either found again in the fragment manager after recreation or created in onCreate; most
     * methods check it for null before use.
     */
    public SsrpFragment ssrpFragment;

    /**
     * Set through SsrpActivity_MembersInjector; used only in onSingleParamSelected to store filter
     * changes.
     */
    public SavedSearchesManager savedSearchesManager;
    /** The query that we sent this activity on startup. */
    public Query initialQuery;
    /**
     * Set through SsrpActivity_MembersInjector; prompts for feedback after a lead and for login or
     * feedback after a favorite.
     */
    public UserEngagementManager feedback;

    /** The result code sent to parent activity. Changes to -1 when the saved search changes. */
    public int resultCode = 0;

    /** True when showing aggregation search results. */
    public boolean isSearchAggregation;

    /**
     * Maps the -1 sentinel from getIdFromIntentWithDefault to null, so an explicit savedSearchId
     * extra of -1 also reads as no id.
     */
    public static Integer getIdFromIntent(Intent intent) {
        int id = getIdFromIntentWithDefault(intent);
        return id == -1 ? null : id;
    }

    /**
     * The extra is checked first and wins over any URL. For an ACTION_VIEW intent the last path
     * segment is parsed: a last segment of 17 gives 17, and a non-numeric one gives -1. Any other
     * intent logs a message and returns -1.
     */
    public static int getIdFromIntentWithDefault(Intent intent) {
        int id = -1;
        // If we come in directly from an activity, then we hand in the ID as an intent extra
        if (intent.hasExtra("savedSearchId")) {
            id = intent.getIntExtra("savedSearchId", -1);
        }
        // If we're opened from a link, the ID is the last segment of the intent's URL
        else if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            List<String> pathSegments = intent.getData().getPathSegments();
            try {
                id = Integer.parseInt(pathSegments.get(pathSegments.size() - 1));
            } catch (NumberFormatException ex) {
                id = -1;
            }
        } else {
            Timber.d("Couldn't find Saved Search ID, using default");
        }
        return id;
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_srp;
    }

    @Override
    public String getPageName() {
        return "ssrp";
    }

    @Override
    public HasSearchVehicles getSearchVehiclesFragment() {
        return ssrpFragment;
    }

    /**
     * True if the isSmartAlert extra is set or PushNotificationManager recognises the intent URI
     * as a smart alert. It picks the title, hides the edit item and keeps filter changes from
     * being saved.
     */
    public boolean isSmartAlert() {
        Intent intent = getIntent();
        boolean uriIsForSmartAlert = PushNotificationManager.isSmartAlertUri(intent.getData());
        return intent.getBooleanExtra("isSmartAlert", false) ||
                uriIsForSmartAlert;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection and handleIntent run before anything reads feedback, savedSearchesManager,
        // savedSearchId or isSearchAggregation.
        AutoList.getApp().getComponent().inject(this);
        handleIntent();

        if (savedSearchId == null) {
            // No saved search to show, so rebuild the parent stack instead.
            getTaskStackBuilder().startActivities();
            return;
        }

        // Only a recreated activity restores resultCode, so a change made before recreation is
        // still reported on close; the default is RESULT_CANCELED.
        if (savedInstanceState != null) {
            resultCode = savedInstanceState.getInt("resultCode", RESULT_CANCELED);
        }

        // Reuse the fragment restored after a configuration change
        FragmentManager fm = getSupportFragmentManager();
        ssrpFragment = (SsrpFragment) fm.findFragmentById(R.id.srp_fragment);

        // A new fragment gets the intent URI with its sort param set to created_at:desc, unless
        // the caller passed useSortFromUri to keep the URI's own sort.
        if (ssrpFragment == null) {
            Uri uri = getIntent().getData();
            boolean useSortFromUri = getIntent().getBooleanExtra("useSortFromUri", false);
            if (!useSortFromUri) {
                Query query = new Query(uri);
                query.setParam(SearchParams.INSTANCE.getSORT().name, "created_at:desc");
                uri = query.toUri();
            }

            // initialQuery holds the starting query; onSingleParamSelected passes it to
            // updateSavedSearch together with the changed query.
            initialQuery = new Query(uri);
            ssrpFragment = SsrpFragment.newInstance(uri, isSearchAggregation);
            fm.beginTransaction().add(R.id.srp_fragment, ssrpFragment,
                    SsrpFragment.class.getName()).commit();
        }

        setUpSplitScreenVdp();

        setSupportActionBar(toolbar);
        // The subtitle shows the loading text until setTotalCount gets a non-null count.
        setSubTitle(getString(R.string.toolbar_subtitle_loading));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        bottomBarDropShadow.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.ssrp, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem editMenuItem = menu.findItem(R.id.ssrp_menu_item_edit);
        if (editMenuItem != null) {
            // The edit item is hidden for smart alerts and for aggregated searches.
            editMenuItem.setVisible(!isSmartAlert() && !isSearchAggregation);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up and back both go through closeActivity, so the result code is always set and
                // link-opened pages rebuild their back stack.
                closeActivity(this::finish);
                return true;

            case R.id.ssrp_menu_item_edit:
                launchEditSavedSearchActivity();
                return true;

            case R.id.ssrp_menu_item_sort:
                renderSortDialog();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        closeActivity(super::onBackPressed);
    }

    @Override
    public void onLeadSubmitted(String type) {
        super.onLeadSubmitted(type);

        if (feedbackBanner != null) {
            View bannerParent = (View) feedbackBanner.getParent();
            feedback.promptFeedbackOnLeadSubmissionIfNecessary(feedbackBanner);
        }
    }

    @Override
    public void onFavorite(Vehicle vehicle) {
        // Prompts with the ssrp_favorite source, then refreshes the split fragments for the
        // favorited vehicle.
        feedback.promptLoginOrFeedbackOnFavorite(
                "ssrp_favorite", ssrpFragment, feedbackBanner);

        refreshSplitFragments(vehicle);
    }

    @Override
    public void onUnFavorite(Vehicle vehicle) {
        if (ssrpFragment != null) {
            // Un-favoriting only asks the fragment for a login prompt; there is no feedback
            // prompt.
            ssrpFragment.promptLoginIfNecessary("saved_searches");
        }

        refreshSplitFragments(vehicle);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("resultCode", resultCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the one launchEditSavedSearchActivity uses. The resultCode parameter
        // shadows the field, so the field is set through this.resultCode, and closeActivity later
        // reports RESULT_OK to the parent.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Returned from editing the saved search
                case 1:
                    if (data != null) {
                        this.resultCode = RESULT_OK;
                        setSearchUri(data.getData());
                        // The title follows the edited search's URI.
                        setTitle(new Query(data.getData()).getSearchTitleText());
                        if (ssrpFragment != null) {
                            ssrpFragment.renderAlertUpdatedSnackbar();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        setVdpToLastViewedVehicle();
    }

    @Override
    public void onSingleParamSelected(SingleOptionsParam param,
                                      String selection,
                                      String title) {
        analytics.trackParamChange("search_filter", param, title);
        Query q = new Query(getSearchUri());
        // When SearchUtils flags the selection as a distance sort error, an error dialog is shown
        // and the search is left unchanged. Otherwise the param is set on a Query built from the
        // current URI and pushed back to the fragment.
        if (SearchUtils.isDistanceSortError(param, selection, q)) {
            renderDistanceSortErrorDialog();
        } else {
            q.setParam(param.name, selection);
            setSearchUri(q.toUri());
            // Only a real saved search is stored, and smart alert changes stay local. The null
            // cast selects the updateSavedSearch overload that takes a Client.Handler and passes
            // no handler. resultCode tells the parent the search changed.
            if (savedSearchId != null && !isSmartAlert()) {
                savedSearchesManager.updateSavedSearch(savedSearchId, initialQuery, q, (Client.Handler<SavedSearch>) null);
                resultCode = RESULT_OK;
            }
        }
    }

    /**
     * Reads everything onCreate needs from the intent; the title is set before onCreate checks for
     * a missing id. Intents with ACTION_VIEW are tracked as a search_alert push open.
     */
    public final void handleIntent() {
        this.savedSearchId = getIdFromIntent(getIntent());

        setTitleFromIntent();

        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            analytics.trackPushOpened("search_alert");
        }

        this.isSearchAggregation = getIntent().getBooleanExtra("searchAggregation", false);
    }

    /**
     * Adds the home intent and then AlertsActivity, each with its parent stack, so back from the
     * rebuilt alerts screen leads home.
     */
    public final TaskStackBuilder getTaskStackBuilder() {
        return TaskStackBuilder.create(this)
                        .addNextIntentWithParentStack(getHomeIntent())
                        .addNextIntentWithParentStack(new Intent(this, AlertsActivity.class));
    }

    public final void closeActivity(Runnable onClosed) {
        // The result is set before either branch; for ACTION_VIEW intents onClosed is never run,
        // and the rebuilt stack is started instead.
        setResult(resultCode);

        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            // opened from a link, so there is no back stack to return to; rebuild it ourselves
            getTaskStackBuilder().startActivities();
        } else {
            onClosed.run();
        }
    }

    /**
     * Title precedence is the smart alert string, then a title extra, then the URI's search title.
     * With none of these the title is left unchanged.
     */
    public final void setTitleFromIntent() {
        if (isSmartAlert()) {
            setTitle(R.string.smart_alert_results_title);
        } else if (getIntent().getStringExtra("title") != null) {
            setTitle(getIntent().getStringExtra("title"));
        } else if (intentHasUri()) {
            setTitle(getSearchTitleTextFromUri());
        }
    }

    public final String getSearchTitleTextFromUri() {
        return new Query(getIntent().getData()).getSearchTitleText();
    }

    public final boolean intentHasUri() {
        return getIntent().getData() != null;
    }

    /**
     * A null count or a missing action bar leaves the subtitle as it was. For example, 12345 is
     * shown as 12,345 where the default locale groups digits with commas.
     */
    public void setTotalCount(Integer totalCount) {
        if (getSupportActionBar() != null && totalCount != null) {
            NumberFormat numberFormat = new DecimalFormat("#,###");
            String formattedNumber = numberFormat.format(totalCount);
            setSubTitle(getString(R.string.num_results, formattedNumber));
        }
    }

    /**
     * @return the current search's URI, or null when there is no results fragment
     */
    public Uri getSearchUri() {
        if (ssrpFragment == null) {
            return null;
        } else {
            return ssrpFragment.getSearchUri();
        }
    }

    /**
     * Pushes the new search into the fragment when one exists; callers set the title and result
     * code themselves.
     */
    public final void setSearchUri(Uri uri) {
        if (ssrpFragment != null) {
            ssrpFragment.setSearchUri(uri);
        }

        setTotalCount(null);
    }

    /**
     * Request code 1 is matched in onActivityResult. The editor gets the current search URI and
     * savedSearchId, which may be null.
     */
    public void launchEditSavedSearchActivity() {
        startActivityForResult(new Intent(this, SavedSearchActivity.class)
                .setData(getSearchUri()).putExtra("savedSearchId", savedSearchId), 1);
        analytics.trackEvent("ssrp_interaction", "edit", null, null);
    }

    public final void renderDistanceSortErrorDialog() {
        // The error dialog appears only while the fragment is resumed, and its click listener
        // reopens the sort dialog so another sort can be chosen.
        if (ssrpFragment != null && ssrpFragment.isResumed()) {
            SearchUtils.renderDistanceSortErrorDialog(
                this,
                (dialog, which) -> renderSortDialog()
            );
        }
    }

    /**
     * The sort event is tracked even when there is no fragment to show the dialog.
     */
    public final void renderSortDialog() {
        if (ssrpFragment != null) {
            ssrpFragment.renderSortDialog();
        }

        analytics.trackEvent("ssrp_interaction", "sort", null, null);
    }
}
