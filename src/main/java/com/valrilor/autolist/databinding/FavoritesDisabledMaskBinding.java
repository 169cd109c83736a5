/*
 * Binds a ConstraintLayout mask to its text and image children. bind finds disabledFavoriteText
 * and then imageView by id and reports the first one missing through Checks.fail. The mask itself
 * is the root view.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FavoritesDisabledMaskBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView disabledFavoriteText;

  @NonNull
  public final ConstraintLayout disabledMask;

  @NonNull
  public final ImageView imageView;

  private FavoritesDisabledMaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView disabledFavoriteText, @NonNull ConstraintLayout disabledMask,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.disabledFavoriteText = disabledFavoriteText;
    this.disabledMask = disabledMask;
    this.imageView = imageView;
  }

  @NonNull
  public static FavoritesDisabledMaskBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    missingId: {
      id = R.id.disabledFavoriteText;
      TextView disabledFavoriteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (disabledFavoriteText == null) {
        break missingId;
      }

      // The mask is the root itself, not a child. ViewBindings.findChildViewById searches only the
      // root's descendants, so it could not return the root; no lookup or change to id is made
      // here.
      ConstraintLayout disabledMask = (ConstraintLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // rootView is passed both as the root and as disabledMask, so the two fields refer to one
      // view.
      return new FavoritesDisabledMaskBinding((ConstraintLayout) rootView, disabledFavoriteText,
          disabledMask, imageView);
    }
    Checks.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
