/*
 * Holds typed references to the views of a layout whose root is a ConstraintLayout holding a
 * RecyclerView, a provider image and a tagline text. bind checks the three children in order and
 * stops at the first one that is absent, throwing with its resource name. There is no inflate
 * method here, so callers must pass a view that already exists.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valrilor.autolist.R;

import androidx.viewbinding.ViewBinding;

public final class SrpAggListingsBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final RecyclerView aggListingsRecyclerView;

  /**
   * Same object as the root view; bind fills it by casting the root rather than by a lookup.
   */
  @NonNull public final ConstraintLayout aggregateListingsContainer;

  @NonNull public final ImageView imageViewAggListingsProvider;

  @NonNull public final TextView textViewAggListingsTagline;

  private SrpAggListingsBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView aggListingsRecyclerView,
      @NonNull ConstraintLayout aggregateListingsContainer,
      @NonNull ImageView imageViewAggListingsProvider,
      @NonNull TextView textViewAggListingsTagline) {
    this.rootView = rootView;
    this.aggListingsRecyclerView = aggListingsRecyclerView;
    this.aggregateListingsContainer = aggregateListingsContainer;
    this.imageViewAggListingsProvider = imageViewAggListingsProvider;
    this.textViewAggListingsTagline = textViewAggListingsTagline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrpAggListingsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id left at the missing view's ID. Only when all three views
    // are found does the method return from inside the block.
    missingId: {
      id = R.id.agg_listings_recycler_view;
      RecyclerView aggListingsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (aggListingsRecyclerView == null) {
        break missingId;
      }
      ConstraintLayout aggregateListingsContainer = (ConstraintLayout) rootView;
      id = R.id.image_view_agg_listings_provider;
      ImageView imageViewAggListingsProvider = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewAggListingsProvider == null) {
        break missingId;
      }
      id = R.id.text_view_agg_listings_tagline;
      TextView textViewAggListingsTagline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewAggListingsTagline == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout twice, here and above, and both fields end up holding
      // that same view.
      return new SrpAggListingsBinding(
          (ConstraintLayout) rootView,
          aggListingsRecyclerView,
          aggregateListingsContainer,
          imageViewAggListingsProvider,
          textViewAggListingsTagline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
