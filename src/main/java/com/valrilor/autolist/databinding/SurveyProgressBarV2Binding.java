/*
 * Inflates a survey progress bar layout straight into a caller's parent and exposes its active bar
 * view and the container of inactive bars. Because inflation attaches the new views to parent,
 * bind is run on parent itself. The binding's root is therefore that parent rather than a view
 * created from the layout.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class SurveyProgressBarV2Binding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View activeProgressBar;

  @NonNull
  public final LinearLayout inactiveBarContainer;

  private SurveyProgressBarV2Binding(@NonNull View rootView, @NonNull View activeProgressBar,
      @NonNull LinearLayout inactiveBarContainer) {
    this.rootView = rootView;
    this.activeProgressBar = activeProgressBar;
    this.inactiveBarContainer = inactiveBarContainer;
  }

  @NonNull
  public static SurveyProgressBarV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is reported through Checks.fail before any inflation happens.
    if (parent == null) {
      Checks.fail("parent");
      return null;
    }
    // The two-argument inflate attaches to the non-null parent and returns it, which is why the
    // result is ignored and parent is passed to bind.
    inflater.inflate(R.layout.survey_progress_bar_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static SurveyProgressBarV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activeProgressBar;
      View activeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (activeProgressBar == null) {
        break missingId;
      }

      id = R.id.inactiveBarContainer;
      LinearLayout inactiveBarContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (inactiveBarContainer == null) {
        break missingId;
      }

      return new SurveyProgressBarV2Binding(rootView, activeProgressBar, inactiveBarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
