/*
 * Binds the seller-info layout: seller name, title, address and badge texts, an address map image,
 * a location card, an open-map button, and call, website and description buttons, along with a
 * constraint barrier. inflate creates the tree and hands its root to bind. bind looks up eleven
 * children by ID in order and constructs the binding only if every lookup succeeds. The first
 * missing ID is reported by resource name through Checks.fail.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;
import com.google.android.material.card.MaterialCardView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentSellerInfoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper rather than visible content, but still a View with an ID, so bind
   * finds and requires it just like the visible children.
   */
  @NonNull
  public final Barrier buttonBarrier;

  @NonNull
  public final ALButton callButton;

  @NonNull
  public final ImageView openMapButton;

  @NonNull
  public final TextView premierDealerBadge;

  @NonNull
  public final TextView sellerAddress;

  @NonNull
  public final ImageView sellerAddressMap;

  @NonNull
  public final TextView sellerInfoTitle;

  /**
   * Typed as MaterialCardView, so a plain CardView under this ID would fail the cast in bind.
   */
  @NonNull
  public final MaterialCardView sellerLocationButton;

  @NonNull
  public final TextView sellerName;

  @NonNull
  public final ALButton viewSellerDescriptionButton;

  @NonNull
  public final ALButton websiteButton;

  /**
   * Private, so every instance comes from bind with all eleven views present.
   */
  private FragmentSellerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier buttonBarrier, @NonNull ALButton callButton,
      @NonNull ImageView openMapButton, @NonNull TextView premierDealerBadge,
      @NonNull TextView sellerAddress, @NonNull ImageView sellerAddressMap,
      @NonNull TextView sellerInfoTitle, @NonNull MaterialCardView sellerLocationButton,
      @NonNull TextView sellerName, @NonNull ALButton viewSellerDescriptionButton,
      @NonNull ALButton websiteButton) {
    this.rootView = rootView;
    this.buttonBarrier = buttonBarrier;
    this.callButton = callButton;
    this.openMapButton = openMapButton;
    this.premierDealerBadge = premierDealerBadge;
    this.sellerAddress = sellerAddress;
    this.sellerAddressMap = sellerAddressMap;
    this.sellerInfoTitle = sellerInfoTitle;
    this.sellerLocationButton = sellerLocationButton;
    this.sellerName = sellerName;
    this.viewSellerDescriptionButton = viewSellerDescriptionButton;
    this.websiteButton = websiteButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root; parent only supplies layout params,
    // and attachment happens below when it is requested.
    View root = inflater.inflate(R.layout.fragment_seller_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSellerInfoBinding bind(@NonNull View rootView) {
    // Holds the last ID tried; the failure branch turns it into a name.
    int id;
    // Lookups run in field order and the first null breaks out, so buttonBarrier is named whenever
    // it is missing, even if later views are missing too.
    missingId: {
      id = R.id.buttonBarrier;
      Barrier buttonBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (buttonBarrier == null) {
        break missingId;
      }

      id = R.id.callButton;
      ALButton callButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.openMapButton;
      ImageView openMapButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (openMapButton == null) {
        break missingId;
      }

      id = R.id.premierDealerBadge;
      TextView premierDealerBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (premierDealerBadge == null) {
        break missingId;
      }

      id = R.id.sellerAddress;
      TextView sellerAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sellerAddress == null) {
        break missingId;
      }

      id = R.id.sellerAddressMap;
      ImageView sellerAddressMap = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sellerAddressMap == null) {
        break missingId;
      }

      id = R.id.sellerInfoTitle;
      TextView sellerInfoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sellerInfoTitle == null) {
        break missingId;
      }

      id = R.id.sellerLocationButton;
      MaterialCardView sellerLocationButton = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (sellerLocationButton == null) {
        break missingId;
      }

      id = R.id.sellerName;
      TextView sellerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sellerName == null) {
        break missingId;
      }

      id = R.id.viewSellerDescriptionButton;
      ALButton viewSellerDescriptionButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (viewSellerDescriptionButton == null) {
        break missingId;
      }

      id = R.id.websiteButton;
      ALButton websiteButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (websiteButton == null) {
        break missingId;
      }

      // Reached only with all eleven views found; the root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new FragmentSellerInfoBinding((ConstraintLayout) rootView, buttonBarrier, callButton,
          openMapButton, premierDealerBadge, sellerAddress, sellerAddressMap, sellerInfoTitle,
          sellerLocationButton, sellerName, viewSellerDescriptionButton, websiteButton);
    }
    // Maps the numeric ID to a name such as package:id/websiteButton for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus that name, and it is handed to Checks.fail.
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
