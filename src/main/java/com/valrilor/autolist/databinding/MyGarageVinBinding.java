/*
 * Binds the VIN section, a ConstraintLayout with a copy ALButton, the VIN text and its title. Only
 * bind is offered. It looks up the three children in order and stops at the first missing one,
 * reporting it by resource name; otherwise it builds the binding around the cast root.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class MyGarageVinBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ALButton copyVinButton;

  @NonNull
  public final TextView vehicleVin;

  @NonNull
  public final TextView vinTitle;

  private MyGarageVinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ALButton copyVinButton, @NonNull TextView vehicleVin, @NonNull TextView vinTitle) {
    this.rootView = rootView;
    this.copyVinButton = copyVinButton;
    this.vehicleVin = vehicleVin;
    this.vinTitle = vinTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyGarageVinBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is overwritten before every lookup, so after a break it names exactly the
    // view that returned null. For a missing vinTitle the message ends in id/vinTitle.
    missingId: {
      id = R.id.copyVinButton;
      ALButton copyVinButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (copyVinButton == null) {
        break missingId;
      }

      id = R.id.vehicleVin;
      TextView vehicleVin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleVin == null) {
        break missingId;
      }

      id = R.id.vinTitle;
      TextView vinTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vinTitle == null) {
        break missingId;
      }

      // This is reached only when all three views exist, and the root must be a ConstraintLayout
      // or the cast throws.
      return new MyGarageVinBinding((ConstraintLayout) rootView, copyVinButton, vehicleVin,
          vinTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
