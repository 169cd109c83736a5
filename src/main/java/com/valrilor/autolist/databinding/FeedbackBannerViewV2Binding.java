/*
 * Binds the second feedback banner layout, which is inflated into a caller's parent: its header
 * text, positive and negative buttons, close icon, container and top shadow. inflate adds the
 * layout's views to the parent and binds that parent, so the parent is the root and the container
 * is a separate child. bind looks up the six views by id and names the first missing one through
 * Checks.fail.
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
import com.valrilor.autolist.views.ALButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FeedbackBannerViewV2Binding {
  /**
   * Plain View because, when built through inflate, it is the parent the layout went into, not a
   * view of this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Looked up as a child, so it is distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout feedbackBannerContainer;

  @NonNull
  public final TextView feedbackBannerHeader;

  @NonNull
  public final ALButton feedbackNegativeButton;

  @NonNull
  public final ALButton feedbackPositiveButton;

  /**
   * Kept as plain View with no cast at lookup, so any view class with this id is accepted.
   */
  @NonNull
  public final View topShadow;

  private FeedbackBannerViewV2Binding(@NonNull View rootView, @NonNull ImageView closeButton,
      @NonNull ConstraintLayout feedbackBannerContainer, @NonNull TextView feedbackBannerHeader,
      @NonNull ALButton feedbackNegativeButton, @NonNull ALButton feedbackPositiveButton,
      @NonNull View topShadow) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.feedbackBannerContainer = feedbackBannerContainer;
    this.feedbackBannerHeader = feedbackBannerHeader;
    this.feedbackNegativeButton = feedbackNegativeButton;
    this.feedbackPositiveButton = feedbackPositiveButton;
    this.topShadow = topShadow;
  }

  @NonNull
  public static FeedbackBannerViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is reported before inflating, because the inflated views need a parent to
    // attach to and that parent becomes the root.
    if (parent == null) {
      Checks.fail("parent");
      return null;
    }
    // The two-argument inflate attaches the views to parent and returns parent. The return value
    // is ignored because bind takes parent directly.
    inflater.inflate(R.layout.feedback_banner_view_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static FeedbackBannerViewV2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // Lookups follow the order below, so if both buttons are missing the message names
    // feedbackNegativeButton.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.feedbackBannerContainer;
      ConstraintLayout feedbackBannerContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (feedbackBannerContainer == null) {
        break missingId;
      }

      id = R.id.feedbackBannerHeader;
      TextView feedbackBannerHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackBannerHeader == null) {
        break missingId;
      }

      id = R.id.feedbackNegativeButton;
      ALButton feedbackNegativeButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (feedbackNegativeButton == null) {
        break missingId;
      }

      id = R.id.feedbackPositiveButton;
      ALButton feedbackPositiveButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (feedbackPositiveButton == null) {
        break missingId;
      }

      id = R.id.topShadow;
      View topShadow = ViewBindings.findChildViewById(rootView, id);
      if (topShadow == null) {
        break missingId;
      }

      // rootView is stored uncast, so any view class, including a plain parent ViewGroup, is
      // accepted as the root.
      return new FeedbackBannerViewV2Binding(rootView, closeButton, feedbackBannerContainer,
          feedbackBannerHeader, feedbackNegativeButton, feedbackPositiveButton, topShadow);
    }
    Checks.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
