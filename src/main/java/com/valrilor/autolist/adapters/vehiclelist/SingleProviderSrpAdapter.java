/*
 * Configures the shared vehicle list adapter for a results page limited to one provider. It tags
 * rows with the source page "single_provider_srp", turns off the end view and aggregations, and
 * turns on ads and viewed markers. Each listing row is built from the srp_listing layout.
 */
package com.valrilor.autolist.adapters.vehiclelist;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;
import com.valrilor.autolist.adapters.vehiclelist.viewholders.SearchVehicleViewHolder;
import com.valrilor.autolist.adapters.vehiclelist.viewholders.SearchViewHolder;
import com.valrilor.autolist.adapters.vehiclelist.viewholders.VehicleViewHolder;
import com.valrilor.autolist.clean.domain.entities.Vehicle;
import com.valrilor.autolist.views.FavoriteControl;

import java.util.List;

public class SingleProviderSrpAdapter extends BaseVehicleAdapter {
  public SingleProviderSrpAdapter(
      @NonNull Context context,
      @NonNull List<Vehicle> listings,
      @NonNull BaseVehicleAdapter.OnSearchVehicleInteractionListener vehicleListener,
      @NonNull FavoriteControl.OnFavoriteListener favoriteListener,
      @NonNull BaseVehicleAdapter.OnEndViewInteractionListener moreResultsListener) {
    super(context, listings, vehicleListener, favoriteListener, moreResultsListener);
    // Assigned after the super call, so any code that runs inside the base constructor still sees
    // the base value of sourcePage; only rows created later get this tag.
    sourcePage = "single_provider_srp";
  }

  @Override
  public SearchViewHolder createEndViewHolder(ViewGroup parent) {
    // No end holder is built here; shouldShowEndView below also reports false for this adapter.
    return null;
  }

  @Override
  public boolean shouldShowEndView() {
    return false;
  }

  public boolean shouldShowAggregations() {
    return false;
  }

  @Override
  public boolean shouldShowAds() {
    return true;
  }

  public boolean shouldIndicateViewed() {
    return true;
  }

  @Override
  public VehicleViewHolder createVehicleViewHolder(ViewGroup parent) {
    // Inflated with attachToParent false, since RecyclerView attaches item views itself; each
    // holder gets its own new ListingInteractionListener.
    return new SearchVehicleViewHolder(inflater.inflate(R.layout.srp_listing, parent, false),
        vehicleDisplayUtils, storage, sourcePage, new ListingInteractionListener());
  }
}
