/*
 * Binds an already-inflated location filter pill: a label, a location icon and the
 * ConstraintLayout root exposed as filterPill. Only bind is offered, so the caller inflates the
 * view elsewhere and passes its root in.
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

public final class FilterPillLocationLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterParamText;

  @NonNull
  public final ConstraintLayout filterPill;

  @NonNull
  public final ImageView locationIcon;

  private FilterPillLocationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView filterParamText, @NonNull ConstraintLayout filterPill,
      @NonNull ImageView locationIcon) {
    this.rootView = rootView;
    this.filterParamText = filterParamText;
    this.filterPill = filterPill;
    this.locationIcon = locationIcon;
  }

  @NonNull
  public static FilterPillLocationLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filterParamText;
      TextView filterParamText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterParamText == null) {
        break missingId;
      }

      // filterPill is the root view cast, taken between the two lookups. It cannot be missing, so
      // it never sets id.
      ConstraintLayout filterPill = (ConstraintLayout) rootView;

      id = R.id.locationIcon;
      ImageView locationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      return new FilterPillLocationLayoutBinding(
        (ConstraintLayout) rootView,
        filterParamText,
        filterPill,
        locationIcon
      );
    }
    // id holds whichever of filterParamText or locationIcon was checked last when the block was
    // left, so that view's resource name is what gets reported.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
