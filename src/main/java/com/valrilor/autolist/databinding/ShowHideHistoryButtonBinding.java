package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding representing an XML layout file.
 *
 * Contains direct references to all views that have an ID. This binding can
 * be used to access views in a layout without having to call
 * {@link android.view.View#findViewById(int)}.
 */
public final class ShowHideHistoryButtonBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView showHideText;

  private ShowHideHistoryButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull TextView showHideText) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.showHideText = showHideText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only bind is offered, so this wraps a view tree inflated elsewhere; rootView must be the
   * ConstraintLayout that holds arrow and showHideText.
   */
  @NonNull
  public static ShowHideHistoryButtonBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves it at the first missing view.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.showHideText;
      TextView showHideText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (showHideText == null) {
        break missingId;
      }

      return new ShowHideHistoryButtonBinding((ConstraintLayout) rootView, arrow, showHideText);
    }
    // The failure message uses the resource name of that ID.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
