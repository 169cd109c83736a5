/*
 * Binds the close ImageView, the dealer name and description TextViews, the description
 * NestedScrollView and the divider of the seller_description_dialog layout, whose root must be a
 * ConstraintLayout. inflate builds the layout without attaching it, adds it to parent only when
 * asked, and then binds the new root. bind resolves the five children in a fixed order and returns
 * a binding only if every one is found; otherwise it reports the first missing ID by resource
 * name.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding representing an XML layout file.
 *
 * Contains direct references to all views that have an ID. This binding can
 * be used to access views in a layout without having to call
 * {@link android.view.View#findViewById(int)}.
 */
public final class SellerDescriptionDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView dealerDescription;

  @NonNull
  public final TextView dealerName;

  @NonNull
  public final NestedScrollView descriptionScrollView;

  /**
   * divider is a plain View, so any view type satisfies this ID.
   */
  @NonNull
  public final View divider;

  private SellerDescriptionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView dealerDescription,
      @NonNull TextView dealerName, @NonNull NestedScrollView descriptionScrollView,
      @NonNull View divider) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dealerDescription = dealerDescription;
    this.dealerName = dealerName;
    this.descriptionScrollView = descriptionScrollView;
    this.divider = divider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerDescriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the dialog root itself. If
    // attachToParent is true, parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.seller_description_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerDescriptionDialogBinding bind(@NonNull View rootView) {
    int id;
    // The order is closeButton, dealerDescription, dealerName, descriptionScrollView, divider. For
    // example, with dealerName absent the search stops there and the message names dealerName,
    // even if later views are also missing.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dealerDescription;
      TextView dealerDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dealerDescription == null) {
        break missingId;
      }

      id = R.id.dealerName;
      TextView dealerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dealerName == null) {
        break missingId;
      }

      id = R.id.descriptionScrollView;
      NestedScrollView descriptionScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionScrollView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new SellerDescriptionDialogBinding((ConstraintLayout) rootView, closeButton,
          dealerDescription, dealerName, descriptionScrollView, divider);
    }
    // getResourceName gives the package:type/entry name of the failing ID; after Checks.fail the
    // method returns null.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
