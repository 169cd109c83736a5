/*
 * Binds a ConstraintLayout that holds a calculator ImageView and a subtitle TextView. bind returns
 * a binding holding both, or reports the first missing id through Checks.fail.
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

public final class AdjustPaymentsButtonBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView calculator;

  @NonNull
  public final TextView subtitle;

  private AdjustPaymentsButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView calculator, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.calculator = calculator;
    this.subtitle = subtitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdjustPaymentsButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.calculator;
      // The calculator is checked before the subtitle, so when both are absent the message names
      // calculator.
      ImageView calculator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (calculator == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found; a root of another
      // type throws ClassCastException at this point.
      return new AdjustPaymentsButtonBinding((ConstraintLayout) rootView, calculator, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
