/*
 * Binds a listing card whose root must be a MaterialCardView, gathering a nested disabled-mask
 * binding plus a favorite icon and a vehicle listing view. bind looks up each child id in order,
 * stops at the first one not found and reports its resource name through Checks.fail. Only when
 * every lookup succeeds is the root cast and the instance built.
 */
package com.valrilor.autolist.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.FavoriteIcon;
import com.valrilor.autolist.views.VehicleListingView;
import com.google.android.material.card.MaterialCardView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class SrpListingBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final DisabledMaskBinding disabledMask;

  @NonNull
  public final FavoriteIcon favoriteControl;

  @NonNull
  public final VehicleListingView vehicleListingView;

  private SrpListingBinding(@NonNull MaterialCardView rootView,
      @NonNull DisabledMaskBinding disabledMask, @NonNull FavoriteIcon favoriteControl,
      @NonNull VehicleListingView vehicleListingView) {
    this.rootView = rootView;
    this.disabledMask = disabledMask;
    this.favoriteControl = favoriteControl;
    this.vehicleListingView = vehicleListingView;
  }

  @NonNull
  public static SrpListingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.disabled_mask;
      View disabledMask = ViewBindings.findChildViewById(rootView, id);
      if (disabledMask == null) {
        break missingId;
      }
      // The mask is found as a plain View and wrapped by DisabledMaskBinding.bind right away, and
      // that binding, not the view, is what gets stored; any failure inside the nested bind
      // therefore surfaces before favoriteControl is searched.
      DisabledMaskBinding binding_disabled_mask = DisabledMaskBinding.bind(disabledMask);

      id = R.id.favoriteControl;
      FavoriteIcon favoriteControl = (FavoriteIcon) ViewBindings.findChildViewById(rootView, id);
      if (favoriteControl == null) {
        break missingId;
      }

      id = R.id.vehicleListingView;
      VehicleListingView vehicleListingView = (VehicleListingView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleListingView == null) {
        break missingId;
      }

      // The cast to MaterialCardView happens only here, after all children were found, so a root
      // of another type fails with ClassCastException rather than through Checks.fail.
      return new SrpListingBinding((MaterialCardView) rootView, binding_disabled_mask,
          favoriteControl, vehicleListingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
