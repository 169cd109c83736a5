/*
 * Binds the favorites vehicle row on top of the base row binding. It stores the remove button and
 * upper gradient in the holder and sends remove taps through the holder's favorite control. Unbind
 * clears this class's fields first and then hands off to the superclass.
 */
package com.valrilor.autolist.adapters;

import android.view.View;
import android.widget.Button;

import com.valrilor.autolist.R;

import butterknife.internal.DebouncingOnClickListener;

public class FavoritesAdapter$VehicleViewHolder_ViewBinding extends BaseVehicleAdapter$VehicleViewHolder_ViewBinding {
  public FavoritesAdapter.VehicleViewHolder target;

  public View view7f0a0323;

  public FavoritesAdapter$VehicleViewHolder_ViewBinding(final FavoritesAdapter.VehicleViewHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = source.findViewById(R.id.srp_disabled_listing_remove_button);
    target.removeButton = (Button) view;
    view7f0a0323 = view;
    // Remove taps fire the holder's favorite control, which FavoritesAdapter sets to a
    // DummyFavoriteControl that unfavorites the vehicle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favoriteControl.callOnClick();
      }
    });
    target.upperGradient = source.findViewById(R.id.upperGradientView);
  }

  @Override
  public void unbind() {
    FavoritesAdapter.VehicleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.removeButton = null;
    target.upperGradient = null;

    view7f0a0323.setOnClickListener(null);
    view7f0a0323 = null;

    super.unbind();
  }
}
