/*
 * Connects eight menu rows of MoreFragment to their click handlers, one distinct handler per row;
 * only the first row, godModeLink, is also stored on the fragment, as a plain View. Rows are wired
 * in constructor order, and since none is null-checked, a missing row throws NullPointerException
 * at that point: rows before it already have listeners, later ones do not, and no binding is
 * returned. unbind clears the single fragment field and detaches all eight listeners.
 */
package com.valrilor.autolist.fragments;

import android.view.View;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

import butterknife.internal.DebouncingOnClickListener;

public class MoreFragment_ViewBinding implements Unbinder {
  public MoreFragment target;

  public View view7f0a023c;

  public View view7f0a0239;

  public View view7f0a023d;

  public View view7f0a023e;

  public View view7f0a023a;

  public View view7f0a023f;

  public View view7f0a023b;

  public View view7f0a0059;

  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.more_link_godmode);
    // Stored uncast, so any view type in the layout is accepted for this field.
    target.godModeLink = view;
    view7f0a023c = view;
    // Each DebouncingOnClickListener ignores a tap that comes right after one it has handled, and
    // it captures the constructor's target parameter to reach the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGodmodeClick();
      }
    });
    view = source.findViewById(R.id.more_link_account_settings);
    view7f0a0239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAccountSettingsClick();
      }
    });
    view = source.findViewById(R.id.more_link_monthly_payment);
    view7f0a023d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMonthlyPaymentSettingsClick();
      }
    });
    view = source.findViewById(R.id.more_link_network_settings);
    view7f0a023e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNetworkSettingsClick();
      }
    });
    view = source.findViewById(R.id.more_link_feedback);
    view7f0a023a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFeedbackClick();
      }
    });
    view = source.findViewById(R.id.more_link_notification_settings);
    view7f0a023f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNotificationSettingsClick();
      }
    });
    view = source.findViewById(R.id.more_link_general_info);
    view7f0a023b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGeneralInfoClick();
      }
    });
    // The last row wired is the share link button, whose id prefix differs from the other menu
    // rows.
    view = source.findViewById(R.id.app_share_link_button);
    view7f0a0059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShareAppLinkClick();
      }
    });
  }

  @Override
  public void unbind() {
    MoreFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // godModeLink is the only fragment field this binding set, so it is the only one cleared.
    target.godModeLink = null;

    // Each of the eight held views loses its listener and is then released, in the order they were
    // wired.
    view7f0a023c.setOnClickListener(null);
    view7f0a023c = null;
    view7f0a0239.setOnClickListener(null);
    view7f0a0239 = null;
    view7f0a023d.setOnClickListener(null);
    view7f0a023d = null;
    view7f0a023e.setOnClickListener(null);
    view7f0a023e = null;
    view7f0a023a.setOnClickListener(null);
    view7f0a023a = null;
    view7f0a023f.setOnClickListener(null);
    view7f0a023f = null;
    view7f0a023b.setOnClickListener(null);
    view7f0a023b = null;
    view7f0a0059.setOnClickListener(null);
    view7f0a0059 = null;
  }
}
