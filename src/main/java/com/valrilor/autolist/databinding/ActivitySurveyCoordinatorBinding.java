/*
 * Holds typed references to the survey screen's progress bar and non-swipeable pager, which come
 * from the activity_survey_coordinator layout whose root is a LinearLayout. inflate builds the
 * view tree and hands it to bind, or callers can call bind on a tree they already have; either
 * way, each child is found by ID once and later code reads the fields.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.surveyviews.SurveyProgressBar;
import com.valrilor.autolist.views.surveyviews.UnswipeableViewPager;

public final class ActivitySurveyCoordinatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SurveyProgressBar surveyProgressBar;

  @NonNull
  public final UnswipeableViewPager surveyViewPager;

  private ActivitySurveyCoordinatorBinding(@NonNull LinearLayout rootView,
      @NonNull SurveyProgressBar surveyProgressBar,
      @NonNull UnswipeableViewPager surveyViewPager) {
    this.rootView = rootView;
    this.surveyProgressBar = surveyProgressBar;
    this.surveyViewPager = surveyViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyCoordinatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyCoordinatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but still passing parent lets the root take the parent's
    // layout params, and attaching is then done by hand below. If attachToParent is true with a
    // null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_survey_coordinator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyCoordinatorBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the first missing view breaks out of the block with
    // its own ID still set. For example, if surveyProgressBar is found but surveyViewPager is not,
    // the message names surveyViewPager.
    missingId: {
      id = R.id.surveyProgressBar;
      SurveyProgressBar surveyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (surveyProgressBar == null) {
        break missingId;
      }

      id = R.id.surveyViewPager;
      UnswipeableViewPager surveyViewPager = ViewBindings.findChildViewById(rootView, id);
      if (surveyViewPager == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySurveyCoordinatorBinding((LinearLayout) rootView, surveyProgressBar,
          surveyViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
