/*
 * Holds typed references to the views of an activity layout, found once from the root view so
 * callers skip repeated lookups. bind checks the required children in a fixed order and wraps the
 * toolbar and shadow children in their own bindings. It treats the root itself as both rootView
 * and vdpActivityRootView. If any child is absent, it throws a NullPointerException naming that
 * child's resource, so a layout edit that drops or renames an id fails on the first bind instead
 * of later.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.ads.AutolistAdhesionAd;
import com.valrilor.autolist.views.FeedbackBannerView;
import com.valrilor.autolist.views.FeedbackBannerViewV2;

import androidx.viewbinding.ViewBindings;

public final class ActivityVdpBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FeedbackBannerView feedbackBanner;

  @NonNull
  public final FeedbackBannerViewV2 feedbackBannerV2;

  @NonNull
  public final View loadingBackground;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final ConstraintLayout loadingViewsContainer;

  /**
   * A nested binding over the child with the toolbar id, built from that child by
   * ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Wraps the shadow child itself, since DropShadowToolbarBinding.bind does no child lookups of
   * its own.
   */
  @NonNull
  public final DropShadowToolbarBinding toolbarShadow;

  @NonNull
  public final ConstraintLayout vdpActivityRootView;

  @NonNull
  public final AutolistAdhesionAd vdpAdAdhesion;

  @NonNull
  public final FrameLayout vdpFragment;

  private ActivityVdpBinding(@NonNull ConstraintLayout rootView,
      @NonNull FeedbackBannerView feedbackBanner, @NonNull FeedbackBannerViewV2 feedbackBannerV2,
      @NonNull View loadingBackground, @NonNull ProgressBar loadingSpinner,
      @NonNull ConstraintLayout loadingViewsContainer, @NonNull ToolbarBinding toolbar,
      @NonNull DropShadowToolbarBinding toolbarShadow,
      @NonNull ConstraintLayout vdpActivityRootView, @NonNull AutolistAdhesionAd vdpAdAdhesion,
      @NonNull FrameLayout vdpFragment) {
    this.rootView = rootView;
    this.feedbackBanner = feedbackBanner;
    this.feedbackBannerV2 = feedbackBannerV2;
    this.loadingBackground = loadingBackground;
    this.loadingSpinner = loadingSpinner;
    this.loadingViewsContainer = loadingViewsContainer;
    this.toolbar = toolbar;
    this.toolbarShadow = toolbarShadow;
    this.vdpActivityRootView = vdpActivityRootView;
    this.vdpAdAdhesion = vdpAdAdhesion;
    this.vdpFragment = vdpFragment;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVdpBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first missing child view.
    int id;
    missingId: {
      id = R.id.feedbackBanner;
      // Looks the id up below the root. The cast to the expected type throws ClassCastException if
      // the id belongs to a view of another type.
      FeedbackBannerView feedbackBanner = (FeedbackBannerView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackBanner == null) {
        break missingId;
      }

      id = R.id.feedbackBannerV2;
      FeedbackBannerViewV2 feedbackBannerV2 = (FeedbackBannerViewV2) ViewBindings.findChildViewById(rootView, id);
      if (feedbackBannerV2 == null) {
        break missingId;
      }

      id = R.id.loadingBackground;
      View loadingBackground = ViewBindings.findChildViewById(rootView, id);
      if (loadingBackground == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      ProgressBar loadingSpinner = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.loadingViewsContainer;
      ConstraintLayout loadingViewsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingViewsContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives a missing view. Any
      // exception it throws is not caught here and reaches the caller.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.toolbar_shadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }
      DropShadowToolbarBinding binding_toolbarShadow = DropShadowToolbarBinding.bind(toolbarShadow);

      // The root is cast, not looked up, so this step cannot break out of the block. A root that
      // is not a ConstraintLayout throws ClassCastException instead.
      ConstraintLayout vdpActivityRootView = (ConstraintLayout) rootView;

      id = R.id.vdp_ad_adhesion;
      AutolistAdhesionAd vdpAdAdhesion = (AutolistAdhesionAd) ViewBindings.findChildViewById(rootView, id);
      if (vdpAdAdhesion == null) {
        break missingId;
      }

      id = R.id.vdp_fragment;
      FrameLayout vdpFragment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (vdpFragment == null) {
        break missingId;
      }

      return new ActivityVdpBinding((ConstraintLayout) rootView, feedbackBanner, feedbackBannerV2,
          loadingBackground, loadingSpinner, loadingViewsContainer, binding_toolbar,
          binding_toolbarShadow, vdpActivityRootView, vdpAdAdhesion, vdpFragment);
    }
    // id still holds the last id tried, so the message names the first view not found. For
    // example, a layout without the spinner reports the loadingSpinner resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
