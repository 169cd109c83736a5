/*
 * Binds the searchCount TextView and the smallProgressBar of the search_results_count_view layout.
 * inflate requires a parent, adds the layout's views directly into it and binds against the parent
 * itself, so both views must be found among that parent's children after inflation.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding representing an XML layout file.
 *
 * Contains direct references to all views that have an ID. This binding can
 * be used to access views in a layout without having to call
 * {@link android.view.View#findViewById(int)}.
 */
public final class SearchResultsCountViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView searchCount;

  @NonNull
  public final ProgressBar smallProgressBar;

  private SearchResultsCountViewBinding(@NonNull View rootView, @NonNull TextView searchCount,
      @NonNull ProgressBar smallProgressBar) {
    this.rootView = rootView;
    this.searchCount = searchCount;
    this.smallProgressBar = smallProgressBar;
  }

  @NonNull
  public static SearchResultsCountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Without a parent there is nowhere to attach the views or to search for them, so this calls
    // Checks.fail and returns null before inflating.
    if (parent == null) {
      Checks.fail("parent");
      return null;
    }
    inflater.inflate(R.layout.search_results_count_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchResultsCountViewBinding bind(@NonNull View rootView) {
    int id;
    // searchCount is checked before smallProgressBar. A break leaves id at the first missing one,
    // whose resource name goes into the failure message.
    missingId: {
      id = R.id.searchCount;
      TextView searchCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchCount == null) {
        break missingId;
      }

      id = R.id.smallProgressBar;
      ProgressBar smallProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (smallProgressBar == null) {
        break missingId;
      }

      return new SearchResultsCountViewBinding(rootView, searchCount, smallProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
