/*
 * Filter screen for creating or editing a saved search, built on the SearchFiltersFragment form.
 * onCreate reads an optional savedSearchId argument, and its absence means create mode.
 * onCreateView relabels the search button, hides the save-search controls, gives new searches a
 * default sort and then snapshots the starting query into oldQuery. Applying needs a logged-in
 * user; it shows a loading dialog, asks SavedSearchesManager to create or update, and hands off to
 * the parent's apply only on success. setDirty disables the button when the current query already
 * matches a saved search; otherwise it enables the button and requests a result count.
 */
package com.valrilor.autolist.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.valrilor.autolist.R;
import com.valrilor.autolist.api.Client;
import com.valrilor.autolist.api.SearchParams;
import com.valrilor.autolist.clean.adapter.ui.viewmodels.SearchResultCountViewModel;
import com.valrilor.autolist.clean.adapter.ui.viewmodels.SearchResultCountViewModelFactory;
import com.valrilor.autolist.clean.domain.events.SearchFiltersEventEmitter;
import com.valrilor.autolist.models.SavedSearch;
import com.valrilor.autolist.utils.ModelOptionsManager;
import com.valrilor.autolist.utils.Query;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

public class SavedSearchFiltersFragment extends SearchFiltersFragment {

    private Integer savedSearchId = null; // newly created when null
    private SearchResultCountViewModel searchResultCountViewModel;
    /**
     * Taken once in onCreateView, after the default sort is set for new searches, so an update
     * compares against the form exactly as it first appeared, radius included.
     */
    private Query oldQuery; // used for query comparison when sending query update to server
    /**
     * Kept here as well as passed to super because onCreate uses it again to fetch the
     * activity-scoped SearchResultCountViewModel.
     */
    private final SearchResultCountViewModelFactory searchResultCountViewModelFactory;

    public SavedSearchFiltersFragment(ModelOptionsManager modelOptionsManager,
                                      SearchResultCountViewModelFactory searchResultCountViewModelFactory,
                                      SearchFiltersEventEmitter searchFiltersEventEmitter) {
        super(modelOptionsManager, searchResultCountViewModelFactory, searchFiltersEventEmitter);
        this.searchResultCountViewModelFactory = searchResultCountViewModelFactory;
    }

    /**
     * Returns null when the fragment is not resumed or has no activity, and nothing is shown then;
     * the response handlers check for null before dismissing.
     */
    private AlertDialog buildAndShowLoadingDialog() {
        AlertDialog loadingDialog = null;
        if (isResumed() && getActivity() != null) { // ensure there is an activity to use for the progress bar
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // inflate view
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View loadingView = inflater.inflate(R.layout.progress_bar, null);
            builder.setView(loadingView);
            loadingDialog = builder.create();
            loadingDialog.show();
        }
        return loadingDialog;
    }

    @Override
    @NonNull
    public String getSourcePage() {
        return "saved_search_filters";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to the activity, so any fragment of the same activity that asks for
        // SearchResultCountViewModel through the provider gets this same instance.
        searchResultCountViewModel = new ViewModelProvider(requireActivity(), searchResultCountViewModelFactory).get(SearchResultCountViewModel.class);

        // check saved search id
        if (getArguments() != null) {
            // -1 is the sentinel for a missing key and leaves savedSearchId null (create mode);
            // any other value, e.g. 42, switches the screen to updating saved search 42.
            int id = getArguments().getInt("savedSearchId", -1);
            if (id != -1)
                savedSearchId = id;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super builds the view first, so the button and save-search getters below return inflated
        // views.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Remove any existing observers bound to the view lifecycle owner
        androidx.lifecycle.LiveData searchEnabled = searchResultCountViewModel.getSearchEnabled();
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Drops every observer of searchEnabled tied to this view's lifecycle owner, including any
        // that super.onCreateView attached, so the button's enabled state is left to setDirty.
        searchEnabled.removeObservers(viewLifecycleOwner);

        // Edit mode shows "save"; create mode overwrites the label a few lines below.
        getSearchButtonText().setText(R.string.save);

        getSaveSearchButton().setVisibility(View.GONE);
        getSaveSearchText().setVisibility(View.GONE);
        getSaveSearchHeart().setVisibility(View.GONE);

        // New searches default to newest-first sorting, written into the query and shown in its
        // field before oldQuery is captured.
        if (savedSearchId == null) {
            query.setParam(SearchParams.INSTANCE.getSORT(), "created_at:desc");
            populateTextFieldForParam(SearchParams.INSTANCE.getSORT());
            getSearchButtonText().setText(R.string.create_menu_title);
        }

        oldQuery = getQueryWithRadius();

        return view;
    }

    @Override
    public void onCreateAlertClick() {
        // The create-alert action goes through the same apply click as the main button.
        onApplyClick();
    }

    @Override
    public void onLoginSuccessful(int requestCode, Bundle bundle) {
        // user is now logged in, create or update their saved search
        onSearchFilterApply();
    }

    @Override
    public void onSearchFilterApply() {
        // Without a logged-in user nothing is sent; the login prompt runs, and onLoginSuccessful
        // calls this method again afterwards.
        if (!userManager.isPresent()) {
            promptLoginForAlertCreate("create_ss_filters");
            return;
        }

        // show a loading dialog while waiting for the server response
        AlertDialog d = buildAndShowLoadingDialog();
        // Copied into a final local so the anonymous handler can use it; it may be null when no
        // dialog could be shown.
        final AlertDialog loadingDialog = d;
        Client.Handler<SavedSearch> ssHandler = new Client.Handler<SavedSearch>() {
            @Override
            public void onSuccess(SavedSearch savedSearch) {
                // The response can arrive after the fragment has left its activity, so the
                // dismissal is skipped then.
                if (isAdded() && loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // The parent's apply runs only after the server confirms, and the qualified super
                // is needed because this code sits inside the anonymous handler.
                SavedSearchFiltersFragment.super.onSearchFilterApply();
            }

            @Override
            public void onFailure(@NonNull Client.ApiError error) {
                if (isAdded() && loadingDialog != null) loadingDialog.dismiss();
                // On failure the parent apply is not called; the error goes to the shared
                // create-or-update failure handler.
                onCrupdateSavedSearchFailure(error);
            }
        };

        // Create sends the current query with radius and a fixed source label; update sends the id
        // together with both the starting snapshot and the current query.
        if (savedSearchId == null) {
            // Create new saved search
            savedSearchesManager.createSavedSearch(getQueryWithRadius(), "new_saved_search", ssHandler);
        } else {
            // Update existing saved search
            savedSearchesManager.updateSavedSearch(savedSearchId, oldQuery, getQueryWithRadius(), ssHandler);
        }
    }

    @Override
    public void setDirty() {
        // In the matching branch the loading state is cleared at once; in the other branch this
        // method leaves it showing while the count loads.
        showLoadingStateOnSearchButton();

        // A query already saved cannot be saved again: the form is marked clean, the button is
        // disabled and its text fades to the "saved" label.
        if (savedSearchesManager.savedSearchesContainsQuery(getQueryWithRadius())) {
            setFormDirty(false);
            searchButton.setEnabled(false);
            hideLoadingStateOnSearchButton();
            animationUtils.fadeOldTextIntoNewText(searchButtonText, getString(R.string.saved), true);
        } else {
            setFormDirty(true);
            searchButton.setEnabled(true);
            // Unsaved query: the form is marked dirty, the button is enabled and a fresh result
            // count is requested for the current query string.
            searchResultCountViewModel.loadResultCount(query.toString(), "srp_filter", "search_result_count");
        }
    }
}
