/*
 * Vehicle list adapter for search result pages, built on BaseVehicleAdapter. Every listing row
 * gets the source page "ssrp" and is built as a SearchVehicleViewHolder from the srp_listing
 * layout, and an end-of-results footer is added after the rows. Two public flags steer that
 * footer: isSearchAggregation turns it off through shouldShowEndView, and isSmartAlert decides in
 * EndViewHolder.bind whether the no-results area shows the smart alert message in place of the
 * edit alert button. Footer clicks go to the endViewInteractionListener given to the constructor,
 * asking it to expand the search or to retry loading more.
 */
package com.valrilor.autolist.adapters.vehiclelist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.valrilor.autolist.R;
import com.valrilor.autolist.adapters.vehiclelist.viewholders.SearchVehicleViewHolder;
import com.valrilor.autolist.adapters.vehiclelist.viewholders.SearchViewHolder;
import com.valrilor.autolist.adapters.vehiclelist.viewholders.VehicleViewHolder;
import com.valrilor.autolist.clean.domain.entities.Vehicle;
import com.valrilor.autolist.databinding.EndOfSsrpResultsBinding;
import com.valrilor.autolist.databinding.SrpLoadMoreBinding;
import com.valrilor.autolist.databinding.SsrpNoResultsBinding;
import com.valrilor.autolist.views.FavoriteControl;


import java.util.List;

public class SsrpAdapter extends BaseVehicleAdapter {

    /**
     * Public and mutable; EndViewHolder reads it on each bind, so a change only shows once the
     * footer is bound again.
     */
    public boolean isSmartAlert;
    public boolean isSearchAggregation;

    public SsrpAdapter(Context context, List<Vehicle> vehicles, boolean isSmartAlert,
                       OnSearchVehicleInteractionListener onSearchVehicleInteractionListener,
                       FavoriteControl.OnFavoriteListener onFavoriteListener,
                       OnEndViewInteractionListener onEndViewInteractionListener,
                       boolean isSearchAggregation) {
        super(context, vehicles, onSearchVehicleInteractionListener,
                onFavoriteListener, onEndViewInteractionListener);
        this.isSmartAlert = isSmartAlert;
        this.isSearchAggregation = isSearchAggregation;
        // Set right after the base constructor so that each row made later in
        // createVehicleViewHolder receives "ssrp".
        sourcePage = "ssrp";
    }

    @Override
    public SearchViewHolder createEndViewHolder(ViewGroup parent) {
        // The view is returned unattached; parent is passed only so the root's layout params can
        // be resolved.
        return new EndViewHolder(inflater.inflate(R.layout.end_of_ssrp_results, parent, false));
    }

    @Override
    public boolean shouldShowEndView() {
        // We don't show the end view when the SSRP is aggregating search results.
        return !isSearchAggregation;
    }

    public boolean shouldIndicateViewed() {
        return true;
    }

    @Override
    public boolean shouldShowAds() {
        return true;
    }

    public boolean shouldShowAggregations() {
        return false;
    }

    @Override
    public VehicleViewHolder createVehicleViewHolder(ViewGroup parent) {
        return new SearchVehicleViewHolder(inflater.inflate(R.layout.srp_listing, parent, false),
                vehicleDisplayUtils, storage, sourcePage, new ListingInteractionListener());
    }

    /**
     * Inner rather than static, so it reads the adapter's isSmartAlert and
     * endViewInteractionListener directly.
     */
    public class EndViewHolder extends SearchViewHolder {

        public final View editAlertButton;
        public final View smartAlertNoResultsMessage;

        public EndViewHolder(View itemView) {
            super(itemView);
            EndOfSsrpResultsBinding binding = EndOfSsrpResultsBinding.bind(itemView);
            // Both extra bindings are bound to the same root, so the end_of_ssrp_results view tree
            // must hold the views each of them expects; a missing required view makes bind throw.
            SsrpNoResultsBinding bindingSsrpNoResults =
                    SsrpNoResultsBinding.bind(binding.getRoot());
            SrpLoadMoreBinding bindingLoadMore =
                    SrpLoadMoreBinding.bind(binding.getRoot());
            editAlertButton = bindingSsrpNoResults.editAlertButton;
            smartAlertNoResultsMessage = bindingSsrpNoResults.smartAlertNoResultsMessage;

            Button buttonLoadMoreRetry = bindingLoadMore.loadMoreConnectionError.findViewById(R.id.buttonRetry);
            editAlertButton.setOnClickListener(v -> onEditAlertClick());
            // Checked only once, here: if the listener is null when the footer is built, the retry
            // button keeps no click handler even if a listener is set later.
            if (endViewInteractionListener != null) {
                buttonLoadMoreRetry.setOnClickListener(v -> endViewInteractionListener.onRetrySearchClick());
            }
        }

        @Override
        public void bind() {
            // When isSmartAlert is false nothing is changed, so both views keep whatever
            // visibility they already have.
            if (isSmartAlert) {
                editAlertButton.setVisibility(View.GONE);
                smartAlertNoResultsMessage.setVisibility(View.VISIBLE);
            }
        }

        public void onEditAlertClick() {
            // Unlike the retry button, this null check runs at click time.
            if (endViewInteractionListener != null) {
                endViewInteractionListener.onExpandSearchClick();
            }
        }
    }
}
