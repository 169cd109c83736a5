/*
 * Holds typed references to the views of the activity_base_web_page layout: a WebView, a progress
 * bar and a nested ToolbarBinding under a LinearLayout root. Both inflate overloads create the
 * view tree and hand it to bind. bind looks up each required child by id and either builds the
 * binding or reports the first missing id through Checks.fail.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class ActivityBaseWebPageBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView infoWebView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ProgressBar webViewLoadingProgressBar;

  private ActivityBaseWebPageBinding(@NonNull LinearLayout rootView,
      @NonNull WebView infoWebView, @NonNull ToolbarBinding toolbar,
      @NonNull ProgressBar webViewLoadingProgressBar) {
    this.rootView = rootView;
    this.infoWebView = infoWebView;
    this.toolbar = toolbar;
    this.webViewLoadingProgressBar = webViewLoadingProgressBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from XML are not applied, and the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that match it; attaching is
    // done by the next step. With attachToParent true and parent null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_base_web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseWebPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.info_web_view;
      WebView infoWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (infoWebView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar child is wrapped in its own ToolbarBinding, which the toolbar field then
      // exposes instead of the raw view.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.web_view_loading_progress_bar;
      ProgressBar webViewLoadingProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (webViewLoadingProgressBar == null) {
        break missingId;
      }

      return new ActivityBaseWebPageBinding((LinearLayout) rootView, infoWebView, binding_toolbar,
          webViewLoadingProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
