/*
 * Stores a SurveyProgressBar's progress guideline and progress text view, found by id in its
 * layout, and clears both on a single allowed unbind.
 */
package com.valrilor.autolist.views.widgets.surveyviews;

import androidx.constraintlayout.widget.Guideline;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

public final class SurveyProgressBar_ViewBinding implements Unbinder {
  private SurveyProgressBar target;

  public SurveyProgressBar_ViewBinding(SurveyProgressBar target, View source) {
    this.target = target;

    // The field named redProgressBar holds a ConstraintLayout Guideline, not a progress view.
    target.redProgressBar = (Guideline)source.findViewById(R.id.red_progress_guideline);
    target.redProgressText = (TextView)source.findViewById(R.id.red_progress_text_view);
  }

  @Override
  public void unbind() {
    SurveyProgressBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redProgressBar = null;
    target.redProgressText = null;
  }
}
