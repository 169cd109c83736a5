/*
 * Gives typed access to the fifteen child views of a vehicle summary layout. inflate adds the
 * layout's views directly into a caller-supplied parent and then binds against that parent, while
 * bind can be pointed at any view tree already built. Every lookup must succeed, or the whole bind
 * fails with an exception naming the first missing ID, so a half-filled binding is never returned.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBindings;

public final class BasicVehicleInfoRefreshedBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCheckBox compareCheckbox;

  @NonNull
  public final View compareDivider;

  @NonNull
  public final Group compareVehicleViews;

  @NonNull
  public final ALButton contactButton;

  @NonNull
  public final TextView feeButton;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final TextView locationView;

  @NonNull
  public final View monthlyPaymentClickOverlay;

  @NonNull
  public final TextView monthlyPaymentView;

  @NonNull
  public final TextView newCarBadge;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final ALButton removeButtonCTA;

  @NonNull
  public final TextView srpMarketValueView;

  @NonNull
  public final TextView trimMileageView;

  @NonNull
  public final TextView yearMakeModelView;

  private BasicVehicleInfoRefreshedBinding(@NonNull View rootView,
      @NonNull MaterialCheckBox compareCheckbox, @NonNull View compareDivider,
      @NonNull Group compareVehicleViews, @NonNull ALButton contactButton,
      @NonNull TextView feeButton, @NonNull ImageView locationIcon,
      @NonNull TextView locationView, @NonNull View monthlyPaymentClickOverlay,
      @NonNull TextView monthlyPaymentView, @NonNull TextView newCarBadge,
      @NonNull TextView priceView, @NonNull ALButton removeButtonCTA,
      @NonNull TextView srpMarketValueView, @NonNull TextView trimMileageView,
      @NonNull TextView yearMakeModelView) {
    this.rootView = rootView;
    this.compareCheckbox = compareCheckbox;
    this.compareDivider = compareDivider;
    this.compareVehicleViews = compareVehicleViews;
    this.contactButton = contactButton;
    this.feeButton = feeButton;
    this.locationIcon = locationIcon;
    this.locationView = locationView;
    this.monthlyPaymentClickOverlay = monthlyPaymentClickOverlay;
    this.monthlyPaymentView = monthlyPaymentView;
    this.newCarBadge = newCarBadge;
    this.priceView = priceView;
    this.removeButtonCTA = removeButtonCTA;
    this.srpMarketValueView = srpMarketValueView;
    this.trimMileageView = trimMileageView;
    this.yearMakeModelView = yearMakeModelView;
  }

  /**
   * Uses the two-argument inflate, which attaches the inflated views to parent, so parent becomes
   * the tree that bind searches. A parent is therefore required, and a null parent fails at once
   * with a NullPointerException whose message is "parent".
   */
  @NonNull
  public static BasicVehicleInfoRefreshedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.basic_vehicle_info_refreshed, parent);
    return bind(parent);
  }

  /**
   * Looks up each view in a fixed order and stops at the first one missing. id always holds the ID
   * just tried, so the error names exactly that view. For example, if compareCheckbox and
   * compareDivider are found but compareVehicleViews is not, the message names compareVehicleViews
   * and the later views are never searched.
   */
  @NonNull
  public static BasicVehicleInfoRefreshedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.compareCheckbox;
      MaterialCheckBox compareCheckbox =
          (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (compareCheckbox == null) {
        break missingId;
      }
      id = R.id.compareDivider;
      View compareDivider = ViewBindings.findChildViewById(rootView, id);
      if (compareDivider == null) {
        break missingId;
      }
      id = R.id.compareVehicleViews;
      Group compareVehicleViews = (Group) ViewBindings.findChildViewById(rootView, id);
      if (compareVehicleViews == null) {
        break missingId;
      }
      id = R.id.contactButton;
      // The casts are checked only at run time: a view with the right ID but a different class
      // raises ClassCastException, not the missing-view error.
      ALButton contactButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }
      id = R.id.feeButton;
      TextView feeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feeButton == null) {
        break missingId;
      }
      id = R.id.locationIcon;
      ImageView locationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }
      id = R.id.locationView;
      TextView locationView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }
      id = R.id.monthlyPaymentClickOverlay;
      View monthlyPaymentClickOverlay = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPaymentClickOverlay == null) {
        break missingId;
      }
      id = R.id.monthlyPaymentView;
      TextView monthlyPaymentView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthlyPaymentView == null) {
        break missingId;
      }
      id = R.id.newCarBadge;
      TextView newCarBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newCarBadge == null) {
        break missingId;
      }
      id = R.id.priceView;
      TextView priceView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }
      id = R.id.removeButtonCTA;
      ALButton removeButtonCTA = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (removeButtonCTA == null) {
        break missingId;
      }
      id = R.id.srpMarketValueView;
      TextView srpMarketValueView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (srpMarketValueView == null) {
        break missingId;
      }
      id = R.id.trimMileageView;
      TextView trimMileageView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trimMileageView == null) {
        break missingId;
      }
      id = R.id.yearMakeModelView;
      TextView yearMakeModelView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yearMakeModelView == null) {
        break missingId;
      }

      // All fifteen references are non-null here, since every null case broke out of the block
      // above.
      return new BasicVehicleInfoRefreshedBinding(rootView, compareCheckbox, compareDivider,
          compareVehicleViews, contactButton, feeButton, locationIcon, locationView,
          monthlyPaymentClickOverlay, monthlyPaymentView, newCarBadge, priceView, removeButtonCTA,
          srpMarketValueView, trimMileageView, yearMakeModelView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name
    // for the message, which is thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
