/*
 * Gives typed access to the sixteen child views of the basic_vehicle_info layout, among them the
 * price, location, monthly payment and compare controls. inflate adds the layout's views directly
 * into a required parent and then binds that parent, so the parent itself becomes the root. bind
 * can also be called on any view that already contains these ids. Every child is required, and
 * bind reports the first missing one through Checks.fail.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class BasicVehicleInfoBinding {
  /**
   * Kept as a plain View rather than a concrete layout type, because inflate passes in whatever
   * ViewGroup the caller supplied; bind therefore never casts the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCheckBox compareCheckbox;

  @NonNull
  public final View compareDivider;

  /**
   * A ConstraintLayout Group, which shows or hides the views it references together; its id is
   * required like any other child.
   */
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

  /**
   * A plain View with no type cast, looked up like the rest; bind only requires that the id
   * exists.
   */
  @NonNull
  public final View monthlyPaymentClickOverlay;

  @NonNull
  public final TextView monthlyPaymentView;

  @NonNull
  public final ALButton negotiateButton;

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

  private BasicVehicleInfoBinding(@NonNull View rootView,
      @NonNull MaterialCheckBox compareCheckbox, @NonNull View compareDivider,
      @NonNull Group compareVehicleViews, @NonNull ALButton contactButton,
      @NonNull TextView feeButton, @NonNull ImageView locationIcon, @NonNull TextView locationView,
      @NonNull View monthlyPaymentClickOverlay, @NonNull TextView monthlyPaymentView,
      @NonNull ALButton negotiateButton, @NonNull TextView newCarBadge, @NonNull TextView priceView,
      @NonNull ALButton removeButtonCTA, @NonNull TextView srpMarketValueView,
      @NonNull TextView trimMileageView, @NonNull TextView yearMakeModelView) {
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
    this.negotiateButton = negotiateButton;
    this.newCarBadge = newCarBadge;
    this.priceView = priceView;
    this.removeButtonCTA = removeButtonCTA;
    this.srpMarketValueView = srpMarketValueView;
    this.trimMileageView = trimMileageView;
    this.yearMakeModelView = yearMakeModelView;
  }

  @NonNull
  public static BasicVehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A parent is mandatory here: if it is null, Checks.fail receives the text parent and the
    // method returns null without inflating.
    if (parent == null) {
      Checks.fail("parent");
      return null;
    }
    // The two-argument LayoutInflater.inflate attaches the new views to parent, so there is no
    // separate attach step as in the other bindings. The returned view is ignored and parent is
    // bound instead.
    inflater.inflate(R.layout.basic_vehicle_info, parent);
    return bind(parent);
  }

  @NonNull
  public static BasicVehicleInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow the field order, compareCheckbox first and yearMakeModelView last, so the
      // first absent id in that order is the one reported. If priceView and trimMileageView are
      // both absent, only priceView appears in the message.
      id = R.id.compareCheckbox;
      MaterialCheckBox compareCheckbox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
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
      // The cast to ALButton, here and for negotiateButton and removeButtonCTA, throws
      // ClassCastException if the id is on another kind of view; that error does not go through
      // Checks.fail.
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

      id = R.id.negotiateButton;
      ALButton negotiateButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (negotiateButton == null) {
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

      // rootView is passed uncast, so after inflate the binding's root is the caller's parent
      // rather than a view from the layout.
      return new BasicVehicleInfoBinding(rootView, compareCheckbox, compareDivider,
          compareVehicleViews, contactButton, feeButton, locationIcon, locationView,
          monthlyPaymentClickOverlay, monthlyPaymentView, negotiateButton, newCarBadge, priceView,
          removeButtonCTA, srpMarketValueView, trimMileageView, yearMakeModelView);
    }
    // id still holds the lookup that failed. getResourceName gives a name like
    // package:id/feeButton for the message, and the method returns null after Checks.fail.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
