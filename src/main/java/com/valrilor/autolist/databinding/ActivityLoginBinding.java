/*
 * Holds typed references to a login screen's root FrameLayout and its full-screen progress bar, so
 * callers need no repeated lookups. bind is the only way to build one, and it requires the root to
 * be a FrameLayout.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityLoginBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingLayoutFullscreen;

  @NonNull
  public final FrameLayout loginLayout;

  private ActivityLoginBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar loadingLayoutFullscreen, @NonNull FrameLayout loginLayout) {
    this.rootView = rootView;
    this.loadingLayoutFullscreen = loadingLayoutFullscreen;
    this.loginLayout = loginLayout;
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip the return and reach one shared error that names
    // the missing view, with id holding the last ID tried.
    missingId: {
      id = R.id.loading_layout_fullscreen;
      ProgressBar loadingLayoutFullscreen =
          (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingLayoutFullscreen == null) {
        break missingId;
      }

      // loginLayout is the root view itself, not a child, so it needs no lookup and cannot be
      // missing.
      FrameLayout loginLayout = (FrameLayout) rootView;

      return new ActivityLoginBinding((FrameLayout) rootView, loadingLayoutFullscreen,
          loginLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
