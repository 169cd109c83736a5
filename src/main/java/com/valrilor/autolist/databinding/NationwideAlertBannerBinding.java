/*
 * Binds the nationwide alert banner: a ConstraintLayout holding a close ImageButton, a separate
 * tap-target view and the alert text. bind finds all three below the given root and reports the
 * first missing one through Checks.fail before returning null. getRoot returns the root so it can
 * be added to a hierarchy.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class NationwideAlertBannerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final View closeButtonTapTarget;

  @NonNull
  public final TextView nationwideAlertText;

  private NationwideAlertBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull View closeButtonTapTarget,
      @NonNull TextView nationwideAlertText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.closeButtonTapTarget = closeButtonTapTarget;
    this.nationwideAlertText = nationwideAlertText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NationwideAlertBannerBinding bind(@NonNull View rootView) {
    int id;
    // The id is reassigned before each lookup, so the message after the block names the view whose
    // lookup returned null.
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.closeButtonTapTarget;
      // The tap target is kept as a plain View with no cast, so a view of any type with this id is
      // accepted.
      View closeButtonTapTarget = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonTapTarget == null) {
        break missingId;
      }

      id = R.id.nationwideAlertText;
      TextView nationwideAlertText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nationwideAlertText == null) {
        break missingId;
      }

      return new NationwideAlertBannerBinding((ConstraintLayout) rootView, closeButton,
          closeButtonTapTarget, nationwideAlertText);
    }
    // The resource name is resolved only on failure, so a successful bind never looks it up.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
