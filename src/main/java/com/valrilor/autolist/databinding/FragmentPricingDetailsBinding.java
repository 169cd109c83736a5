/*
 * Binds the pricing-details screen's seven required views, under a ConstraintLayout root, into one
 * object of final fields. inflate builds the tree from R.layout.fragment_pricing_details and
 * passes the root to bind. bind looks up the close button, scroll content, disclaimer, empty-state
 * text, fee container, title and divider in that order. It builds the instance only when every
 * lookup returned a view; otherwise it reports the first missing id through Checks.fail.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentPricingDetailsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final TextView emptyContainerReasonText;

  @NonNull
  public final LinearLayout feeContainer;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View titleDivider;

  private FragmentPricingDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull NestedScrollView content,
      @NonNull TextView disclaimer, @NonNull TextView emptyContainerReasonText,
      @NonNull LinearLayout feeContainer, @NonNull TextView title, @NonNull View titleDivider) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.content = content;
    this.disclaimer = disclaimer;
    this.emptyContainerReasonText = emptyContainerReasonText;
    this.feeContainer = feeContainer;
    this.title = title;
    this.titleDivider = titleDivider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so the layout's root is returned; addView attaches it afterwards
   * only when asked. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentPricingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pricing_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before each search, so a break leaves it naming the missing child. Example: with
   * the first four views present and feeContainer absent, id is R.id.feeContainer and the message
   * names that entry.
   */
  @NonNull
  public static FragmentPricingDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.emptyContainerReasonText;
      TextView emptyContainerReasonText = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainerReasonText == null) {
        break missingId;
      }

      id = R.id.feeContainer;
      // The generic result is cast on assignment, so a view with this id must be a LinearLayout.
      LinearLayout feeContainer = ViewBindings.findChildViewById(rootView, id);
      if (feeContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleDivider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. The root must be a ConstraintLayout for
      // the cast to succeed.
      return new FragmentPricingDetailsBinding((ConstraintLayout) rootView, closeButton, content,
          disclaimer, emptyContainerReasonText, feeContainer, title, titleDivider);
    }
    // id still holds the last id tried, so this names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
