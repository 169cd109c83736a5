/*
 * Binds the listimate survey slide, a ConstraintLayout holding a ValuationListimateView, a
 * ScrollView and a submit button. Either inflate overload builds the layout and passes it to bind.
 * bind looks up the three children by id and builds the holder, or sends the name of the first
 * missing id to Checks.fail. getRoot returns the top view.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.vehiclevaluation.ValuationListimateView;
import com.valrilor.autolist.views.ALButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentSurveyListimateBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ValuationListimateView listimateView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ALButton surveySubmitButton;

  private FragmentSurveyListimateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ValuationListimateView listimateView, @NonNull ScrollView scrollView,
      @NonNull ALButton surveySubmitButton) {
    this.rootView = rootView;
    this.listimateView = listimateView;
    this.scrollView = scrollView;
    this.surveySubmitButton = surveySubmitButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached view with no parent; it is the same as inflate(inflater, null, false),
   * so no layout parameters from a parent are applied.
   */
  public static FragmentSurveyListimateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSurveyListimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_survey_listimate, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, where a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSurveyListimateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, and id always holds the id of the current search, so after a
      // break it names the first child that was not found.
      id = R.id.listimateView;
      ValuationListimateView listimateView = (ValuationListimateView) ViewBindings.findChildViewById(rootView, id);
      if (listimateView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.surveySubmitButton;
      ALButton surveySubmitButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (surveySubmitButton == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a ConstraintLayout.
      return new FragmentSurveyListimateBinding((ConstraintLayout) rootView, listimateView,
          scrollView, surveySubmitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
