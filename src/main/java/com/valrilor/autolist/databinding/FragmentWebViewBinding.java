/*
 * Binds a WebView and its loading ProgressBar inside the RelativeLayout root of fragment_web_view.
 * inflate creates the tree and may attach it to a parent, then hands the root to bind. bind finds
 * both children by id and returns the binding.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentWebViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar webViewLoadingProgressBar;

  private FragmentWebViewBinding(@NonNull RelativeLayout rootView, @NonNull WebView webView,
      @NonNull ProgressBar webViewLoadingProgressBar) {
    this.rootView = rootView;
    this.webView = webView;
    this.webViewLoadingProgressBar = webViewLoadingProgressBar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root keeps no parent-derived LayoutParams and is not attached.
   */
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the bound view. A true attachToParent requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids are written in snake case, web_view and web_view_loading_progress_bar, while the
      // fields use camel case. The lookups must use the R.id names.
      id = R.id.web_view;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_view_loading_progress_bar;
      ProgressBar webViewLoadingProgressBar =
          (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (webViewLoadingProgressBar == null) {
        break missingId;
      }

      // Unlike the other bindings, this root must be a RelativeLayout or the cast throws
      // ClassCastException.
      return new FragmentWebViewBinding((RelativeLayout) rootView, webView,
          webViewLoadingProgressBar);
    }
    // If the WebView is missing, the progress bar is never searched and the message names
    // web_view.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
