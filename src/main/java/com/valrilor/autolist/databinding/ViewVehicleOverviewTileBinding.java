/*
 * Binds an overview tile whose root is a ConstraintLayout holding an icon, a title and a value
 * text. Only bind is offered, so the caller supplies an already inflated view. bind looks the
 * three ids up beneath it in order and reports the first missing one through Checks.fail.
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

public final class ViewVehicleOverviewTileBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given root to that class before storing it.
   */
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tileIcon;

  @NonNull
  public final TextView tileTitle;

  @NonNull
  public final TextView tileValue;

  private ViewVehicleOverviewTileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tileIcon, @NonNull TextView tileTitle, @NonNull TextView tileValue) {
    this.rootView = rootView;
    this.tileIcon = tileIcon;
    this.tileTitle = tileTitle;
    this.tileValue = tileValue;
  }

  @NonNull
  public static ViewVehicleOverviewTileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tileIcon;
      ImageView tileIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tileIcon == null) {
        break missingId;
      }

      id = R.id.tileTitle;
      TextView tileTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tileTitle == null) {
        break missingId;
      }

      id = R.id.tileValue;
      TextView tileValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tileValue == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the passed root is not a ConstraintLayout, even
      // if all three children were found.
      return new ViewVehicleOverviewTileBinding((ConstraintLayout) rootView, tileIcon, tileTitle,
          tileValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
