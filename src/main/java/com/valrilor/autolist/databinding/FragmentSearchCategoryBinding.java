/*
 * Binds the search-category layout into typed final fields: four title-and-list pairs, each a
 * TextView heading with a RecyclerView. Either inflate overload produces the view tree and passes
 * its root to bind. bind looks up eight child views by ID and builds an instance only when all are
 * present; otherwise the first missing ID is reported through Checks.fail.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentSearchCategoryBinding {
  /**
   * The same object that was passed to bind, kept so that getRoot can hand the whole tree to
   * callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four RecyclerViews are only located here; nothing in this class sets adapters or layout
   * managers on them.
   */
  @NonNull
  public final RecyclerView bodyStyleRecyclerView;

  @NonNull
  public final TextView bodyStylesTitle;

  @NonNull
  public final RecyclerView makeModelRecyclerView;

  @NonNull
  public final TextView makeModelTitle;

  @NonNull
  public final RecyclerView popularCategoryRecyclerView;

  @NonNull
  public final TextView popularCategoryTitle;

  @NonNull
  public final RecyclerView priceRangeRecyclerView;

  @NonNull
  public final TextView priceRangeTitle;

  private FragmentSearchCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bodyStyleRecyclerView, @NonNull TextView bodyStylesTitle,
      @NonNull RecyclerView makeModelRecyclerView, @NonNull TextView makeModelTitle,
      @NonNull RecyclerView popularCategoryRecyclerView, @NonNull TextView popularCategoryTitle,
      @NonNull RecyclerView priceRangeRecyclerView, @NonNull TextView priceRangeTitle) {
    this.rootView = rootView;
    this.bodyStyleRecyclerView = bodyStyleRecyclerView;
    this.bodyStylesTitle = bodyStylesTitle;
    this.makeModelRecyclerView = makeModelRecyclerView;
    this.makeModelTitle = makeModelTitle;
    this.popularCategoryRecyclerView = popularCategoryRecyclerView;
    this.popularCategoryTitle = popularCategoryTitle;
    this.priceRangeRecyclerView = priceRangeRecyclerView;
    this.priceRangeTitle = priceRangeTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes, and because
    // attachToParent is false, parent.addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than parent, which is
    // the view bind expects.
    View root = inflater.inflate(R.layout.fragment_search_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchCategoryBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup so that the failure path can name it.
    int id;
    // A null from any lookup breaks straight to the failure path below. Order matters only for
    // which ID is reported when several are missing: with both bodyStyleRecyclerView and
    // priceRangeRecyclerView absent, bodyStyleRecyclerView is named.
    missingId: {
      id = R.id.bodyStyleRecyclerView;
      RecyclerView bodyStyleRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (bodyStyleRecyclerView == null) {
        break missingId;
      }

      id = R.id.bodyStylesTitle;
      TextView bodyStylesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyStylesTitle == null) {
        break missingId;
      }

      id = R.id.makeModelRecyclerView;
      RecyclerView makeModelRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (makeModelRecyclerView == null) {
        break missingId;
      }

      id = R.id.makeModelTitle;
      TextView makeModelTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (makeModelTitle == null) {
        break missingId;
      }

      id = R.id.popularCategoryRecyclerView;
      RecyclerView popularCategoryRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (popularCategoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.popularCategoryTitle;
      TextView popularCategoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (popularCategoryTitle == null) {
        break missingId;
      }

      id = R.id.priceRangeRecyclerView;
      RecyclerView priceRangeRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (priceRangeRecyclerView == null) {
        break missingId;
      }

      id = R.id.priceRangeTitle;
      TextView priceRangeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceRangeTitle == null) {
        break missingId;
      }

      // All eight children were found; the root itself must be a ConstraintLayout for this cast to
      // succeed.
      return new FragmentSearchCategoryBinding((ConstraintLayout) rootView, bodyStyleRecyclerView,
          bodyStylesTitle, makeModelRecyclerView, makeModelTitle, popularCategoryRecyclerView,
          popularCategoryTitle, priceRangeRecyclerView, priceRangeTitle);
    }
    // The message carries the resource name of the last ID tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
