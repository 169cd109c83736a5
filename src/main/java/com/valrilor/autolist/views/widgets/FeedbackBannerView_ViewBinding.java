/*
 * A ButterKnife binding for the feedback banner view. The constructor finds three banner layouts
 * and eight clickable views in the source view and routes each click to a handler method on the
 * target. Each clickable view is also stored in its own field so unbind can remove its listener
 * later. unbind may run only once. It clears the target reference first, then nulls the target's
 * banner fields and removes every listener, so the views no longer reach the target through them.
 */
package com.valrilor.autolist.views.widgets;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.valrilor.autolist.R;

public class FeedbackBannerView_ViewBinding implements Unbinder {
  private FeedbackBannerView target;

  private View view7f0a00bb;

  private View view7f0a00bc;

  private View view7f0a00c0;

  private View view7f0a00c5;

  private View view7f0a00c6;

  private View view7f0a00c8;

  private View view7f0a00c2;

  private View view7f0a00c4;

  public FeedbackBannerView_ViewBinding(FeedbackBannerView target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view: the view is looked up, stored in its
    // field, and then given its listener.
    View view;
    target.initialBanner = (LinearLayout) source.findViewById(R.id.feedback_banner_initial);
    target.positiveBanner = (LinearLayout) source.findViewById(R.id.feedback_banner_positive);
    target.negativeBanner = (LinearLayout) source.findViewById(R.id.feedback_banner_negative);
    view = source.findViewById(R.id.feedback_banner);
    view7f0a00bb = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that comes too soon after the
    // previous one, so a quick double tap calls onBannerClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBannerClick();
      }
    });
    view = source.findViewById(R.id.feedback_banner_cancel);
    view7f0a00bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    view = source.findViewById(R.id.feedback_negative_button);
    view7f0a00c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNegativeClick();
      }
    });
    view = source.findViewById(R.id.feedback_positive_button);
    view7f0a00c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPositiveClick();
      }
    });
    view = source.findViewById(R.id.feedback_positive_negative_button);
    view7f0a00c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPositiveNegativeClick();
      }
    });
    view = source.findViewById(R.id.feedback_positive_positive_button);
    view7f0a00c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPositivePositiveClick();
      }
    });
    view = source.findViewById(R.id.feedback_negative_negative_button);
    view7f0a00c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNegativeNegativeClick();
      }
    });
    view = source.findViewById(R.id.feedback_negative_positive_button);
    view7f0a00c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNegativePositiveClick();
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackBannerView target = this.target;
    // A second call fails here because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.initialBanner = null;
    target.positiveBanner = null;
    target.negativeBanner = null;

    // Each anonymous listener captures target. If the listeners stayed attached, these child views
    // would keep the banner view reachable.
    view7f0a00bb.setOnClickListener(null);
    view7f0a00bb = null;
    view7f0a00bc.setOnClickListener(null);
    view7f0a00bc = null;
    view7f0a00c0.setOnClickListener(null);
    view7f0a00c0 = null;
    view7f0a00c5.setOnClickListener(null);
    view7f0a00c5 = null;
    view7f0a00c6.setOnClickListener(null);
    view7f0a00c6 = null;
    view7f0a00c8.setOnClickListener(null);
    view7f0a00c8 = null;
    view7f0a00c2.setOnClickListener(null);
    view7f0a00c2 = null;
    view7f0a00c4.setOnClickListener(null);
    view7f0a00c4 = null;
  }
}
