/*
 * Shows favorited vehicles as a list, reusing BaseVehicleAdapter's rows but turning off ads,
 * viewed markers and aggregations. Each vehicle row gets a favorite control that can only
 * unfavorite, and its link always reads remove. The list ends with a row whose button reaches the
 * end-view listener through the view binding. screenContext is set to favorites after the base
 * constructor runs.
 */
package com.valrilor.autolist.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.clean.domain.entities.Vehicle;
import com.valrilor.autolist.views.FavoriteControl;

import java.util.List;

public class FavoritesAdapter extends BaseVehicleAdapter {

  public FavoritesAdapter(Context context, List<Vehicle> vehicles,
      BaseVehicleAdapter.OnSearchVehicleInteractionListener vehicleInteractionListener,
      FavoriteControl.OnFavoriteListener favoriteListener,
      BaseVehicleAdapter.OnEndViewInteractionListener endViewInteractionListener) {
    super(context, vehicles, vehicleInteractionListener, favoriteListener, endViewInteractionListener);

    screenContext = "favorites";
  }

  @Override public BaseVehicleAdapter.VehicleViewHolder createVehicleViewHolder(ViewGroup parent) {
    VehicleViewHolder holder = new VehicleViewHolder(inflater.inflate(R.layout.srp_listing, parent, false));
    // The control is built here rather than bound from the layout, and it is set before being
    // added to the container. The binding's remove button clicks this same control.
    holder.favoriteControl = new DummyFavoriteControl(context);
    holder.favoriteControlContainer.addView(holder.favoriteControl);

    return holder;
  }

  @Override public boolean shouldShowAds() {
    return false;
  }

  @Override public boolean shouldIndicateViewed() {
    return false;
  }

  @Override public ViewHolder createEndViewHolder(ViewGroup parent) {
    return new EndViewHolder(inflater.inflate(R.layout.end_of_favorites, parent, false));
  }

  @Override public boolean shouldShowAggregations() {
    return false;
  }

  public class VehicleViewHolder extends BaseVehicleAdapter.VehicleViewHolder {
    @BindView(R.id.srp_disabled_listing_remove_button) public Button removeButton;
    @BindView(R.id.upperGradientView) public View upperGradient;

    public VehicleViewHolder(View itemView) {
      super(itemView);
    }

    @Override public void bindSearchVehicle(Vehicle vehicle) {
      super.bindSearchVehicle(vehicle);
      // These calls run after the base bind, so these visibilities are the last ones applied to
      // the row.
      removeButton.setVisibility(View.VISIBLE);
      upperGradient.setVisibility(View.GONE);
    }

    /**
     * Ignores the favorited state, since every row in this list can only be removed.
     */
    @Override public void displayFavoriteLink(boolean isCurrentlyFavorited) {
      favoriteLink.setText(R.string.remove);
    }
  }

  public class EndViewHolder extends ViewHolder {
    // Outer adapter, reachable from the generated view binding.
    final FavoritesAdapter adapter = FavoritesAdapter.this;

    public EndViewHolder(View itemView) {
      super(itemView);
    }

    @Override public void bind() { }
  }

  public class DummyFavoriteControl extends FavoriteControl {
    public DummyFavoriteControl(Context context) {
      super(context);
    }

    /**
     * Left empty so the control never reloads its state, which means every click goes straight to
     * unFavoriteVehicle.
     */
    @Override public void refreshFavoriteState() { }

    @Override public void onFavoriteClick() {
      unFavoriteVehicle();
    }
  }
}
