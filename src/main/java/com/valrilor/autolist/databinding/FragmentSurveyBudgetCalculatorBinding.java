/*
 * Gives typed access to the three required child views of the fragment_survey_budget_calculator
 * layout: a fragment container and two buttons under a ConstraintLayout root. inflate builds the
 * view tree and passes the root to bind. bind finds each child by id in a fixed order and builds
 * the instance through the private constructor. If a child is absent, it builds an error message
 * that names the missing id.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;
import com.google.android.material.button.MaterialButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentSurveyBudgetCalculatorBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FragmentContainerView hosts a fragment. This binding only exposes the container view, not
   * the fragment inside it.
   */
  @NonNull
  public final FragmentContainerView budgetCalculatorContainer;

  /**
   * Of MaterialButton class, while surveySubmitButton is an ALButton; the views in the layout must
   * match these classes.
   */
  @NonNull
  public final MaterialButton setPriceRangeButton;

  @NonNull
  public final ALButton surveySubmitButton;

  /**
   * Private; bind passes the three views only after all of them have been found.
   */
  private FragmentSurveyBudgetCalculatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView budgetCalculatorContainer,
      @NonNull MaterialButton setPriceRangeButton, @NonNull ALButton surveySubmitButton) {
    this.rootView = rootView;
    this.budgetCalculatorContainer = budgetCalculatorContainer;
    this.setPriceRangeButton = setPriceRangeButton;
    this.surveySubmitButton = surveySubmitButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyBudgetCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params for the root come from parent when one is given, while attaching is left to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_survey_budget_calculator, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyBudgetCalculatorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Three lookups in order. If setPriceRangeButton is missing, surveySubmitButton is never
    // searched and the message names setPriceRangeButton.
    missingId: {
      id = R.id.budgetCalculatorContainer;
      FragmentContainerView budgetCalculatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (budgetCalculatorContainer == null) {
        break missingId;
      }

      id = R.id.setPriceRangeButton;
      MaterialButton setPriceRangeButton = ViewBindings.findChildViewById(rootView, id);
      if (setPriceRangeButton == null) {
        break missingId;
      }

      id = R.id.surveySubmitButton;
      ALButton surveySubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (surveySubmitButton == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new FragmentSurveyBudgetCalculatorBinding((ConstraintLayout) rootView,
          budgetCalculatorContainer, setPriceRangeButton, surveySubmitButton);
    }
    // Converts the id of the failed lookup into its resource name for the message.
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    Checks.fail(missingId);
    // Runs only if Checks.fail returns normally.
    return null;
  }
}
