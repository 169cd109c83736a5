/*
 * Binds the learn-more panel layout, rooted at a ConstraintLayout, to typed fields for its title,
 * close button, disclaimer, two dividers, an inner ConstraintLayout and three icon, title and
 * description groups. inflate creates the tree from its layout resource, and bind resolves fifteen
 * children by ID in a fixed order before handing them to the private constructor. Fields are final
 * and assigned once, so a binding always matches the tree that was passed to bind.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;

import androidx.viewbinding.ViewBindings;

public final class ImcoLearnMoreBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields come in threes per step (chooseOffer, getOffer, getPaid), each an icon plus title and
   * description text; bind looks them up in the alphabetical order of their IDs, which decides
   * which missing view is reported first.
   */
  @NonNull
  public final TextView chooseOfferDescription;

  @NonNull
  public final ImageView chooseOfferIcon;

  @NonNull
  public final TextView chooseOfferTitle;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView disclaimer;

  /**
   * divider1 and divider2 are typed as plain View, so any view type carrying those IDs satisfies
   * the binding.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView getOfferDescription;

  @NonNull
  public final ImageView getOfferIcon;

  @NonNull
  public final TextView getOfferTitle;

  @NonNull
  public final TextView getPaidDescription;

  @NonNull
  public final ImageView getPaidIcon;

  @NonNull
  public final TextView getPaidTitle;

  /**
   * Unlike the root, this ConstraintLayout comes from a child lookup, so it is a separate
   * descendant and not the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout imcoLearnMore;

  @NonNull
  public final TextView learnMoreTitle;

  private ImcoLearnMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chooseOfferDescription, @NonNull ImageView chooseOfferIcon,
      @NonNull TextView chooseOfferTitle, @NonNull ImageView closeButton,
      @NonNull TextView disclaimer, @NonNull View divider1, @NonNull View divider2,
      @NonNull TextView getOfferDescription, @NonNull ImageView getOfferIcon,
      @NonNull TextView getOfferTitle, @NonNull TextView getPaidDescription,
      @NonNull ImageView getPaidIcon, @NonNull TextView getPaidTitle,
      @NonNull ConstraintLayout imcoLearnMore, @NonNull TextView learnMoreTitle) {
    this.rootView = rootView;
    this.chooseOfferDescription = chooseOfferDescription;
    this.chooseOfferIcon = chooseOfferIcon;
    this.chooseOfferTitle = chooseOfferTitle;
    this.closeButton = closeButton;
    this.disclaimer = disclaimer;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.getOfferDescription = getOfferDescription;
    this.getOfferIcon = getOfferIcon;
    this.getOfferTitle = getOfferTitle;
    this.getPaidDescription = getPaidDescription;
    this.getPaidIcon = getPaidIcon;
    this.getPaidTitle = getPaidTitle;
    this.imcoLearnMore = imcoLearnMore;
    this.learnMoreTitle = learnMoreTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImcoLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the panel root rather than parent;
    // when attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.imco_learn_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImcoLearnMoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup breaks here with id left on the failing ID; only the full success path
    // reaches the return inside the block.
    missingId: {
      id = R.id.chooseOfferDescription;
      TextView chooseOfferDescription = ViewBindings.findChildViewById(rootView, id);
      if (chooseOfferDescription == null) {
        break missingId;
      }

      id = R.id.chooseOfferIcon;
      ImageView chooseOfferIcon = ViewBindings.findChildViewById(rootView, id);
      if (chooseOfferIcon == null) {
        break missingId;
      }

      id = R.id.chooseOfferTitle;
      TextView chooseOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseOfferTitle == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.getOfferDescription;
      TextView getOfferDescription = ViewBindings.findChildViewById(rootView, id);
      if (getOfferDescription == null) {
        break missingId;
      }

      id = R.id.getOfferIcon;
      ImageView getOfferIcon = ViewBindings.findChildViewById(rootView, id);
      if (getOfferIcon == null) {
        break missingId;
      }

      id = R.id.getOfferTitle;
      TextView getOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (getOfferTitle == null) {
        break missingId;
      }

      id = R.id.getPaidDescription;
      TextView getPaidDescription = ViewBindings.findChildViewById(rootView, id);
      if (getPaidDescription == null) {
        break missingId;
      }

      id = R.id.getPaidIcon;
      ImageView getPaidIcon = ViewBindings.findChildViewById(rootView, id);
      if (getPaidIcon == null) {
        break missingId;
      }

      id = R.id.getPaidTitle;
      TextView getPaidTitle = ViewBindings.findChildViewById(rootView, id);
      if (getPaidTitle == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so a layout whose root alone carries this
      // ID fails here and reports imcoLearnMore as missing.
      id = R.id.imcoLearnMore;
      ConstraintLayout imcoLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (imcoLearnMore == null) {
        break missingId;
      }

      id = R.id.learnMoreTitle;
      TextView learnMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreTitle == null) {
        break missingId;
      }

      // rootView is cast only here, after all fifteen lookups, so a root that is not a
      // ConstraintLayout but has every child present fails with ClassCastException instead of the
      // missing-view message.
      return new ImcoLearnMoreBinding((ConstraintLayout) rootView, chooseOfferDescription,
          chooseOfferIcon, chooseOfferTitle, closeButton, disclaimer, divider1, divider2,
          getOfferDescription, getOfferIcon, getOfferTitle, getPaidDescription, getPaidIcon,
          getPaidTitle, imcoLearnMore, learnMoreTitle);
    }
    // Example: if divider1 is found but divider2 is missing, id equals R.id.divider2, the message
    // names that ID, and getOfferDescription and the IDs after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
