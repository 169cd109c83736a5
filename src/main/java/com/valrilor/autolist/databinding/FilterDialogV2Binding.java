/*
 * Binds the filter dialog card layout: a MaterialCardView root holding a title, a brand logo
 * image, a close image, a FrameLayout container for filter content and two plain divider views.
 * inflate creates the tree unattached, adds it to parent when asked, and hands it to bind. bind
 * resolves six ids in alphabetical order and stops at the first one missing, throwing a
 * NullPointerException that names it.
 */
package com.valrilor.autolist.databinding;

import androidx.viewbinding.ViewBindings;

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

public final class FilterDialogV2Binding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Held as a plain View, so any view type under bottom_divider is accepted without a cast.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView brandLogo;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView filterDialogTitle;

  @NonNull
  public final FrameLayout filterViewContainer;

  @NonNull
  public final View topDivider;

  private FilterDialogV2Binding(@NonNull MaterialCardView rootView, @NonNull View bottomDivider,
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
    return rootView;
  }

  @NonNull
  public static FilterDialogV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params; a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.filter_dialog_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDialogV2Binding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.brand_logo;
      ImageView brandLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      id = R.id.close_button;
      // Typed as ImageView; a view of another type under close_button throws ClassCastException
      // here rather than breaking out.
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.filter_dialog_title;
      TextView filterDialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterDialogTitle == null) {
        break missingId;
      }

      id = R.id.filter_view_container;
      FrameLayout filterViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterViewContainer == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast requires a MaterialCardView.
      return new FilterDialogV2Binding((MaterialCardView) rootView, bottomDivider, brandLogo,
          closeButton, filterDialogTitle, filterViewContainer, topDivider);
    }
    // id still holds the value set just before the failing lookup, for example top_divider when
    // only that view is missing, and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
