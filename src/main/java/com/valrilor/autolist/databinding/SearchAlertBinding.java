/*
 * Binds the search alert views; when created through inflate, the root is the parent the layout
 * was inflated into rather than a view of its own. inflate adds the layout's contents to a
 * required parent and calls bind on that parent, which looks up ten children by id in a fixed
 * order. When all are present the private constructor stores them, with the root kept as a plain
 * View; otherwise the first missing id's resource name goes to Checks.fail.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valrilor.autolist.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class SearchAlertBinding {
  /**
   * Typed as plain View because bind accepts any root without casting it; after inflate it is the
   * caller's parent ViewGroup.
   */
  private final View rootView;

  public final ConstraintLayout alertView;

  public final View dividerLine;

  public final ShapeableImageView editSearchButton;

  /**
   * Declared as a plain View, so only View members are available; the same holds for dividerLine.
   */
  public final View editSearchTouchTarget;

  public final RecyclerView filterBarRecyclerView;

  public final TextView newListingsBadge;

  public final TextView recentSearchTitle;

  public final MaterialButton removeButton;

  public final TextView searchLocationView;

  public final LinearLayout searchTitleViews;

  private SearchAlertBinding(View rootView, ConstraintLayout alertView,
      View dividerLine, ShapeableImageView editSearchButton,
      View editSearchTouchTarget, RecyclerView filterBarRecyclerView,
      TextView newListingsBadge, TextView recentSearchTitle,
      MaterialButton removeButton, TextView searchLocationView,
      LinearLayout searchTitleViews) {
    this.rootView = rootView;
    this.alertView = alertView;
    this.dividerLine = dividerLine;
    this.editSearchButton = editSearchButton;
    this.editSearchTouchTarget = editSearchTouchTarget;
    this.filterBarRecyclerView = filterBarRecyclerView;
    this.newListingsBadge = newListingsBadge;
    this.recentSearchTitle = recentSearchTitle;
    this.removeButton = removeButton;
    this.searchLocationView = searchLocationView;
    this.searchTitleViews = searchTitleViews;
  }

  public View getRoot() {
    return rootView;
  }

  public static SearchAlertBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // parent is required here because the two-argument inflate attaches the layout to it and the
    // binding is then built from parent itself.
    if (parent == null) {
      Checks.fail("parent");
      return null;
    }

    // The layout's children are inflated straight into the parent, which becomes the root.
    inflater.inflate(R.layout.search_alert, parent);
    // bind receives the parent, not the inflated layout, so lookups search all of parent's
    // descendants rather than only the views just inflated.
    return bind(parent);
  }

  public static SearchAlertBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is updated before every lookup so a break leaves it naming the child that was not found;
    // for example, if editSearchButton and removeButton are both absent, editSearchButton is
    // reported since it is searched earlier.
    missingId: {
      id = R.id.alertView;
      ConstraintLayout alertView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (alertView == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.editSearchButton;
      ShapeableImageView editSearchButton = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (editSearchButton == null) {
        break missingId;
      }

      id = R.id.editSearchTouchTarget;
      View editSearchTouchTarget = ViewBindings.findChildViewById(rootView, id);
      if (editSearchTouchTarget == null) {
        break missingId;
      }

      id = R.id.filterBarRecyclerView;
      RecyclerView filterBarRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (filterBarRecyclerView == null) {
        break missingId;
      }

      id = R.id.newListingsBadge;
      TextView newListingsBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newListingsBadge == null) {
        break missingId;
      }

      id = R.id.recentSearchTitle;
      TextView recentSearchTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recentSearchTitle == null) {
        break missingId;
      }

      id = R.id.removeButton;
      MaterialButton removeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.searchLocationView;
      TextView searchLocationView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchLocationView == null) {
        break missingId;
      }

      id = R.id.searchTitleViews;
      LinearLayout searchTitleViews = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchTitleViews == null) {
        break missingId;
      }

      // No cast is applied to the root, so any View that contains all ten ids can be bound,
      // including a parent that also holds other views.
      return new SearchAlertBinding(rootView, alertView, dividerLine, editSearchButton,
          editSearchTouchTarget, filterBarRecyclerView, newListingsBadge, recentSearchTitle,
          removeButton, searchLocationView, searchTitleViews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
