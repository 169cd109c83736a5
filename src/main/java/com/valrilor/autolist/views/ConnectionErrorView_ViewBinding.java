/*
 * Routes clicks on a ConnectionErrorView's bottom link to its onBottomLinkClick$app_release
 * handler through a debouncing listener. It keeps both the target and the clicked view so that
 * unbind can detach the listener later.
 */
package com.valrilor.autolist.views;

import android.view.View;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

import butterknife.internal.DebouncingOnClickListener;

public final class ConnectionErrorView_ViewBinding implements Unbinder {
  public ConnectionErrorView target;

  public View view7f0a0414;

  public ConnectionErrorView_ViewBinding(ConnectionErrorView target, View source) {
    this.target = target;

    View view;
    // The result is used without a null check, so the layout must contain this view.
    view = source.findViewById(R.id.text_view_connection_error_bottom_link);
    view7f0a0414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBottomLinkClick$app_release();
      }
    });
  }

  @Override
  public void unbind() {
    ConnectionErrorView target = this.target;
    // After the first unbind, target is null, so a second call throws and each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0a0414.setOnClickListener(null);
    view7f0a0414 = null;
  }
}
