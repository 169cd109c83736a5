/*
 * Binds the filter dialog card to its title, brand logo, close button, two dividers and the frame
 * that holds the filter content. inflate creates the card from filter_dialog, optionally adds it
 * to a parent, and passes the card to bind. bind looks each child up by id and returns the holder
 * only when all six exist; otherwise it names the first missing id through Checks.fail.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrilor.autolist.R;
import com.google.android.material.card.MaterialCardView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FilterDialogBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView brandLogo;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView filterDialogTitle;

  /**
   * Only the container is bound here; views placed inside it later are not reachable through this
   * binding.
   */
  @NonNull
  public final FrameLayout filterViewContainer;

  @NonNull
  public final View topDivider;

  private FilterDialogBinding(@NonNull MaterialCardView rootView, @NonNull View bottomDivider,
      @NonNull ImageView brandLogo, @NonNull ImageView closeButton,
      @NonNull TextView filterDialogTitle, @NonNull FrameLayout filterViewContainer,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.brandLogo = brandLogo;
    this.closeButton = closeButton;
    this.filterDialogTitle = filterDialogTitle;
    this.filterViewContainer = filterViewContainer;
    this.topDivider = topDivider;
  }

  @NonNull
  public MaterialCardView getRoot() {
    // Returns the card that inflate created or that was passed to bind.
    return rootView;
  }

  @NonNull
  public static FilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the detached path: no parent for layout params and no addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the card itself. A non-null parent only supplies
    // layout params, and the addView below is what attaches the card.
    View root = inflater.inflate(R.layout.filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // Each failed lookup breaks out with id still naming that view. The order is bottomDivider,
    // brandLogo, closeButton, filterDialogTitle, filterViewContainer, topDivider, so the earliest
    // absent view in that order is reported.
    missingId: {
      id = R.id.bottomDivider;
      // Dividers are plain View, so they need no cast and any view class with the id is accepted.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.brandLogo;
      ImageView brandLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.filterDialogTitle;
      TextView filterDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterDialogTitle == null) {
        break missingId;
      }

      id = R.id.filterViewContainer;
      // Cast to FrameLayout, so a container of another class with this id throws
      // ClassCastException rather than being reported as missing.
      FrameLayout filterViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterViewContainer == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // A root passed to bind that is not a MaterialCardView throws ClassCastException here.
      return new FilterDialogBinding((MaterialCardView) rootView, bottomDivider, brandLogo,
          closeButton, filterDialogTitle, filterViewContainer, topDivider);
    }
    Checks.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
