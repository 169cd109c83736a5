/*
 * Gives typed access to the views of a favorites listing row: price, mileage and location texts,
 * image, badges, compare controls, contact and remove buttons, and a nested binding for the
 * disabled-state mask. inflate adds the layout's views straight into a caller-supplied parent and
 * then binds that parent, so the parent is the root and every field is one of its descendants.
 * bind looks up each view by id in a fixed order and either builds the holder or names the first
 * absent id through Checks.fail.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;
import com.valrilor.autolist.views.FavoriteIcon;
import com.valrilor.autolist.views.ListingViewBadgeContainer;
import com.google.android.material.checkbox.MaterialCheckBox;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FavoritesListingViewBinding {
  /**
   * Typed as plain View because, when built through inflate, it is the caller's parent, so no
   * concrete layout class is assumed.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ListingViewBadgeContainer badgesView;

  @NonNull
  public final MaterialCheckBox compareCheckbox;

  @NonNull
  public final View compareDivider;

  /**
   * A ConstraintLayout Group only links the visibility and elevation of the views it references;
   * it does not contain them.
   */
  @NonNull
  public final Group compareVehicleViews;

  @NonNull
  public final ALButton contactButton;

  @NonNull
  public final FavoriteIcon favoriteControl;

  /**
   * A nested binding rather than a view. Its fields reach the mask's own text and image.
   */
  @NonNull
  public final FavoritesDisabledMaskBinding favoritesDisabledMask;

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
  public final View refreshedGradientView;

  @NonNull
  public final ALButton removeButtonCTA;

  @NonNull
  public final TextView trimMileageView;

  @NonNull
  public final ImageView vehicleImage;

  /**
   * Found as a child of rootView, so it is a separate container from the root given to bind.
   */
  @NonNull
  public final ConstraintLayout vehicleListingView;

  @NonNull
  public final TextView yearMakeModelView;

  private FavoritesListingViewBinding(@NonNull View rootView,
      @NonNull ListingViewBadgeContainer badgesView, @NonNull MaterialCheckBox compareCheckbox,
      @NonNull View compareDivider, @NonNull Group compareVehicleViews,
      @NonNull ALButton contactButton, @NonNull FavoriteIcon favoriteControl,
      @NonNull FavoritesDisabledMaskBinding favoritesDisabledMask, @NonNull TextView feeButton,
      @NonNull ImageView locationIcon, @NonNull TextView locationView,
      @NonNull View monthlyPaymentClickOverlay, @NonNull TextView monthlyPaymentView,
      @NonNull TextView newCarBadge, @NonNull TextView priceView,
      @NonNull View refreshedGradientView, @NonNull ALButton removeButtonCTA,
      @NonNull TextView trimMileageView, @NonNull ImageView vehicleImage,
      @NonNull ConstraintLayout vehicleListingView, @NonNull TextView yearMakeModelView) {
    this.rootView = rootView;
    this.badgesView = badgesView;
    this.compareCheckbox = compareCheckbox;
    this.compareDivider = compareDivider;
    this.compareVehicleViews = compareVehicleViews;
    this.contactButton = contactButton;
    this.favoriteControl = favoriteControl;
    this.favoritesDisabledMask = favoritesDisabledMask;
    this.feeButton = feeButton;
    this.locationIcon = locationIcon;
    this.locationView = locationView;
    this.monthlyPaymentClickOverlay = monthlyPaymentClickOverlay;
    this.monthlyPaymentView = monthlyPaymentView;
    this.newCarBadge = newCarBadge;
    this.priceView = priceView;
    this.refreshedGradientView = refreshedGradientView;
    this.removeButtonCTA = removeButtonCTA;
    this.trimMileageView = trimMileageView;
    this.vehicleImage = vehicleImage;
    this.vehicleListingView = vehicleListingView;
    this.yearMakeModelView = yearMakeModelView;
  }

  @NonNull
  public static FavoritesListingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is reported through Checks.fail, because the layout is inflated into the
    // parent and that parent becomes the binding's root.
    if (parent == null) {
      Checks.fail("parent");
      return null;
    }
    // The two-argument inflate attaches the inflated views to parent, and bind then searches
    // parent. Each call adds another copy of the views, and bind returns the first match for each
    // id.
    inflater.inflate(R.layout.favorites_listing_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FavoritesListingViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // Each lookup sets id first, so a break reports the first absent view in this order. Views are
    // searched among rootView's children and their descendants, never rootView itself.
    missingId: {
      id = R.id.badgesView;
      ListingViewBadgeContainer badgesView = (ListingViewBadgeContainer) ViewBindings.findChildViewById(rootView, id);
      if (badgesView == null) {
        break missingId;
      }

      id = R.id.compareCheckbox;
      MaterialCheckBox compareCheckbox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (compareCheckbox == null) {
        break missingId;
      }

      id = R.id.compareDivider;
      // Declared as plain View, so no cast is made and any view class with this id is accepted.
      View compareDivider = ViewBindings.findChildViewById(rootView, id);
      if (compareDivider == null) {
        break missingId;
      }

      id = R.id.compareVehicleViews;
      // Cast to Group: a view of another class with this id throws ClassCastException rather than
      // reaching the failure path.
      Group compareVehicleViews = (Group) ViewBindings.findChildViewById(rootView, id);
      if (compareVehicleViews == null) {
        break missingId;
      }

      id = R.id.contactButton;
      ALButton contactButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.favoriteControl;
      FavoriteIcon favoriteControl = (FavoriteIcon) ViewBindings.findChildViewById(rootView, id);
      if (favoriteControl == null) {
        break missingId;
      }

      id = R.id.favoritesDisabledMask;
      // Finds the root of the included mask by this id; its children are bound separately below.
      View favoritesDisabledMask = ViewBindings.findChildViewById(rootView, id);
      if (favoritesDisabledMask == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. A child missing inside the mask is
      // reported by that call with the mask's own id, such as disabledFavoriteText, not with this
      // method's id.
      FavoritesDisabledMaskBinding binding__favoritesDisabledMask = FavoritesDisabledMaskBinding.bind(favoritesDisabledMask);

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

      id = R.id.refreshedGradientView;
      View refreshedGradientView = ViewBindings.findChildViewById(rootView, id);
      if (refreshedGradientView == null) {
        break missingId;
      }

      id = R.id.removeButtonCTA;
      ALButton removeButtonCTA = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (removeButtonCTA == null) {
        break missingId;
      }

      id = R.id.trimMileageView;
      TextView trimMileageView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trimMileageView == null) {
        break missingId;
      }

      id = R.id.vehicleImage;
      ImageView vehicleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleImage == null) {
        break missingId;
      }

      id = R.id.vehicleListingView;
      ConstraintLayout vehicleListingView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (vehicleListingView == null) {
        break missingId;
      }

      id = R.id.yearMakeModelView;
      TextView yearMakeModelView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yearMakeModelView == null) {
        break missingId;
      }

      // Passes the nested mask binding rather than the mask view found above. rootView is passed
      // uncast, matching the View field type.
      return new FavoritesListingViewBinding(rootView, badgesView, compareCheckbox, compareDivider,
          compareVehicleViews, contactButton, favoriteControl, binding__favoritesDisabledMask,
          feeButton, locationIcon, locationView, monthlyPaymentClickOverlay, monthlyPaymentView,
          newCarBadge, priceView, refreshedGradientView, removeButtonCTA, trimMileageView,
          vehicleImage, vehicleListingView, yearMakeModelView);
    }
    // Example: if priceView is absent but every earlier view exists, id holds R.id.priceView, and
    // getResourceName turns it into the full package:type/name resource name for the message.
    Checks.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
