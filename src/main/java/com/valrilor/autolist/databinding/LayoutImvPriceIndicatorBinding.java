/*
 * Gives typed access to the parts of the deal rating indicator: the deal bar and its caret, the
 * rating text, frame and icon, the market price text and a constraint Group. bind finds each of
 * ten ids under the given view in a fixed order and builds the binding only when all are present.
 * inflate attaches the layout to a parent and binds from that parent.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.valrilor.autolist.R;
import com.google.android.material.card.MaterialCardView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class LayoutImvPriceIndicatorBinding {
  /**
   * The searched view; for a binding from inflate this is the caller's parent, not a view from the
   * layout.
   */
  private final View rootView;

  public final ImageView dealBarCaret;

  public final ImageView dealbar;

  public final TextView imvRating;

  /**
   * This is a ConstraintLayout Group, so it is found by id and cast like the other fields.
   */
  public final Group indicatorGroup;

  public final TextView marketPriceLabelTextView;

  public final TextView marketPriceTextView;

  public final View ratingBar;

  public final MaterialCardView ratingFrame;

  public final ImageView ratingIndicator;

  public final TextView vehiclePrice;

  /**
   * Called only from bind, after all ten views have been found and checked for null.
   */
  private LayoutImvPriceIndicatorBinding(View rootView, ImageView dealBarCaret, ImageView dealbar,
      TextView imvRating, Group indicatorGroup, TextView marketPriceLabelTextView,
      TextView marketPriceTextView, View ratingBar, MaterialCardView ratingFrame,
      ImageView ratingIndicator, TextView vehiclePrice) {
    this.rootView = rootView;
    this.dealBarCaret = dealBarCaret;
    this.dealbar = dealbar;
    this.imvRating = imvRating;
    this.indicatorGroup = indicatorGroup;
    this.marketPriceLabelTextView = marketPriceLabelTextView;
    this.marketPriceTextView = marketPriceTextView;
    this.ratingBar = ratingBar;
    this.ratingFrame = ratingFrame;
    this.ratingIndicator = ratingIndicator;
    this.vehiclePrice = vehiclePrice;
  }

  public static LayoutImvPriceIndicatorBinding bind(View view) {
    // id is updated before each lookup, so after a break it still names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.dealBarCaret;
      // dealBarCaret is checked first and vehiclePrice last, and that order decides which id the
      // message names when several are absent.
      ImageView dealBarCaret = (ImageView) ViewBindings.findChildViewById(view, id);
      if (dealBarCaret == null) {
        break missingId;
      }

      id = R.id.dealbar;
      ImageView dealbar = (ImageView) ViewBindings.findChildViewById(view, id);
      if (dealbar == null) {
        break missingId;
      }

      id = R.id.imvRating;
      TextView imvRating = (TextView) ViewBindings.findChildViewById(view, id);
      if (imvRating == null) {
        break missingId;
      }

      id = R.id.indicatorGroup;
      Group indicatorGroup = (Group) ViewBindings.findChildViewById(view, id);
      if (indicatorGroup == null) {
        break missingId;
      }

      id = R.id.marketPriceLabelTextView;
      TextView marketPriceLabelTextView = (TextView) ViewBindings.findChildViewById(view, id);
      if (marketPriceLabelTextView == null) {
        break missingId;
      }

      id = R.id.marketPriceTextView;
      TextView marketPriceTextView = (TextView) ViewBindings.findChildViewById(view, id);
      if (marketPriceTextView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // ratingBar is taken as a plain View, so it needs no cast and a widget of any type with this
      // id is accepted.
      View ratingBar = ViewBindings.findChildViewById(view, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingFrame;
      // A view found under this id that is not a MaterialCardView makes this cast throw, and no
      // missing-id message is produced.
      MaterialCardView ratingFrame = (MaterialCardView) ViewBindings.findChildViewById(view, id);
      if (ratingFrame == null) {
        break missingId;
      }

      id = R.id.ratingIndicator;
      ImageView ratingIndicator = (ImageView) ViewBindings.findChildViewById(view, id);
      if (ratingIndicator == null) {
        break missingId;
      }

      id = R.id.vehiclePrice;
      TextView vehiclePrice = (TextView) ViewBindings.findChildViewById(view, id);
      if (vehiclePrice == null) {
        break missingId;
      }

      // The ten views are passed to the constructor in the same order as the lookups above.
      return new LayoutImvPriceIndicatorBinding(view, dealBarCaret, dealbar, imvRating, indicatorGroup, marketPriceLabelTextView, marketPriceTextView, ratingBar, ratingFrame, ratingIndicator, vehiclePrice);
    }
    // For example, if only ratingIndicator is absent, the break leaves id at R.id.ratingIndicator,
    // and its full resource name is appended to "Missing required view with ID: ".
    Checks.fail("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    // Runs only if Checks.fail returns; no binding object exists at this point.
    return null;
  }

  /**
   * The layout is inflated into parent and then bound from parent, so the binding's root is the
   * parent.
   */
  public static LayoutImvPriceIndicatorBinding inflate(
      LayoutInflater inflater, ViewGroup parent) {
    // Without a parent there is nothing to attach to or search from, so the call reports "parent"
    // and returns null.
    if (parent == null) {
      Checks.fail("parent");
      return null;
    }
    inflater.inflate(R.layout.layout_imv_price_indicator, parent);
    return bind(parent);
  }
}
