/*
 * Runs a paged vehicle search results list. onCreate takes the search and filter view models from
 * the activity, and onCreateView builds the list with an adapter from the subclass and starts
 * observing the search live data. setSearchUri, or setSearchUriCached from onStart, starts a
 * first-page search. Every emitted state goes through onSearchResultResponse, which fills the
 * list, appends a page, or shows the error, empty or loading layout. Scrolling near the end calls
 * loadMoreSearchResults; the loadingMore and loadMoreError flags stop a second request while one
 * is pending and stop automatic retries after a failure.
 */
package com.valrilor.autolist.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.R;
import com.valrilor.autolist.adapters.vehiclelist.BaseVehicleAdapter;
import com.valrilor.autolist.api.SearchParams;
import com.valrilor.autolist.baseactivities.SplitVdpActivity;
import com.valrilor.autolist.clean.adapter.ui.VehiclesSearchViewState;
import com.valrilor.autolist.clean.adapter.ui.viewmodels.VehiclesSearchViewModel;
import com.valrilor.autolist.clean.adapter.ui.viewmodels.VehiclesSearchViewModelFactory;
import com.valrilor.autolist.clean.domain.entities.Vehicle;
import com.valrilor.autolist.clean.domain.events.SrpEventEmitter;
import com.valrilor.autolist.core.analytics.Analytics;
import com.valrilor.autolist.core.analytics.SnowplowLogger;
import com.valrilor.autolist.databinding.ConnectionErrorLayoutFullscreenBinding;
import com.valrilor.autolist.databinding.FragmentSrpBinding;
import com.valrilor.autolist.databinding.NoResultsFoundBinding;
import com.valrilor.autolist.filters.SearchFiltersViewModel;
import com.valrilor.autolist.fragments.dialogs.SingleFilterDialogFragment;
import com.valrilor.autolist.filters.SearchFiltersViewModelFactory;
import com.valrilor.autolist.guidedsearch.GuidedSearchActivity;
import com.valrilor.autolist.models.SearchResult;
import com.valrilor.autolist.utils.FeatureFlagsManager;
import com.valrilor.autolist.utils.Query;
import com.valrilor.autolist.utils.ViewUtils;
import com.valrilor.autolist.utils.params.SingleOptionsParam;
import com.valrilor.autolist.views.ConnectionErrorView;
import com.valrilor.autolist.views.PreLoadingLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Base class to be used for displaying vehicle SRP page.
 */
public abstract class BaseSrpFragment extends BaseFragment implements BaseVehicleAdapter.OnEndViewInteractionListener,
        SplitVdpActivity.HasSearchVehicles {

    /**
     * a recyclerView used for displaying the search result, initialized in onCreateView
     **/
    protected RecyclerView mainRecyclerView;

    /**
     * loadingLayout is a main progress meter presented to the user while the initial search is in progress
     **/
    protected ConstraintLayout loadingLayout;

    /**
     * Scoped to the activity and set in onCreate; it holds the last result, the accumulated
     * vehicles and the page counter, so it outlives this fragment's view.
     */
    protected VehiclesSearchViewModel vehiclesSearchViewModel;
    protected SearchFiltersViewModel searchFiltersViewModel;

    /**
     * Built in onCreateView and set to null in onDestroyView, which is why most uses check it for
     * null first.
     */
    BaseVehicleAdapter baseVehicleAdapter;
    /**
     * The search being shown; it is written by onCreate, setSearchUri and state restore, and saved
     * in onSaveInstanceState.
     */
    Uri searchUri;

    @Inject VehiclesSearchViewModelFactory vehiclesSearchViewModelFactory;
    @Inject Analytics analytics;
    @Inject FeatureFlagsManager featureFlagsManager;
    @Inject SearchFiltersViewModelFactory searchFiltersViewModelFactory;
    @Inject SnowplowLogger snowplowLogger;
    @Inject SrpEventEmitter srpEventEmitter;

    //ConnectionErrorView is a fullscreen message presented to the user if there is any error
    //while fetching the search result
    private ConnectionErrorView connectionErrorLayout;

    //View that will be presented when no results are available to be shown
    private ConstraintLayout noResultsFoundLayout;

    /**
     * True from the start of a next-page request until its success or failure arrives, so repeated
     * scroll callbacks do not start duplicate requests.
     */
    private boolean loadingMore = false;
    /**
     * Set when a next-page request fails; shouldLoadMore then refuses automatic loads until a
     * later successful page clears it.
     */
    private boolean loadMoreError = false;
    private PreLoadingLinearLayoutManager recyclerViewLayoutManager;

    //State already held by the live data when the current view started observing it
    private VehiclesSearchViewState replayedState;

    //16dp spacing around every item; the last item (the end view) gets no side or bottom spacing
    private final RecyclerView.ItemDecoration mainViewItemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int px = ViewUtils.INSTANCE.dipsToPixels(16f);

            // Only the first item gets top spacing, so the gap between two items is one bottom
            // offset rather than a doubled one.
            if (position == 0) {
                outRect.top = px;
            }

            // The last adapter position is the end view and spans edge to edge; with 10 items,
            // position 9 gets zero left, right and bottom offsets while positions 0 to 8 get 16dp.
            if (parent.getAdapter() != null && position == parent.getAdapter().getItemCount() - 1) {
                outRect.left = 0;
                outRect.right = 0;
                outRect.bottom = 0;
            } else {
                outRect.bottom = px;
                outRect.right = px;
                outRect.left = px;
            }
        }
    };

    /**
     * Timestamp in milliseconds of the last first-page result or first-page failure;
     * setSearchUriCached compares it against a four-hour window. It is zero until set, which makes
     * the first cached check always reload.
     */
    private long timeLastLoaded;

    /**
     * Creates the adapter used by the recycler view to render the vehicles
     *
     * @param vehicles can be empty upon initializing, will be populated
     *                 via the replace and append methods in the adapter
     */
    public abstract BaseVehicleAdapter createRecyclerViewAdapter(
            Context context,
            List<Vehicle> vehicles
    );

    /**
     * Called on every scroll event, so it relies on shouldLoadMore being a quick check and on
     * loadMoreSearchResults ignoring calls while a page is pending.
     */
    public class OnScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (shouldLoadMore()) {
                loadMoreSearchResults();
            }
        }
    }

    /**
     * Replaces the whole list and hides the overlay layouts. It scrolls back to the top, shows the
     * no-results page when the hit count is zero and stamps timeLastLoaded for the cache check.
     */
    private void displayFirstPageOfResults(SearchResult searchResult, BaseVehicleAdapter adapter) {
        loadMoreError = false;
        adapter.replaceVehicles(searchResult.getVehicles());
        animationUtils.fadeViewOut(loadingLayout);
        connectionErrorLayout.setVisibility(View.GONE);
        noResultsFoundLayout.setVisibility(View.GONE);
        if (recyclerViewLayoutManager != null) {
            recyclerViewLayoutManager.scrollToPosition(0);
        }
        if (searchResult.getHitsCount() == 0) {
            setupNoResultsFoundPage();
        } else {
            noResultsFoundLayout.setVisibility(View.GONE);
        }
        adapter.setAdDataFromSearchResult(searchResult);

        adapter.setEndViewState(BaseVehicleAdapter.EndViewState.END);
        analytics.trackEvent(
                "search_results",
                "success",
                null,
                Long.valueOf(searchResult.getTotalCount()));
        logSnowplowSrpEvent(searchResult);
        onSearchResultsLoaded();
    }

    /**
     * Appends rather than replaces and clears both paging flags so the next scroll can ask for
     * another page; unlike the first page it neither scrolls nor updates timeLastLoaded.
     */
    private void displayNextPageOfResults(SearchResult searchResult, BaseVehicleAdapter adapter) {
        loadingMore = false;
        loadMoreError = false;
        adapter.appendVehicles(searchResult.getVehicles());
        animationUtils.fadeViewOut(loadingLayout);
        connectionErrorLayout.setVisibility(View.GONE);
        noResultsFoundLayout.setVisibility(View.GONE);
        adapter.setEndViewState(BaseVehicleAdapter.EndViewState.END);
        analytics.trackEvent(
                "search_results_load_more",
                "success",
                null,
                Long.valueOf(searchResult.getTotalCount())
        );
        logSnowplowSrpEvent(searchResult);
    }

    /**
     * The four full-area views, of which one is meant to be visible at a time; handed to
     * setVisibleLayout together with the one to show.
     */
    private View[] exclusiveLayouts() {
        return new View[]{
                mainRecyclerView,
                noResultsFoundLayout,
                loadingLayout,
                connectionErrorLayout
        };
    }

    /**
     * Run through post from loadMoreSearchResults, which is reached from a scroll callback, so the
     * end view change happens after that callback; the adapter may already be null by then.
     */
    private void setLoadingEndViewState() {
        if (baseVehicleAdapter != null) {
            baseVehicleAdapter.setEndViewState(BaseVehicleAdapter.EndViewState.LOADING);
        }
    }

    /**
     * Shows the full-screen progress layout over the list and hides the error and empty layouts;
     * the list contents stay as they are.
     */
    private void showLoadingState() {
        loadingLayout.setVisibility(View.VISIBLE);
        connectionErrorLayout.setVisibility(View.GONE);
        noResultsFoundLayout.setVisibility(View.GONE);
    }

    /**
     * Click handler of the connection error retry button; reruns the first-page search for the
     * current uri.
     */
    private void retryLoadSearchResults(View view) {
        loadSearchResults();
    }

    /**
     * Click handler on the no-results page; it tags the intent with the originating page and logs
     * the tap with the no_vehicles_found source.
     */
    private void openGuidedSearch(View view) {
        final Intent intent = new Intent(getActivity(), GuidedSearchActivity.class)
                .putExtra("originatingPage", "srp");
        startActivity(intent);
        srpEventEmitter.logGuideMeTap("no_vehicles_found");
    }

    /**
     * Skips logging when the view model has no result set id or the page has no vehicles.
     */
    private void logSnowplowSrpEvent(SearchResult searchResult) {
        String resultSetId = vehiclesSearchViewModel.getResultSetIdLiveData().getValue();
        if (resultSetId == null ||
                resultSetId.isEmpty() ||
                searchResult.getVehicles().isEmpty()) {
            return;
        }

        // The view model's page counter is reduced by one before logging, so a getPage() of 3 is
        // logged as page 2.
        int pageNumber = vehiclesSearchViewModel.getPage() - 1;
        snowplowLogger.logSrpListingViewEvent(
                resultSetId,
                searchResult.getVehicles(),
                pageNumber,
                baseVehicleAdapter);
    }

    /**
     * Observer of the search live data. Observing again after the view is recreated delivers the
     * held value at once, and replayedState identifies that delivery by reference. Appending only
     * the last page to the new, empty adapter would lose the earlier pages. Every other state goes
     * to first-page display, next-page append or failure handling.
     */
    private void onSearchResultResponse(VehiclesSearchViewState vehiclesSearchViewState) {
        if (baseVehicleAdapter == null) {
            return;
        }

        // A replayed next page is shown as the whole cached list instead of being appended.
        VehiclesSearchViewState replayed = replayedState;
        // Cleared before the check, so only the first delivery after onCreateView can match; a
        // replayed first-page success is not special-cased and is shown again through
        // displayFirstPageOfResults.
        replayedState = null;
        if (vehiclesSearchViewState == replayed
                && !vehiclesSearchViewState.isFirstFetch()
                && vehiclesSearchViewState instanceof VehiclesSearchViewState.Success
                && vehiclesSearchViewModel.getLastSearchResult() != null) {
            baseVehicleAdapter.replaceVehicles(vehiclesSearchViewModel.getSearchResultVehicles());
            baseVehicleAdapter.setAdDataFromSearchResult(vehiclesSearchViewModel.getLastSearchResult());
            baseVehicleAdapter.setEndViewState(BaseVehicleAdapter.EndViewState.END);
            animationUtils.fadeViewOut(loadingLayout);
            return;
        }

        // A failed state also carries isFirstFetch, which picks between the full-screen error and
        // the error end view.
        boolean isFirstFetch = vehiclesSearchViewState.isFirstFetch();
        if (vehiclesSearchViewState instanceof VehiclesSearchViewState.Success) {
            SearchResult searchResult =
                    ((VehiclesSearchViewState.Success) vehiclesSearchViewState).getSearchResult();
            if (isFirstFetch) {
                displayFirstPageOfResults(searchResult, baseVehicleAdapter);
            } else {
                displayNextPageOfResults(searchResult, baseVehicleAdapter);
            }
            setLastSearchResult(searchResult);
        } else {
            handleFailedSearch(isFirstFetch);
        }
    }

    private void onSearchResultsLoaded() {
        timeLastLoaded = System.currentTimeMillis();
    }

    /**
     * Returns true only when a result exists, more vehicles remain, the list is longer than the
     * visible span, the first visible item is within 10 positions of the end, no earlier page
     * failed, and the result has hits. For example, with 40 items loading starts once the first
     * visible position reaches 30.
     */
    private boolean shouldLoadMore() {
        if (recyclerViewLayoutManager == null || baseVehicleAdapter == null) {
            return false;
        }

        int itemCount = baseVehicleAdapter.getItemCount();
        int startIndex = recyclerViewLayoutManager.findFirstVisibleItemPosition();
        // A difference of positions, one less than the count of items on screen; with items 5 to 9
        // visible it gives 4, and with nothing laid out both positions are -1 so it gives 0.
        int currentVisibleItemCount =
                recyclerViewLayoutManager.findLastVisibleItemPosition() - startIndex;
        SearchResult lastSearchResult = vehiclesSearchViewModel.getLastSearchResult();
        if (lastSearchResult == null) {
            // we haven't loaded results yet
            return false;
        }
        if (vehiclesSearchViewModel.hasFetchedAllVehicles()) {
            // nothing more to load
            return false;
        }
        if (itemCount <= currentVisibleItemCount) {
            // all vehicles are visible
            return false;
        }
        if (startIndex < (itemCount - 10)) {
            // we haven't scrolled deep enough yet
            return false;
        }
        if (loadMoreError) {
            // we failed to load more results previously, don't continue until
            // explicit user interaction
            return false;
        }
        if (lastSearchResult.getHitsCount() == 0) {
            // no results
            return false;
        }
        return true;
    }

    /**
     * Override this in children if you want custom query params for the client request
     *
     * @return search query
     */
    public Query getQueryForClientRequest() {
        // Rebuilt from searchUri on each call, so an override changes both first-page and
        // next-page requests; a null uri gives an empty Query.
        if (searchUri != null) {
            return new Query(searchUri);
        }

        return new Query();
    }

    public Uri getSearchUri() {
        return searchUri;
    }

    /**
     * Offers the sort choices with the current one checked; the host activity, a
     * SingleFilterDialogFragment.SelectionListener, applies the choice.
     */
    public void renderSortDialog() {
        SingleOptionsParam sort = SearchParams.INSTANCE.getSORT();
        // The checked option is read from searchUri, so it reflects the search currently shown;
        // the dialog is launched under the sort_dialog tag.
        launchDialog(SingleFilterDialogFragment.newInstance(
                sort, new Query(searchUri).getParamValue(sort), R.string.sort_menu_title), "sort_dialog");
    }

    /**
     * called when there is an error while getting search result
     *
     * @param initialSearch if true we failed in our initial search
     */
    public void handleFailedSearch(boolean initialSearch) {
        // An initial failure swaps the loading layout for the connection error view and stamps
        // timeLastLoaded, so a failed search also counts for the four-hour check. A next-page
        // failure keeps the list, shows the error end view and sets loadMoreError to stop
        // automatic paging.
        if (initialSearch) {
            loadingLayout.setVisibility(View.GONE);
            connectionErrorLayout.setVisibility(View.VISIBLE);
            analytics.trackEvent("search_results", "failure", null, null);
            onSearchResultsLoaded();
        } else {
            loadingMore = false;
            loadMoreError = true;
            baseVehicleAdapter.setEndViewState(BaseVehicleAdapter.EndViewState.ERROR);
            analytics.trackEvent("search_results_load_more", "failure", null, null);
        }
    }

    public void loadMoreSearchResults() {
        // loadingMore is set before the adapter check, so a repeated scroll callback returns here
        // while a page is pending.
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        if (baseVehicleAdapter == null) {
            return;
        }
        analytics.trackEvent("search_results_load_more", "attempt", null, null);
        mainRecyclerView.post(this::setLoadingEndViewState);
        // The extra true argument sets this request apart from the first-page call in
        // loadSearchResults.
        vehiclesSearchViewModel.searchVehicles(
                getQueryForClientRequest(),
                "srp",
                "vehicle_search",
                true);
    }

    public void loadSearchResults() {
        analytics.trackEvent("search_results", "attempt", null, null);
        // The loading layout is only touched while the fragment is added, and it is posted to the
        // view when called off the main thread, because views may only be changed on the main
        // thread.
        if (isAdded()) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                showLoadingState();
            } else {
                loadingLayout.post(this::showLoadingState);
            }
        }
        Query query = getQueryForClientRequest();
        vehiclesSearchViewModel.searchVehicles(
                query,
                "srp",
                "vehicle_search"
        );
    }

    /**
     * If you need to load results from bundle, it's to be done here
     * Most of the times, simply call this inside onViewCreated()
     * dependency injection must happen in <code>onCreate()</code> and the
     * <code>onCreateView()</code> must initialize and inflate the layout
     * all of the above must happen before calling
     *
     * @param savedInstanceState bundle containing saved data
     */
    public void loadSearchResultsFromSavedState(Bundle savedInstanceState) {
        // Null when nothing was saved under the key.
        Uri uri = savedInstanceState.getParcelable("searchUri");
        setVisibleLayout(mainRecyclerView, exclusiveLayouts());
        // When the activity-scoped view model still holds a result, only the uri is restored and
        // no search starts; otherwise setSearchUri runs a fresh search.
        if (vehiclesSearchViewModel.getLastSearchResult() != null) {
            searchUri = uri;
        } else {
            setSearchUri(uri);
        }

        // Refills the new adapter from the view model's accumulated vehicles and ad data, so the
        // list comes back without a network request.
        if (baseVehicleAdapter != null && vehiclesSearchViewModel.getLastSearchResult() != null) {
            baseVehicleAdapter.replaceVehicles(vehiclesSearchViewModel.getSearchResultVehicles());
            baseVehicleAdapter.setAdDataFromSearchResult(vehiclesSearchViewModel.getLastSearchResult());
        }
    }

    @Override
    public void notifySearchVehicleChanged(String vehicleId) {
        if (baseVehicleAdapter != null && vehicleId != null) {
            baseVehicleAdapter.notifySearchVehicleChanged(vehicleId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Injects all objects belonging to the class other than the view
        AutoList.getApp().getComponent().inject(this);
        // Scoping to the activity makes both view models survive this fragment's view and
        // instance, and other users of the same keys in that activity get the same objects.
        ViewModelStoreOwner viewModelStoreOwner = requireActivity();
        String vehiclesSearchViewModelName = VehiclesSearchViewModel.class.getCanonicalName();
        // getCanonicalName is null only for local or anonymous classes; returning early here
        // leaves the view model fields null.
        if (vehiclesSearchViewModelName == null) {
            Timber.e("Local and anonymous classes can not be ViewModels");
            return;
        }
        // The key has the same form ViewModelProvider uses for get(Class), so this resolves to the
        // same instance as a plain get call on the activity.
        vehiclesSearchViewModel = new ViewModelProvider(
                viewModelStoreOwner,
                vehiclesSearchViewModelFactory
        ).get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + vehiclesSearchViewModelName,
                VehiclesSearchViewModel.class);
        String searchFiltersViewModelName = SearchFiltersViewModel.class.getCanonicalName();
        if (searchFiltersViewModelName == null) {
            Timber.e("Local and anonymous classes can not be ViewModels");
            return;
        }
        searchFiltersViewModel = new ViewModelProvider(
                viewModelStoreOwner,
                searchFiltersViewModelFactory
        ).get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + searchFiltersViewModelName,
                SearchFiltersViewModel.class);

        if (getArguments() != null) {
            searchUri = getArguments().getParcelable("searchUri");
        }

        // A missing argument falls back to Uri.EMPTY so a Query can still be built from it; the
        // case is logged and written to the crash log.
        if (searchUri == null) {
            searchUri = Uri.EMPTY;
            Timber.e(getClass().getSimpleName() + " created with a null searchUri");
            this.crashlytics.log(getClass().getSimpleName() + " created with a null searchUri");
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        FragmentSrpBinding binding = FragmentSrpBinding.inflate(inflater);
        mainRecyclerView = binding.mainRecyclerView;
        loadingLayout = binding.loadingLayoutFullscreen.getRoot();
        connectionErrorLayout = binding.connectionErrorLayoutFullscreen;
        // Binds the included error layout's views from the fragment root to reach its retry
        // button.
        ConnectionErrorLayoutFullscreenBinding.bind(binding.getRoot())
                .buttonRetry.setOnClickListener(this::retryLoadSearchResults);
        noResultsFoundLayout = binding.noResultsFoundLayout.getRoot();
        // Captured before observing, because the observer receives the already held value once the
        // view lifecycle starts; onSearchResultResponse compares against this object to detect
        // that replay.
        replayedState = vehiclesSearchViewModel.getSearchResultLiveData().getValue();
        vehiclesSearchViewModel.getSearchResultLiveData()
                .observe(getViewLifecycleOwner(), this::onSearchResultResponse);

        recyclerViewLayoutManager = new PreLoadingLinearLayoutManager(inflater.getContext());
        // Starts empty; vehicles arrive through the observer or through
        // loadSearchResultsFromSavedState.
        baseVehicleAdapter = createRecyclerViewAdapter(
                inflater.getContext(),
                new ArrayList<>()
        );
        mainRecyclerView.setLayoutManager(recyclerViewLayoutManager);
        mainRecyclerView.setAdapter(baseVehicleAdapter);
        mainRecyclerView.addItemDecoration(mainViewItemDecoration);
        mainRecyclerView.setBackgroundColor(requireContext().getColor(R.color.white));
        mainRecyclerView.addOnScrollListener(new OnScrollListener());

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Ads are destroyed while the adapter is still set; afterwards the adapter and layout
        // manager become null, so posted work and late scroll checks do nothing.
        if (baseVehicleAdapter != null) {
            baseVehicleAdapter.destroyAds();
        }
        super.onDestroyView();
        baseVehicleAdapter = null;
        recyclerViewLayoutManager = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (baseVehicleAdapter != null) {
            baseVehicleAdapter.resumeAds();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putParcelable("searchUri", searchUri);
        // Restored in onViewCreated, so the four-hour window carries across recreation.
        savedInstanceState.putLong("TimeLastLoaded", timeLastLoaded);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (baseVehicleAdapter != null) {
            baseVehicleAdapter.refreshData();
        }

        // Each start reruns the search if the uri changed or four hours have passed since the last
        // load; otherwise the current results stay.
        setSearchUriCached(searchUri);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (baseVehicleAdapter != null) {
            baseVehicleAdapter.stopAds();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restoring here relies on onCreate and onCreateView having set up the view models and
        // adapter; timeLastLoaded is read before onStart, so the cached check there sees the saved
        // time rather than zero.
        if (savedInstanceState != null) {
            loadSearchResultsFromSavedState(savedInstanceState);
            timeLastLoaded = savedInstanceState.getLong("TimeLastLoaded");
        }
    }

    /**
     * Empty hook called after every successful page in onSearchResultResponse; subclasses may
     * override it.
     */
    public void setLastSearchResult(SearchResult lastResult) { }

    /**
     * Set the search uri to the one specified in argument (Uri.EMPTY if null) and reload
     * the search result for it
     *
     * @param searchUri the new uri value
     */
    public void setSearchUri(Uri searchUri) {
        // A null uri becomes Uri.EMPTY. The filter view model is reset to the same query before
        // the search starts, so the filters and the results describe one search.
        this.searchUri = searchUri == null ? Uri.EMPTY : searchUri;
        searchFiltersViewModel.initializeWithQuery(
                new Query(this.searchUri),
                "srp",
            "base_srp",
                false);
        loadSearchResults();
    }

    /**
     * Basically a setSearchUri() that try to avoid an unnecessary reloading. If the uri is different
     * from the current one or that the _timeout_ is reach, it does the same as setSearchUri().
     */
    public void setSearchUriCached(Uri newSearchUri) {
        // 14400000 ms is 4 × 60 × 60 × 1000, four hours; with timeLastLoaded still 0 the timeout
        // test is always true.
        long currentTime = System.currentTimeMillis();
        //return true after 4 hours
        boolean newSearchNeeded = timeLastLoaded + 14400000L < currentTime;

        // Skips only when the uri is equal and the last load is within four hours; a null current
        // uri always reloads.
        if (searchUri != null && searchUri.equals(newSearchUri) && !newSearchNeeded) return;

        setSearchUri(newSearchUri);
    }

    /**
     * Shows a filler page for the "No Results Found" state
     */
    public void setupNoResultsFoundPage() {
        // Binds the already inflated no-results layout each time it is shown. With the search
        // enhancements flag on, the guided-search button is hidden and gets no click handler;
        // otherwise it opens guided search.
        noResultsFoundLayout.setVisibility(View.VISIBLE);
        NoResultsFoundBinding noResultsFoundBinding = NoResultsFoundBinding.bind(noResultsFoundLayout);
        noResultsFoundBinding.noResultsFoundTitle.setText(R.string.no_vehicles_found_title);
        noResultsFoundBinding.noResultsFoundSubtitle.setText(R.string.no_vehicles_found_subtitle);
        noResultsFoundBinding.getRoot().setBackgroundColor(requireContext().getColor(R.color.grey4));
        if (featureFlagsManager.getShowSearchEnhancements()) {
            noResultsFoundBinding.helpMeSearchButton.setVisibility(View.GONE);
            return;
        }
        noResultsFoundBinding.helpMeSearchButton.setOnClickListener(this::openGuidedSearch);
    }
}
