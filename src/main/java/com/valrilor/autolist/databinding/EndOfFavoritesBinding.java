/*
 * Binds the end-of-favorites card, whose root is a MaterialCardView, to its continue-search button
 * and end-of-vehicles text. bind looks up the two children by id and builds the holder only when
 * both exist; otherwise it names the missing one through Checks.fail.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;
import com.google.android.material.card.MaterialCardView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class EndOfFavoritesBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ALButton continueSearchButton;

  @NonNull
  public final TextView endOfVehiclesTextView;

  private EndOfFavoritesBinding(@NonNull MaterialCardView rootView,
      @NonNull ALButton continueSearchButton, @NonNull TextView endOfVehiclesTextView) {
    this.rootView = rootView;
    this.continueSearchButton = continueSearchButton;
    this.endOfVehiclesTextView = endOfVehiclesTextView;
  }

  @NonNull
  public static EndOfFavoritesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    missingId: {
      // Lookups run in this order, so if both views are absent the message names
      // continueSearchButton.
      id = R.id.continueSearchButton;
      ALButton continueSearchButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (continueSearchButton == null) {
        break missingId;
      }

      // A view with this id that is not a TextView throws ClassCastException instead of reaching
      // the missing-view path.
      id = R.id.endOfVehiclesTextView;
      TextView endOfVehiclesTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (endOfVehiclesTextView == null) {
        break missingId;
      }

      // The card root is cast to MaterialCardView, so a root of any other type throws
      // ClassCastException even when both children were found.
      return new EndOfFavoritesBinding((MaterialCardView) rootView, continueSearchButton,
          endOfVehiclesTextView);
    }
    Checks.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
