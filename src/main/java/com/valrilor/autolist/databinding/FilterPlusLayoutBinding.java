/*
 * Wraps the plus-button filter layout: its ConstraintLayout root, also exposed as filterPlus, and
 * the plusButton image found beneath it. bind is the only way in and needs a root the caller has
 * already inflated.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FilterPlusLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout filterPlus;

  @NonNull
  public final ImageView plusButton;

  private FilterPlusLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout filterPlus, @NonNull ImageView plusButton) {
    this.rootView = rootView;
    this.filterPlus = filterPlus;
    this.plusButton = plusButton;
  }

  @NonNull
  public static FilterPlusLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup and before id is assigned. Since plusButton is the only
      // lookup, the error path always sees id set to R.id.plusButton.
      ConstraintLayout filterPlus = (ConstraintLayout) rootView;

      id = R.id.plusButton;
      ImageView plusButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      return new FilterPlusLayoutBinding(
        (ConstraintLayout) rootView,
        filterPlus,
        plusButton
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
