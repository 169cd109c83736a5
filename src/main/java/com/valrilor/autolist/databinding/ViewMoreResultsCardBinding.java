/*
 * Holds typed references to the views of a card layout whose root is a CardView with two text
 * views and an inner ConstraintLayout. bind looks up all three children by ID and returns the
 * binding only when each is present. Otherwise it throws, naming the first missing ID.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;

import androidx.viewbinding.ViewBinding;

public final class ViewMoreResultsCardBinding implements ViewBinding {
  @NonNull private final CardView rootView;

  @NonNull public final TextView bottomTextView;

  @NonNull public final TextView textViewMatchingListings;

  /**
   * Unlike the root-cast containers in the other bindings, this ConstraintLayout is a child found
   * by lookup; the root is the CardView.
   */
  @NonNull public final ConstraintLayout viewMoreResultsCard;

  private ViewMoreResultsCardBinding(
      @NonNull CardView rootView,
      @NonNull TextView bottomTextView,
      @NonNull TextView textViewMatchingListings,
      @NonNull ConstraintLayout viewMoreResultsCard) {
    this.rootView = rootView;
    this.bottomTextView = bottomTextView;
    this.textViewMatchingListings = textViewMatchingListings;
    this.viewMoreResultsCard = viewMoreResultsCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoreResultsCardBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break skips the return and leaves id at the ID that failed, which the
    // exception message then names through getResourceName.
    missingId: {
      id = R.id.bottom_text_view;
      TextView bottomTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomTextView == null) {
        break missingId;
      }
      id = R.id.text_view_matching_listings;
      TextView textViewMatchingListings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewMatchingListings == null) {
        break missingId;
      }
      id = R.id.view_more_results_card;
      ConstraintLayout viewMoreResultsCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewMoreResultsCard == null) {
        break missingId;
      }

      return new ViewMoreResultsCardBinding(
          (CardView) rootView, bottomTextView, textViewMatchingListings, viewMoreResultsCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
