/*
 * Gives typed access to three text views, a close image button and two ALButton children of a
 * banner layout. inflate attaches the layout's views to a caller-supplied parent and then calls
 * bind on that parent, so the parent becomes the binding's root; bind alone can be used on an
 * existing view tree. bind checks six ids in a fixed order and throws NullPointerException naming
 * the first absent one, so a returned instance has every public field set.
 */
package com.valrilor.autolist.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;

public final class ImcoBannerViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cashOfferTitle;

  @NonNull
  public final TextView cashOfferValue;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView finalOfferDescription;

  @NonNull
  public final ALButton getStartedButton;

  @NonNull
  public final ALButton learnMoreButton;

  private ImcoBannerViewBinding(@NonNull View rootView, @NonNull TextView cashOfferTitle,
      @NonNull TextView cashOfferValue, @NonNull ImageButton closeButton,
      @NonNull TextView finalOfferDescription, @NonNull ALButton getStartedButton,
      @NonNull ALButton learnMoreButton) {
    this.rootView = rootView;
    this.cashOfferTitle = cashOfferTitle;
    this.cashOfferValue = cashOfferValue;
    this.closeButton = closeButton;
    this.finalOfferDescription = finalOfferDescription;
    this.getStartedButton = getStartedButton;
    this.learnMoreButton = learnMoreButton;
  }

  @NonNull
  public static ImcoBannerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    // Each failed lookup breaks out with id still set to the view just searched; if close_button
    // is missing, the two text views before it are found, the search stops there, and
    // final_offer_description and later ids are never checked.
    missingId: {
      id = R.id.cash_offer_title;
      TextView cashOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashOfferTitle == null) {
        break missingId;
      }

      id = R.id.cash_offer_value;
      TextView cashOfferValue = ViewBindings.findChildViewById(rootView, id);
      if (cashOfferValue == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.final_offer_description;
      TextView finalOfferDescription = ViewBindings.findChildViewById(rootView, id);
      if (finalOfferDescription == null) {
        break missingId;
      }

      id = R.id.get_started_button;
      // The generic lookup is assigned to the declared ALButton type, so a view with this id of an
      // unrelated class fails with ClassCastException rather than the missing-view message.
      ALButton getStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (getStartedButton == null) {
        break missingId;
      }

      id = R.id.learn_more_button;
      ALButton learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      return new ImcoBannerViewBinding(rootView, cashOfferTitle, cashOfferValue, closeButton,
          finalOfferDescription, getStartedButton, learnMoreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImcoBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent could neither receive the inflated views nor be searched by bind, so it is
    // rejected with the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to a non-null parent, which is why the returned
    // view is ignored and lookups run against parent instead.
    inflater.inflate(R.layout.imco_banner_view, parent);
    return ImcoBannerViewBinding.bind(parent);
  }
}
