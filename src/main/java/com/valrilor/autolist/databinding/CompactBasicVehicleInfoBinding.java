/*
 * Holds typed references to four text views and their RelativeLayout root, so callers reach them
 * without repeated id lookups. The static bind method is the only way to build an instance: it
 * looks up each required child under the given root and either returns a binding with every field
 * set or throws naming the first id it could not find. The root must be a RelativeLayout and is
 * kept twice, as the private root and as compactVehicleInfo.
 */
package com.valrilor.autolist.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;

public final class CompactBasicVehicleInfoBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView compactMileageCityStateView;

  @NonNull
  public final TextView compactMonthlyPaymentView;

  @NonNull
  public final TextView compactPriceView;

  /**
   * Points at the same RelativeLayout as rootView, since bind fills both from the one root view.
   */
  @NonNull
  public final RelativeLayout compactVehicleInfo;

  @NonNull
  public final TextView compactYearMakeModelView;

  private CompactBasicVehicleInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView compactMileageCityStateView, @NonNull TextView compactMonthlyPaymentView,
      @NonNull TextView compactPriceView, @NonNull RelativeLayout compactVehicleInfo,
      @NonNull TextView compactYearMakeModelView) {
    this.rootView = rootView;
    this.compactMileageCityStateView = compactMileageCityStateView;
    this.compactMonthlyPaymentView = compactMonthlyPaymentView;
    this.compactPriceView = compactPriceView;
    this.compactVehicleInfo = compactVehicleInfo;
    this.compactYearMakeModelView = compactYearMakeModelView;
  }

  @NonNull
  public static CompactBasicVehicleInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    // Lookups run in a fixed order and stop at the first null, so if both the price and year views
    // are absent only compact_price_view is reported.
    missingId: {
      id = R.id.compact_mileage_city_state_view;
      TextView compactMileageCityStateView = ViewBindings.findChildViewById(rootView, id);
      if (compactMileageCityStateView == null) {
        break missingId;
      }

      id = R.id.compact_monthly_payment_view;
      TextView compactMonthlyPaymentView = ViewBindings.findChildViewById(rootView, id);
      if (compactMonthlyPaymentView == null) {
        break missingId;
      }

      id = R.id.compact_price_view;
      TextView compactPriceView = ViewBindings.findChildViewById(rootView, id);
      if (compactPriceView == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast, so a root that is not a RelativeLayout throws
      // ClassCastException here, after the first three views are found but before the year view is
      // checked.
      RelativeLayout compactVehicleInfo = (RelativeLayout) rootView;

      id = R.id.compact_year_make_model_view;
      TextView compactYearMakeModelView = ViewBindings.findChildViewById(rootView, id);
      if (compactYearMakeModelView == null) {
        break missingId;
      }

      return new CompactBasicVehicleInfoBinding((RelativeLayout) rootView,
          compactMileageCityStateView, compactMonthlyPaymentView, compactPriceView,
          compactVehicleInfo, compactYearMakeModelView);
    }
    // Reached only by a break; with the first two views present and compact_price_view absent, id
    // still holds that id and getResourceName turns it into the package:type/entry name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
