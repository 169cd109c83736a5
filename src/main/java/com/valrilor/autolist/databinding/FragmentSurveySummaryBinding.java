/*
 * Gives typed access to the views of the fragment_survey_summary layout. Either inflate overload
 * creates the layout's root and passes it to bind. bind finds six required children by id in a
 * fixed order and builds the binding only if every lookup succeeds. All fields are final and set
 * once by the private constructor, so a binding never holds a null view. getRoot returns the
 * top-level view that the caller puts on screen.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;
import com.valrilor.autolist.views.SearchResultsCountView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentSurveySummaryBinding {
  /**
   * This is the same view that was passed to bind, cast to ConstraintLayout. The layout's
   * top-level element must be a ConstraintLayout, or that cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout paramList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SearchResultsCountView searchCount;

  @NonNull
  public final TextView surveySlideSubtitle;

  @NonNull
  public final TextView surveySlideTitle;

  @NonNull
  public final ALButton surveySubmitButton;

  private FragmentSurveySummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout paramList, @NonNull NestedScrollView scrollView,
      @NonNull SearchResultsCountView searchCount, @NonNull TextView surveySlideSubtitle,
      @NonNull TextView surveySlideTitle, @NonNull ALButton surveySubmitButton) {
    this.rootView = rootView;
    this.paramList = paramList;
    this.scrollView = scrollView;
    this.searchCount = searchCount;
    this.surveySlideSubtitle = surveySlideSubtitle;
    this.surveySlideTitle = surveySlideTitle;
    this.surveySubmitButton = surveySubmitButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root and not parent, which is
    // what bind needs. Passing parent still lets it supply layout params.
    View root = inflater.inflate(R.layout.fragment_survey_summary, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveySummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. A break therefore leaves id holding the first view that
    // is missing, and the views after it are never searched.
    missingId: {
      id = R.id.paramList;
      LinearLayout paramList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (paramList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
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

      return new FragmentSurveySummaryBinding((ConstraintLayout) rootView, paramList, scrollView,
          searchCount, surveySlideSubtitle, surveySlideTitle, surveySubmitButton);
    }
    // For example, if searchCount is absent, the first two lookups succeed and id is
    // R.id.searchCount at the break. getResourceName then gives its full "package:id/searchCount"
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if Checks.fail returns normally.
    return null;
  }
}
