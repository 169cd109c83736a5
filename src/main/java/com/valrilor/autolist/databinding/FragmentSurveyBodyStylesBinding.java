/*
 * Gives typed access to the views of the fragment_survey_body_styles layout: a RecyclerView, a
 * results-count view, two text views and a submit button. inflate builds the view tree and passes
 * the root to bind. bind finds the five required children by id in a fixed order and builds the
 * instance through the private constructor. If any child is absent, it builds an error message
 * that names the missing id.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;
import com.valrilor.autolist.views.SearchResultsCountView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentSurveyBodyStylesBinding {
  /**
   * Private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bodyStylesRecyclerView;

  /**
   * Its class is a custom view, and bind's assignment requires the view with this id to be of that
   * class.
   */
  @NonNull
  public final SearchResultsCountView searchCount;

  @NonNull
  public final TextView surveySlideSubtitle;

  @NonNull
  public final TextView surveySlideTitle;

  @NonNull
  public final ALButton surveySubmitButton;

  /**
   * Private; the arguments arrive from bind already checked to be non-null.
   */
  private FragmentSurveyBodyStylesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bodyStylesRecyclerView, @NonNull SearchResultsCountView searchCount,
      @NonNull TextView surveySlideSubtitle, @NonNull TextView surveySlideTitle,
      @NonNull ALButton surveySubmitButton) {
    this.rootView = rootView;
    this.bodyStylesRecyclerView = bodyStylesRecyclerView;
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
  public static FragmentSurveyBodyStylesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout params come from parent if one is given, while attaching happens only in
    // the explicit step below.
    View root = inflater.inflate(R.layout.fragment_survey_body_styles, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyBodyStylesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The five lookups run in field order. If bodyStylesRecyclerView is absent, the search ends
    // there and the message names that id, even if others are also missing.
    missingId: {
      id = R.id.bodyStylesRecyclerView;
      RecyclerView bodyStylesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bodyStylesRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchCount;
      SearchResultsCountView searchCount = ViewBindings.findChildViewById(rootView, id);
      if (searchCount == null) {
        break missingId;
      }

      id = R.id.surveySlideSubtitle;
      TextView surveySlideSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (surveySlideSubtitle == null) {
        break missingId;
      }

      id = R.id.surveySlideTitle;
      TextView surveySlideTitle = ViewBindings.findChildViewById(rootView, id);
      if (surveySlideTitle == null) {
        break missingId;
      }

      id = R.id.surveySubmitButton;
      ALButton surveySubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (surveySubmitButton == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new FragmentSurveyBodyStylesBinding((ConstraintLayout) rootView, bodyStylesRecyclerView,
          searchCount, surveySlideSubtitle, surveySlideTitle, surveySubmitButton);
    }
    // Builds the message from the id left by the failed lookup, in package:type/entry form.
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    Checks.fail(missingId);
    // Runs only if Checks.fail returns normally.
    return null;
  }
}
