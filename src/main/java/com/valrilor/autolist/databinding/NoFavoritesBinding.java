/*
 * Binds the no-favorites layout, a ConstraintLayout with a continue-search ALButton, a heart image
 * and a message text. bind finds those three beneath the root. It also exposes the root itself a
 * second time as noFavoritesView, so that field and getRoot return the same object.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class NoFavoritesBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ALButton continueSearchButton;

  @NonNull
  public final ImageView favoriteHeart;

  /**
   * This is the same instance as rootView, so it needs no lookup and can never be the missing
   * view.
   */
  @NonNull
  public final ConstraintLayout noFavoritesView;

  @NonNull
  public final TextView noSavedVehiclesText;

  private NoFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ALButton continueSearchButton, @NonNull ImageView favoriteHeart,
      @NonNull ConstraintLayout noFavoritesView, @NonNull TextView noSavedVehiclesText) {
    this.rootView = rootView;
    this.continueSearchButton = continueSearchButton;
    this.favoriteHeart = favoriteHeart;
    this.noFavoritesView = noFavoritesView;
    this.noSavedVehiclesText = noSavedVehiclesText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoFavoritesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order, button, heart, then text, and the first null result breaks out with
      // its id still stored.
      id = R.id.continueSearchButton;
      ALButton continueSearchButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (continueSearchButton == null) {
        break missingId;
      }

      id = R.id.favoriteHeart;
      ImageView favoriteHeart = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (favoriteHeart == null) {
        break missingId;
      }

      // Taking the root here does not touch id, so a later break still reports the id of the
      // lookup that failed, such as noSavedVehiclesText.
      ConstraintLayout noFavoritesView = (ConstraintLayout) rootView;

      id = R.id.noSavedVehiclesText;
      TextView noSavedVehiclesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noSavedVehiclesText == null) {
        break missingId;
      }

      // The cast root appears twice in this call, once as rootView and once as noFavoritesView.
      return new NoFavoritesBinding((ConstraintLayout) rootView, continueSearchButton,
          favoriteHeart, noFavoritesView, noSavedVehiclesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
