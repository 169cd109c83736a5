/*
 * Connects a FeedbackBannerView to its three banner layouts and eight clickable views. Each
 * clickable view gets a debounced listener that calls one target handler: the banner itself,
 * cancel, the first positive and negative buttons, and four follow-up buttons named for a positive
 * or negative answer. Each clickable view is also held in its own field, so unbind can detach
 * exactly the listeners set here.
 */
package com.valrilor.autolist.views;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

import butterknife.internal.DebouncingOnClickListener;

public class FeedbackBannerView_ViewBinding implements Unbinder {
  public FeedbackBannerView target;

  /**
   * Each of these eight fields pairs with one listener set in the constructor; match a field to
   * its id by the assignment in the constructor, not by its suffix.
   */
  public View view7f0a0153;

  public View view7f0a0154;

  public View view7f0a0158;

  public View view7f0a015b;

  public View view7f0a015c;

  public View view7f0a015d;

  public View view7f0a0159;

  public View view7f0a015a;

  public FeedbackBannerView_ViewBinding(FeedbackBannerView target, View source) {
    this.target = target;

    View view;
    target.initialBanner = (LinearLayout) source.findViewById(R.id.feedback_banner_initial);
    target.positiveBanner = (LinearLayout) source.findViewById(R.id.feedback_banner_positive);
    target.negativeBanner = (LinearLayout) source.findViewById(R.id.feedback_banner_negative);
    // The clickable views are found but not stored on the target. If any id is absent,
    // findViewById returns null and setting its listener throws, so the layout must contain all
    // eight.
    view = source.findViewById(R.id.feedback_banner);
    view7f0a0153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBannerClick();
      }
    });
    view = source.findViewById(R.id.feedback_banner_cancel);
    view7f0a0154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = source.findViewById(R.id.feedback_negative_button);
    view7f0a0158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNegativeClick();
      }
    });
    view = source.findViewById(R.id.feedback_positive_button);
    view7f0a015b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositiveClick();
      }
    });
    view = source.findViewById(R.id.feedback_positive_negative_button);
    view7f0a015c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositiveNegativeClick();
      }
    });
    view = source.findViewById(R.id.feedback_positive_positive_button);
    view7f0a015d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositivePositiveClick();
      }
    });
    view = source.findViewById(R.id.feedback_negative_negative_button);
    view7f0a0159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNegativeNegativeClick();
      }
    });
    view = source.findViewById(R.id.feedback_negative_positive_button);
    view7f0a015a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNegativePositiveClick();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackBannerView target = this.target;
    // The target is nulled before any other step, so every later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.initialBanner = null;
    target.positiveBanner = null;
    target.negativeBanner = null;

    // Removing each listener drops the anonymous class's captured reference to the target, so the
    // views no longer hold onto the FeedbackBannerView.
    view7f0a0153.setOnClickListener(null);
    view7f0a0153 = null;
    view7f0a0154.setOnClickListener(null);
    view7f0a0154 = null;
    view7f0a0158.setOnClickListener(null);
    view7f0a0158 = null;
    view7f0a015b.setOnClickListener(null);
    view7f0a015b = null;
    view7f0a015c.setOnClickListener(null);
    view7f0a015c = null;
    view7f0a015d.setOnClickListener(null);
    view7f0a015d = null;
    view7f0a0159.setOnClickListener(null);
    view7f0a0159 = null;
    view7f0a015a.setOnClickListener(null);
    view7f0a015a = null;
  }
}
