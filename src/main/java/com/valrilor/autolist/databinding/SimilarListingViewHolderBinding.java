/*
 * Binds the eight required child views of the similar_listing_view_holder layout, whose root must
 * be a CardView. These are a FavoriteIcon, an ImageView, four TextViews, a plain overlay View and
 * a ConstraintLayout. inflate creates the card detached and optionally adds it to parent. bind
 * then resolves every child by ID in field order, returning a full binding or reporting the first
 * ID not found. The constructor only receives views that passed a null check, so a returned
 * binding holds no null view.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.FavoriteIcon;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding representing an XML layout file.
 *
 * Contains direct references to all views that have an ID. This binding can
 * be used to access views in a layout without having to call
 * {@link android.view.View#findViewById(int)}.
 */
public final class SimilarListingViewHolderBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as the app's FavoriteIcon; a view of another class under this ID makes the cast in bind
   * throw ClassCastException.
   */
  @NonNull
  public final FavoriteIcon favoriteIcon;

  @NonNull
  public final TextView feesDisclaimer;

  @NonNull
  public final ImageView imageView;

  /**
   * A plain View, so any view type satisfies this ID.
   */
  @NonNull
  public final View infoClickableOverlay;

  @NonNull
  public final TextView mileageCityStateView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final ConstraintLayout vehicleInfo;

  @NonNull
  public final TextView yearMakeModelView;

  private SimilarListingViewHolderBinding(@NonNull CardView rootView,
      @NonNull FavoriteIcon favoriteIcon, @NonNull TextView feesDisclaimer,
      @NonNull ImageView imageView, @NonNull View infoClickableOverlay,
      @NonNull TextView mileageCityStateView, @NonNull TextView priceView,
      @NonNull ConstraintLayout vehicleInfo, @NonNull TextView yearMakeModelView) {
    this.rootView = rootView;
    this.favoriteIcon = favoriteIcon;
    this.feesDisclaimer = feesDisclaimer;
    this.imageView = imageView;
    this.infoClickableOverlay = infoClickableOverlay;
    this.mileageCityStateView = mileageCityStateView;
    this.priceView = priceView;
    this.vehicleInfo = vehicleInfo;
    this.yearMakeModelView = yearMakeModelView;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimilarListingViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done by addView, which requires a non-null
    // parent when attachToParent is true. Binding the returned view rather than parent keeps
    // getRoot at the card.
    View root = inflater.inflate(R.layout.similar_listing_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimilarListingViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id at the view that was missing. For example,
    // with priceView absent, lookups stop after mileageCityStateView succeeds, and the message
    // names priceView even if yearMakeModelView is also absent.
    missingId: {
      id = R.id.favoriteIcon;
      FavoriteIcon favoriteIcon = (FavoriteIcon) ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.feesDisclaimer;
      TextView feesDisclaimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feesDisclaimer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.infoClickableOverlay;
      View infoClickableOverlay = ViewBindings.findChildViewById(rootView, id);
      if (infoClickableOverlay == null) {
        break missingId;
      }

      id = R.id.mileageCityStateView;
      TextView mileageCityStateView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mileageCityStateView == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.vehicleInfo;
      ConstraintLayout vehicleInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfo == null) {
        break missingId;
      }

      id = R.id.yearMakeModelView;
      TextView yearMakeModelView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yearMakeModelView == null) {
        break missingId;
      }

      // The root must be a CardView for this cast.
      return new SimilarListingViewHolderBinding((CardView) rootView, favoriteIcon, feesDisclaimer,
          imageView, infoClickableOverlay, mileageCityStateView, priceView, vehicleInfo,
          yearMakeModelView);
    }
    // The failing ID becomes its package:type/entry resource name in the message; null is returned
    // after Checks.fail.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
