/*
 * Wraps a ConstraintLayout holding an icon, a title, a subtitle and an ALButton whose id is
 * saveSearchButton. The constructor is private, so bind is the only entry point. bind resolves the
 * four children by id and builds the binding only if all of them exist; otherwise it reports the
 * first missing id through Checks.fail.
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

public final class AlertsEmptyV2Binding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyAlertsIcon;

  @NonNull
  public final TextView emptyAlertsSubtitle;

  @NonNull
  public final TextView emptyAlertsTitle;

  /**
   * Typed as the app's ALButton, so the view with this id must be an ALButton or a subclass, or
   * the cast in bind fails.
   */
  @NonNull
  public final ALButton saveSearchButton;

  private AlertsEmptyV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyAlertsIcon, @NonNull TextView emptyAlertsSubtitle,
      @NonNull TextView emptyAlertsTitle, @NonNull ALButton saveSearchButton) {
    this.rootView = rootView;
    this.emptyAlertsIcon = emptyAlertsIcon;
    this.emptyAlertsSubtitle = emptyAlertsSubtitle;
    this.emptyAlertsTitle = emptyAlertsTitle;
    this.saveSearchButton = saveSearchButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertsEmptyV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in the order icon, subtitle, title, button; if title and button are both
      // absent, the message names emptyAlertsTitle only.
      id = R.id.emptyAlertsIcon;
      ImageView emptyAlertsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyAlertsIcon == null) {
        break missingId;
      }

      id = R.id.emptyAlertsSubtitle;
      TextView emptyAlertsSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyAlertsSubtitle == null) {
        break missingId;
      }

      id = R.id.emptyAlertsTitle;
      TextView emptyAlertsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyAlertsTitle == null) {
        break missingId;
      }

      id = R.id.saveSearchButton;
      ALButton saveSearchButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (saveSearchButton == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes last, so missing children are reported before a
      // wrong root type would throw.
      return new AlertsEmptyV2Binding((ConstraintLayout) rootView, emptyAlertsIcon,
          emptyAlertsSubtitle, emptyAlertsTitle, saveSearchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
