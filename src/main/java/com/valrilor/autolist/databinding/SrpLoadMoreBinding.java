/*
 * Binds a load-more row holding a connection error view and a progress spinner, both required.
 * bind searches below the given root for the two ids in order. A missing one leaves its id in id
 * and jumps past the constructor to code that turns it into a resource name for Checks.fail.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ConnectionErrorView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class SrpLoadMoreBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConnectionErrorView loadMoreConnectionError;

  @NonNull
  public final ProgressBar loadMoreSpinner;

  private SrpLoadMoreBinding(@NonNull View rootView,
      @NonNull ConnectionErrorView loadMoreConnectionError, @NonNull ProgressBar loadMoreSpinner) {
    this.rootView = rootView;
    this.loadMoreConnectionError = loadMoreConnectionError;
    this.loadMoreSpinner = loadMoreSpinner;
  }

  @NonNull
  public static SrpLoadMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.load_more_connection_error;
      ConnectionErrorView loadMoreConnectionError =
          (ConnectionErrorView) ViewBindings.findChildViewById(rootView, id);
      if (loadMoreConnectionError == null) {
        break missingId;
      }

      id = R.id.load_more_spinner;
      ProgressBar loadMoreSpinner = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadMoreSpinner == null) {
        break missingId;
      }

      return new SrpLoadMoreBinding(rootView, loadMoreConnectionError, loadMoreSpinner);
    }
    // getResourceName yields the full resource name rather than the raw integer, so when only the
    // spinner is absent the message names the load_more_spinner id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
