/*
 * Binds a CardView root containing a nested mask layout and a VehicleListingView. bind turns the
 * disabled_mask child into its own DisabledMaskBinding before looking up the listing view, so
 * callers reach the mask's parts through that nested binding rather than through a raw View.
 */
package com.valrilor.autolist.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.VehicleListingView;

public final class SrpCompactListingBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final DisabledMaskBinding disabledMask;

  @NonNull
  public final VehicleListingView vehicleListingView;

  private SrpCompactListingBinding(@NonNull CardView rootView,
      @NonNull DisabledMaskBinding disabledMask,
      @NonNull VehicleListingView vehicleListingView) {
    this.rootView = rootView;
    this.disabledMask = disabledMask;
    this.vehicleListingView = vehicleListingView;
  }

  @NonNull
  public static SrpCompactListingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.disabled_mask;
      // Looked up as a plain View because only the nested binding built from it is kept.
      View disabledMask = ViewBindings.findChildViewById(rootView, id);
      if (disabledMask == null) {
        break missingId;
      }
      DisabledMaskBinding binding_disabledMask = DisabledMaskBinding.bind(disabledMask);

      id = R.id.vehicle_listing_view;
      VehicleListingView vehicleListingView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleListingView == null) {
        break missingId;
      }

      // The root is cast to CardView only after both children are found, so a root of another type
      // with both ids present throws ClassCastException rather than the missing-view exception.
      return new SrpCompactListingBinding((CardView) rootView, binding_disabledMask,
          vehicleListingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
