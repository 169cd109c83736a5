/*
 * Binds the loading ProgressBar, the listings RecyclerView and the title TextView of a layout
 * whose root must be a ConstraintLayout. Binding starts from an existing root passed to bind. bind
 * looks up the three children by ID in order and returns the binding, or reports the first missing
 * ID.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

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
public final class SimilarListingsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView similarListingsRecyclerView;

  @NonNull
  public final TextView similarListingsTitle;

  private SimilarListingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingView, @NonNull RecyclerView similarListingsRecyclerView,
      @NonNull TextView similarListingsTitle) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.similarListingsRecyclerView = similarListingsRecyclerView;
    this.similarListingsTitle = similarListingsTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimilarListingsBinding bind(@NonNull View rootView) {
    int id;
    // Checked loadingView first, then the recycler view, then the title; when the block is left by
    // break, id holds the first one that was missing.
    missingId: {
      id = R.id.loadingView;
      ProgressBar loadingView = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The resource ID here is similar_listings_recycler_view while the field is camelCase, so
      // the field name does not follow from the ID. Renaming either side must keep this lookup
      // matching the layout.
      id = R.id.similar_listings_recycler_view;
      RecyclerView similarListingsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (similarListingsRecyclerView == null) {
        break missingId;
      }

      id = R.id.similarListingsTitle;
      TextView similarListingsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (similarListingsTitle == null) {
        break missingId;
      }

      return new SimilarListingsBinding((ConstraintLayout) rootView, loadingView,
          similarListingsRecyclerView, similarListingsTitle);
    }
    // Converts that ID to its package:type/entry resource name for the failure message, then
    // returns null after Checks.fail.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
