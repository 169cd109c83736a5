/*
 * Binds a SurveySlideParentView's title, submit button and root constraint layout by id, and loads
 * two colors and two strings, paired as not sure and next, from the source view's resources.
 * unbind clears only the three view fields; the colors and strings stay set on the target.
 */
package com.valrilor.autolist.views.widgets.surveyviews;

import android.content.Context;
import android.content.res.Resources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import android.view.View;

import butterknife.Unbinder;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.widgets.FormTitleView;
import com.valrilor.autolist.views.widgets.PillButton;

public final class SurveySlideParentView_ViewBinding implements Unbinder {
  private SurveySlideParentView target;

  public SurveySlideParentView_ViewBinding(SurveySlideParentView target, View source) {
    this.target = target;

    target.titleView = (FormTitleView)source.findViewById(R.id.form_title_view);
    target.submitButton = (PillButton)source.findViewById(R.id.submit_button);
    target.rootView = (ConstraintLayout)source.findViewById(R.id.survey_slide_constraint_layout);

    // Colors and strings come from the source view's context, so they follow that context's
    // configuration, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.notSureColor = ContextCompat.getColor(context, R.color.autolist_survey_blue_dark);
    target.nextColor = ContextCompat.getColor(context, R.color.autolist_red);
    target.nextString = res.getString(R.string.next);
    target.notSureString = res.getString(R.string.not_sure);
  }

  @Override
  public void unbind() {
    SurveySlideParentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw above.
    this.target = null;

    target.titleView = null;
    target.submitButton = null;
    target.rootView = null;
  }
}
