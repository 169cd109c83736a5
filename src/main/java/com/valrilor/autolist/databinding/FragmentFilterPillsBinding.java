/*
 * Binds the filter-pills layout to typed fields: a recycler view, filter and sort buttons, a
 * divider, a Group and an included alert banner with its own binding. Only bind is offered, so an
 * instance is built from a view tree that already exists. bind looks up each child by id and
 * delegates the included banner to its own binding class. It reports the first missing id through
 * Checks.fail.
 */
package com.valrilor.autolist.databinding;

import android.view.View;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentFilterPillsBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView filterBarRecyclerView;

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton filtersButton;

  @androidx.annotation.NonNull
  public final android.view.View filtersDivider;

  /**
   * Nested binding for the included banner layout, built by that class's bind from the container
   * view.
   */
  @androidx.annotation.NonNull
  public final NationwideAlertBannerBinding nationwideAlertBanner;

  /**
   * A ConstraintLayout Group, which controls the visibility of the views it references as one
   * unit.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.Group newFilterViews;

  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton sortButton;

  /**
   * Private; bind is the only caller, and it passes only non-null arguments.
   */
  private FragmentFilterPillsBinding(@androidx.annotation.NonNull
      androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView filterBarRecyclerView,
      @androidx.annotation.NonNull com.google.android.material.button.MaterialButton filtersButton,
      @androidx.annotation.NonNull android.view.View filtersDivider,
      @androidx.annotation.NonNull NationwideAlertBannerBinding nationwideAlertBanner,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.Group newFilterViews,
      @androidx.annotation.NonNull com.google.android.material.button.MaterialButton sortButton) {
    this.rootView = rootView;
    this.filterBarRecyclerView = filterBarRecyclerView;
    this.filtersButton = filtersButton;
    this.filtersDivider = filtersDivider;
    this.nationwideAlertBanner = nationwideAlertBanner;
    this.newFilterViews = newFilterViews;
    this.sortButton = sortButton;
  }

  @androidx.annotation.NonNull
  public static FragmentFilterPillsBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was not
    // found. For example, a missing sortButton leaves id = R.id.sortButton.
    missingId: {
      id = R.id.filterBarRecyclerView;
      androidx.recyclerview.widget.RecyclerView filterBarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterBarRecyclerView == null) {
        break missingId;
      }

      id = R.id.filtersButton;
      com.google.android.material.button.MaterialButton filtersButton = ViewBindings.findChildViewById(rootView, id);
      if (filtersButton == null) {
        break missingId;
      }

      id = R.id.filtersDivider;
      android.view.View filtersDivider = ViewBindings.findChildViewById(rootView, id);
      if (filtersDivider == null) {
        break missingId;
      }

      id = R.id.nationwideAlertBanner;
      // Looked up as a plain View; the included layout's own binding resolves what lies inside it.
      View nationwideAlertBanner = ViewBindings.findChildViewById(rootView, id);
      if (nationwideAlertBanner == null) {
        break missingId;
      }
      // A failure inside the included banner is handled by NationwideAlertBannerBinding.bind, not
      // by this block.
      NationwideAlertBannerBinding binding_nationwideAlertBanner = NationwideAlertBannerBinding.bind(nationwideAlertBanner);

      id = R.id.newFilterViews;
      androidx.constraintlayout.widget.Group newFilterViews = ViewBindings.findChildViewById(rootView, id);
      if (newFilterViews == null) {
        break missingId;
      }

      id = R.id.sortButton;
      com.google.android.material.button.MaterialButton sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      // Reached only when all six children were found; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentFilterPillsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          filterBarRecyclerView, filtersButton, filtersDivider, binding_nationwideAlertBanner,
          newFilterViews, sortButton);
    }
    // The numeric id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
