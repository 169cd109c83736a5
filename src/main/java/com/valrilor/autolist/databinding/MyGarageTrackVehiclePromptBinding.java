/*
 * Binds the track-vehicle prompt, a ConstraintLayout with an add-vehicle ALButton and title and
 * subtitle text. It has no inflate. MyGarageEmptyViewBinding.bind finds this prompt's view inside
 * the empty garage screen and passes it here, so a missing child here also fails that outer
 * binding.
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

public final class MyGarageTrackVehiclePromptBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ALButton addVehicleButton;

  @NonNull
  public final TextView emptyStateSubtitle;

  @NonNull
  public final TextView emptyStateTitle;

  private MyGarageTrackVehiclePromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ALButton addVehicleButton, @NonNull TextView emptyStateSubtitle,
      @NonNull TextView emptyStateTitle) {
    this.rootView = rootView;
    this.addVehicleButton = addVehicleButton;
    this.emptyStateSubtitle = emptyStateSubtitle;
    this.emptyStateTitle = emptyStateTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyGarageTrackVehiclePromptBinding bind(@NonNull View rootView) {
    int id;
    // The button, subtitle and title are looked up in that order, and the first absent one leaves
    // its id in id for the message below.
    missingId: {
      id = R.id.addVehicleButton;
      ALButton addVehicleButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (addVehicleButton == null) {
        break missingId;
      }

      id = R.id.emptyStateSubtitle;
      TextView emptyStateSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyStateSubtitle == null) {
        break missingId;
      }

      id = R.id.emptyStateTitle;
      TextView emptyStateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTitle == null) {
        break missingId;
      }

      // The root cast happens last, after all three children are found.
      return new MyGarageTrackVehiclePromptBinding((ConstraintLayout) rootView, addVehicleButton,
          emptyStateSubtitle, emptyStateTitle);
    }
    // For a missing emptyStateTitle, the message ends with the resource name for
    // id/emptyStateTitle.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
