/*
 * Collects typed references to three text views, an image view and two ALButton children of an
 * offer banner layout. inflate adds the layout into a given parent and binds against the parent,
 * so the parent is the root that bind searches. bind walks six ids in a fixed order and returns
 * only when all are found; otherwise it throws NullPointerException naming the first absent id, so
 * callers never receive a binding with a null field.
 */
package com.valrilor.autolist.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;

public final class ImcoOfferBannerViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cashOffer;

  @NonNull
  public final ImageView cgLogo;

  @NonNull
  public final ALButton learnMoreButton;

  @NonNull
  public final TextView offerExpiration;

  @NonNull
  public final TextView offerValue;

  @NonNull
  public final ALButton viewOfferButton;

  private ImcoOfferBannerViewBinding(@NonNull View rootView, @NonNull TextView cashOffer,
      @NonNull ImageView cgLogo, @NonNull ALButton learnMoreButton,
      @NonNull TextView offerExpiration, @NonNull TextView offerValue,
      @NonNull ALButton viewOfferButton) {
    this.rootView = rootView;
    this.cashOffer = cashOffer;
    this.cgLogo = cgLogo;
    this.learnMoreButton = learnMoreButton;
    this.offerExpiration = offerExpiration;
    this.offerValue = offerValue;
    this.viewOfferButton = viewOfferButton;
  }

  @NonNull
  public static ImcoOfferBannerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    // Order decides only which id is reported: with cash_offer and cg_logo present and both
    // learn_more_button and offer_value absent, the message names learn_more_button.
    missingId: {
      id = R.id.cash_offer;
      TextView cashOffer = ViewBindings.findChildViewById(rootView, id);
      if (cashOffer == null) {
        break missingId;
      }

      id = R.id.cg_logo;
      ImageView cgLogo = ViewBindings.findChildViewById(rootView, id);
      if (cgLogo == null) {
        break missingId;
      }

      id = R.id.learn_more_button;
      // Assigning the generic lookup to ALButton means a view of another class under this id
      // throws ClassCastException instead of the missing-view exception; the same holds for
      // viewOfferButton.
      ALButton learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.offer_expiration;
      TextView offerExpiration = ViewBindings.findChildViewById(rootView, id);
      if (offerExpiration == null) {
        break missingId;
      }

      id = R.id.offer_value;
      TextView offerValue = ViewBindings.findChildViewById(rootView, id);
      if (offerValue == null) {
        break missingId;
      }

      id = R.id.view_offer_button;
      ALButton viewOfferButton = ViewBindings.findChildViewById(rootView, id);
      if (viewOfferButton == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so any root type is accepted as long as all
      // six children are found.
      return new ImcoOfferBannerViewBinding(rootView, cashOffer, cgLogo, learnMoreButton,
          offerExpiration, offerValue, viewOfferButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImcoOfferBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent", since there would be nothing to attach to
    // or search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are attached to parent, so the returned view is not needed and bind runs
    // on parent.
    inflater.inflate(R.layout.imco_offer_banner_view, parent);
    return ImcoOfferBannerViewBinding.bind(parent);
  }
}
