/*
 * Maps the fragment_survey_year layout to final fields: a ScrollView, a SearchResultsCountView,
 * the slide title and subtitle, an ALButton, and a FrameLayout named yearFilterViewContainer.
 * inflate builds the ConstraintLayout root without attaching it through inflate, adds it to parent
 * if asked, and calls bind. bind looks up the six ids in order and calls the private constructor
 * only when all resolve. Otherwise it reports the resource name of the first one missing. getRoot
 * returns the root to display.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;
import com.valrilor.autolist.views.SearchResultsCountView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentSurveyYearBinding {
  /**
   * This is the view given to bind, cast to ConstraintLayout, so the layout's top-level element
   * must be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SearchResultsCountView searchCount;

  @NonNull
  public final TextView surveySlideSubtitle;

  @NonNull
  public final TextView surveySlideTitle;

  @NonNull
  public final ALButton surveySubmitButton;

  @NonNull
  public final FrameLayout yearFilterViewContainer;

  private FragmentSurveyYearBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView scrollView, @NonNull SearchResultsCountView searchCount,
      @NonNull TextView surveySlideSubtitle, @NonNull TextView surveySlideTitle,
      @NonNull ALButton surveySubmitButton, @NonNull FrameLayout yearFilterViewContainer) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.searchCount = searchCount;
    this.surveySlideSubtitle = surveySlideSubtitle;
    this.surveySlideTitle = surveySlideTitle;
    this.surveySubmitButton = surveySubmitButton;
    this.yearFilterViewContainer = yearFilterViewContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyYearBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false. The root is neither given container layout params
    // nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root. With true, inflate would
    // return parent, and the cast in bind would fail.
    View root = inflater.inflate(R.layout.fragment_survey_year, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyYearBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block jumps to the error path, with id holding the lookup that returned
    // null.
    missingId: {
      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchCount;
      SearchResultsCountView searchCount = (SearchResultsCountView) ViewBindings.findChildViewById(rootView, id);
      if (searchCount == null) {
        break missingId;
      }

      id = R.id.surveySlideSubtitle;
      TextView surveySlideSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (surveySlideSubtitle == null) {
        break missingId;
      }

      id = R.id.surveySlideTitle;
      TextView surveySlideTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (surveySlideTitle == null) {
        break missingId;
      }

      id = R.id.surveySubmitButton;
      ALButton surveySubmitButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (surveySubmitButton == null) {
        break missingId;
      }

      // This is the last lookup, so a FrameLayout missing from the layout is reported only when
      // the five views before it are present.
      id = R.id.yearFilterViewContainer;
      FrameLayout yearFilterViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (yearFilterViewContainer == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. The two TextViews can be swapped
      // without a compile error.
      return new FragmentSurveyYearBinding((ConstraintLayout) rootView, scrollView, searchCount,
          surveySlideSubtitle, surveySlideTitle, surveySubmitButton, yearFilterViewContainer);
    }
    // For example, if searchCount is absent, scrollView is found and id is R.id.searchCount at the
    // break. The message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    // Reached only when Checks.fail returns instead of throwing.
    return null;
  }
}
