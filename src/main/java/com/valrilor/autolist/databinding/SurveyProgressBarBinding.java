/*
 * Creates or wraps a survey progress bar whose root is a ConstraintLayout holding a guideline and
 * a red progress view. inflate builds the layout from R.layout.survey_progress_bar, optionally
 * adds it to a parent, and then defers to bind. bind finds both children by id and fails through
 * Checks.fail on the first one missing.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class SurveyProgressBarBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline redProgressGuideline;

  @NonNull
  public final View redProgressView;

  private SurveyProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline redProgressGuideline, @NonNull View redProgressView) {
    this.rootView = rootView;
    this.redProgressGuideline = redProgressGuideline;
    this.redProgressView = redProgressView;
  }

  @NonNull
  public static SurveyProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of the parent, while
    // a non-null parent still supplies layout params. Attaching is done by hand on the next lines,
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.survey_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyProgressBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.red_progress_guideline;
      Guideline redProgressGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (redProgressGuideline == null) {
        break missingId;
      }

      id = R.id.red_progress_view;
      View redProgressView = ViewBindings.findChildViewById(rootView, id);
      if (redProgressView == null) {
        break missingId;
      }

      return new SurveyProgressBarBinding((ConstraintLayout) rootView, redProgressGuideline,
          redProgressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
