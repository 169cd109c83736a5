/*
 * Gives typed access to the views of the fragment_srp layout, so callers need no findViewById
 * calls of their own. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required child by id and wraps the two included sub-layouts in their own binding
 * classes. It then creates the instance through the private constructor. getRoot returns the
 * inflated top-level ConstraintLayout.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ConnectionErrorView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentSrpBinding {
  /**
   * Kept private and reached only through getRoot; its type matches the cast done in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout compareTraySheet;

  @NonNull
  public final ConnectionErrorView connectionErrorLayoutFullscreen;

  /**
   * Holds a nested binding built from the included view rather than the view itself, so its
   * children are reached through this object.
   */
  @NonNull
  public final LoadingLayoutFullscreenBinding loadingLayoutFullscreen;

  @NonNull
  public final RecyclerView mainRecyclerView;

  /**
   * Like loadingLayoutFullscreen, this is a nested binding for an included sub-layout.
   */
  @NonNull
  public final NoResultsFoundBinding noResultsFoundLayout;

  /**
   * Private, so instances come only from bind, which passes views it has already checked to be
   * non-null.
   */
  private FragmentSrpBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout compareTraySheet,
      @NonNull ConnectionErrorView connectionErrorLayoutFullscreen,
      @NonNull LoadingLayoutFullscreenBinding loadingLayoutFullscreen,
      @NonNull RecyclerView mainRecyclerView, @NonNull NoResultsFoundBinding noResultsFoundLayout) {
    this.rootView = rootView;
    this.compareTraySheet = compareTraySheet;
    this.connectionErrorLayoutFullscreen = connectionErrorLayoutFullscreen;
    this.loadingLayoutFullscreen = loadingLayoutFullscreen;
    this.mainRecyclerView = mainRecyclerView;
    this.noResultsFoundLayout = noResultsFoundLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSrpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSrpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false still creates the root's layout params
    // from parent, and leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_srp, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSrpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked in a fixed order and the first missing one stops the search. For example, if
    // compare_tray_sheet is found but connection_error_layout_fullscreen is not, id holds the
    // second id and the later lookups never run.
    missingId: {
      id = R.id.compare_tray_sheet;
      FrameLayout compareTraySheet = ViewBindings.findChildViewById(rootView, id);
      if (compareTraySheet == null) {
        break missingId;
      }

      id = R.id.connection_error_layout_fullscreen;
      ConnectionErrorView connectionErrorLayoutFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (connectionErrorLayoutFullscreen == null) {
        break missingId;
      }

      id = R.id.loadingLayoutFullscreen;
      View loadingLayoutFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayoutFullscreen == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it always gets a real view.
      LoadingLayoutFullscreenBinding binding_loadingLayoutFullscreen = LoadingLayoutFullscreenBinding.bind(loadingLayoutFullscreen);

      id = R.id.main_recycler_view;
      RecyclerView mainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainRecyclerView == null) {
        break missingId;
      }

      id = R.id.noResultsFoundLayout;
      View noResultsFoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultsFoundLayout == null) {
        break missingId;
      }
      NoResultsFoundBinding binding_noResultsFoundLayout = NoResultsFoundBinding.bind(noResultsFoundLayout);

      // The cast assumes the layout's top element is a ConstraintLayout; any other root class
      // throws ClassCastException here.
      return new FragmentSrpBinding((ConstraintLayout) rootView, compareTraySheet,
          connectionErrorLayoutFullscreen, binding_loadingLayoutFullscreen, mainRecyclerView,
          binding_noResultsFoundLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view, for example ending in id/main_recycler_view.
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    Checks.fail(missingId);
    // Reached only if Checks.fail returns normally.
    return null;
  }
}
