/*
 * Holds typed references to fourteen named child views of the post_purchase_feedback_form layout,
 * whose root is a ConstraintLayout. inflate builds the view tree from that layout and hands its
 * root to bind. bind looks up each required id beneath the root and then either constructs the
 * binding or throws. Because an instance exists only after every lookup has succeeded, none of the
 * public fields is ever null, and callers reach the whole tree through getRoot.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;
import com.google.android.material.card.MaterialCardView;
import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBindings;

@Instrumented
public final class PostPurchaseFeedbackFormBinding {
  @NonNull
  public final ALButton confirmPurchaseButton;

  @NonNull
  public final TextView dealerName;

  /**
   * dealerViews is a ConstraintLayout Group, a helper that applies a visibility change to every
   * view it references, so setting its visibility shows or hides that whole set at once.
   */
  @NonNull
  public final Group dealerViews;

  @NonNull
  public final ALButton differentSellerButton;

  @NonNull
  public final MaterialCardView infoCard;

  @NonNull
  public final TextView mileageCityStateView;

  @NonNull
  public final ALButton otherCarFromSameSellerButton;

  @NonNull
  public final ScrollView postPurchaseOptions;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView soldBy;

  @NonNull
  public final ALButton stillLookingButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView vehicleImage;

  @NonNull
  public final TextView yearMakeModelView;

  /**
   * Kept private and exposed only through getRoot, which returns this same instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so bind is the only way to obtain an instance, and bind checks every view before
   * calling it; the constructor itself stores its arguments without checking them.
   */
  private PostPurchaseFeedbackFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ALButton confirmPurchaseButton, @NonNull TextView dealerName,
      @NonNull Group dealerViews, @NonNull ALButton differentSellerButton,
      @NonNull MaterialCardView infoCard, @NonNull TextView mileageCityStateView,
      @NonNull ALButton otherCarFromSameSellerButton, @NonNull ScrollView postPurchaseOptions,
      @NonNull TextView priceView, @NonNull TextView soldBy, @NonNull ALButton stillLookingButton,
      @NonNull TextView title, @NonNull ImageView vehicleImage,
      @NonNull TextView yearMakeModelView) {
    this.rootView = rootView;
    this.confirmPurchaseButton = confirmPurchaseButton;
    this.dealerName = dealerName;
    this.dealerViews = dealerViews;
    this.differentSellerButton = differentSellerButton;
    this.infoCard = infoCard;
    this.mileageCityStateView = mileageCityStateView;
    this.otherCarFromSameSellerButton = otherCarFromSameSellerButton;
    this.postPurchaseOptions = postPurchaseOptions;
    this.priceView = priceView;
    this.soldBy = soldBy;
    this.stillLookingButton = stillLookingButton;
    this.title = title;
    this.vehicleImage = vehicleImage;
    this.yearMakeModelView = yearMakeModelView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostPurchaseFeedbackFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters declared on the XML root element are not
    // resolved against any container, and the caller must add the returned root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostPurchaseFeedbackFormBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root view, while true would return
    // parent instead. Passing parent still lets the root's layout parameters be generated.
    // Attaching by hand below means bind receives the layout root in both cases.
    View root = inflater.inflate(R.layout.post_purchase_feedback_form, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a ConstraintLayout; any other root type
   * throws ClassCastException at the cast near the end, and only after all fourteen lookups have
   * succeeded.
   */
  @NonNull
  public static PostPurchaseFeedbackFormBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported below.
    int id;
    // A failed lookup breaks out of the labeled block, skipping the return and leaving id set to
    // the id that was being searched; lookups run in alphabetical order of field name. Example: if
    // confirmPurchaseButton and dealerName are found but dealerViews is absent, the block exits
    // with id == R.id.dealerViews and the two earlier references are discarded.
    missingId: {
      id = R.id.confirmPurchaseButton;
      // findChildViewById is generic and takes its type from the assignment target, so a view with
      // the right id but the wrong class throws ClassCastException here instead of being reported
      // as missing.
      ALButton confirmPurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmPurchaseButton == null) {
        break missingId;
      }

      id = R.id.dealerName;
      TextView dealerName = ViewBindings.findChildViewById(rootView, id);
      if (dealerName == null) {
        break missingId;
      }

      id = R.id.dealerViews;
      Group dealerViews = ViewBindings.findChildViewById(rootView, id);
      if (dealerViews == null) {
        break missingId;
      }

      id = R.id.differentSellerButton;
      ALButton differentSellerButton = ViewBindings.findChildViewById(rootView, id);
      if (differentSellerButton == null) {
        break missingId;
      }

      id = R.id.infoCard;
      MaterialCardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.mileageCityStateView;
      TextView mileageCityStateView = ViewBindings.findChildViewById(rootView, id);
      if (mileageCityStateView == null) {
        break missingId;
      }

      id = R.id.otherCarFromSameSellerButton;
      ALButton otherCarFromSameSellerButton = ViewBindings.findChildViewById(rootView, id);
      if (otherCarFromSameSellerButton == null) {
        break missingId;
      }

      id = R.id.postPurchaseOptions;
      ScrollView postPurchaseOptions = ViewBindings.findChildViewById(rootView, id);
      if (postPurchaseOptions == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.soldBy;
      TextView soldBy = ViewBindings.findChildViewById(rootView, id);
      if (soldBy == null) {
        break missingId;
      }

      id = R.id.stillLookingButton;
      ALButton stillLookingButton = ViewBindings.findChildViewById(rootView, id);
      if (stillLookingButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vehicleImage;
      ImageView vehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleImage == null) {
        break missingId;
      }

      id = R.id.yearMakeModelView;
      TextView yearMakeModelView = ViewBindings.findChildViewById(rootView, id);
      if (yearMakeModelView == null) {
        break missingId;
      }

      return new PostPurchaseFeedbackFormBinding((ConstraintLayout) rootView,
          confirmPurchaseButton, dealerName, dealerViews, differentSellerButton, infoCard,
          mileageCityStateView, otherCarFromSameSellerButton, postPurchaseOptions, priceView, soldBy,
          stillLookingButton, title, vehicleImage, yearMakeModelView);
    }
    // getResourceName turns the numeric id into a "package:type/entry" string ending in, for
    // example, id/dealerName, so the message names the absent view; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view therefore fails here, at bind time, rather than later when
    // a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
