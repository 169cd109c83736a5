/*
 * Turns the search-filter screen into an editor that creates or updates a saved search. onCreate
 * reads an optional database id from the arguments. onCreateView relabels the buttons, hides the
 * create-alert link and, for a new search, seeds a sort parameter. onSearchFilterApply sends the
 * query to savedSearchesManager and runs the parent's apply step only after a successful save. An
 * id means update and no id means create; a user who is not logged in is sent to login first, and
 * onLoginSuccessful retries the save.
 */
package com.valrilor.autolist.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.api.Client;
import com.valrilor.autolist.api.SearchParams;
import com.valrilor.autolist.models.SavedSearch;
import com.valrilor.autolist.utils.Query;

public class SavedSearchFragment extends SearchFragment {

    /**
     * Null when the fragment edits a new search; set only when the argument is present and not -1.
     */
    private Integer savedSearchId;
    /**
     * Holds whatever getQuery() returned once the view was built, and goes to updateSavedSearch
     * next to the current query.
     */
    private Query oldQuery;

    @BindView(R.id.search_reset_filters_button)
    TextView resetLink;

    /**
     * Passing -1 as the id makes the fragment act on a new search, because onCreate treats -1 the
     * same as a missing argument.
     */
    public static SavedSearchFragment newInstance(Uri launchUri, int savedSearchDatabaseId) {
        SavedSearchFragment fragment = new SavedSearchFragment();
        fragment.setSearchArgs(launchUri);
        fragment.getArguments().putInt("savedSearchId", savedSearchDatabaseId);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            int id = getArguments().getInt("savedSearchId", -1);
            if (id != -1) {
                savedSearchId = id;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        applyButton.setText(R.string.save);

        createAlertLink.setVisibility(View.GONE);
        // A width of 0 with weight 2.0 makes the reset link's width come from its share of the
        // row's free space rather than from its own content.
        this.resetLink.setLayoutParams(
            new LinearLayout.LayoutParams(
                0,
                resetLink.getLayoutParams().height,
                2.0f
            )
        );
        // A new saved search defaults to newest-first sorting
        if (savedSearchId == null) {
            query.setParam(SearchParams.INSTANCE.getSORT(), "created_at:desc");
            populateTextFieldForParam(SearchParams.INSTANCE.getSORT());
            applyButton.setText(R.string.create_menu_title);
        }
        this.oldQuery = getQuery();

        return view;
    }

    @Override
    public void onCreateAlertClick() {
        onApplyClick();
    }

    @Override
    public void onSearchFilterApply() {
        // Without a user the save stops here; after login, onLoginSuccessful calls this method
        // again.
        if (!userManager.isPresent()) {
            promptLoginForAlertCreate("create_ss_filters");
            return;
        }
        AlertDialog loadingDialog = null;
        // The progress dialog is shown only while the fragment is resumed, so both callbacks below
        // must handle a null dialog.
        if (this.isResumed()) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());
            LayoutInflater loadingInflater = LayoutInflater.from(getActivity());
            View loadingView = loadingInflater.inflate(R.layout.progress_bar, null);
            alertBuilder.setView(loadingView);
            loadingDialog = alertBuilder.create();
            loadingDialog.show();
        }
        final AlertDialog finalLoadingDialog = loadingDialog == null ? null : loadingDialog;
        Client.Handler<SavedSearch> saveHandler = new Client.Handler<SavedSearch>() {
            @Override
            public void onSuccess(SavedSearch result) {
                if (SavedSearchFragment.this.isAdded() && finalLoadingDialog != null) {
                    finalLoadingDialog.dismiss();
                }
                // The parent's apply step runs only after the server accepted the save; a failure
                // goes to onCrupdateSavedSearchFailure and skips it.
                SavedSearchFragment.super.onSearchFilterApply();
            }

            @Override
            public void onFailure(Client.ApiError error) {
                if (SavedSearchFragment.this.isAdded() && finalLoadingDialog != null) {
                    finalLoadingDialog.dismiss();
                }
                SavedSearchFragment.this.onCrupdateSavedSearchFailure(error);
            }
        };
        if (savedSearchId == null) {
            savedSearchesManager.createSavedSearch(getQuery(), "new_saved_search", saveHandler);
        } else {
            savedSearchesManager.updateSavedSearch(savedSearchId, this.oldQuery, getQuery(), saveHandler);
        }
    }

    @Override
    public void onLoginSuccessful(int requestCode, Bundle result) {
        onSearchFilterApply();
    }
}
