/*
 * Binds the price survey slide: a ConstraintLayout with an included budget-estimate button layout,
 * a PriceFilterView inside a NestedScrollView, a result count, title and subtitle texts, and a
 * submit button. Both inflate overloads end in bind, which searches seven children by id in a
 * fixed order, wraps the included layout's view in its own BuildYourBudgetEstimateButtonBinding,
 * and returns the holder. The first id not found stops the search, and its resource name is passed
 * to Checks.fail. getRoot returns the top view.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.filters.PriceFilterView;
import com.valrilor.autolist.views.ALButton;
import com.valrilor.autolist.views.SearchResultsCountView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentSurveyPriceBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included layout, not a view; its inner views are reached through it.
   */
  @NonNull
  public final BuildYourBudgetEstimateButtonBinding buildYourBudgetEstimateButton;

  @NonNull
  public final PriceFilterView priceFilterView;

  /**
   * Typed as the androidx NestedScrollView, so the layout must use that class for this id or bind
   * throws ClassCastException.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SearchResultsCountView searchResultsCount;

  @NonNull
  public final TextView surveySlideSubtitle;

  @NonNull
  public final TextView surveySlideTitle;

  @NonNull
  public final ALButton surveySubmitButton;

  private FragmentSurveyPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull BuildYourBudgetEstimateButtonBinding buildYourBudgetEstimateButton,
      @NonNull PriceFilterView priceFilterView, @NonNull NestedScrollView scrollView,
      @NonNull SearchResultsCountView searchResultsCount, @NonNull TextView surveySlideSubtitle,
      @NonNull TextView surveySlideTitle, @NonNull ALButton surveySubmitButton) {
    this.rootView = rootView;
    this.buildYourBudgetEstimateButton = buildYourBudgetEstimateButton;
    this.priceFilterView = priceFilterView;
    this.scrollView = scrollView;
    this.searchResultsCount = searchResultsCount;
    this.surveySlideSubtitle = surveySlideSubtitle;
    this.surveySlideTitle = surveySlideTitle;
    this.surveySubmitButton = surveySubmitButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSurveyPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSurveyPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the tree detached while parent provides layout parameters, so the
    // view is added to parent at most once.
    View root = inflater.inflate(R.layout.fragment_survey_price, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. The view is attached before bind
      // validates it.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSurveyPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buildYourBudgetEstimateButton;
      View buildYourBudgetEstimateButton = ViewBindings.findChildViewById(rootView, id);
      if (buildYourBudgetEstimateButton == null) {
        break missingId;
      }
      // Called only after the null check passes, so the nested bind always receives the found
      // view. It runs before the other six children are searched.
      BuildYourBudgetEstimateButtonBinding binding_buildYourBudgetEstimateButton = BuildYourBudgetEstimateButtonBinding.bind(buildYourBudgetEstimateButton);

      id = R.id.priceFilterView;
      PriceFilterView priceFilterView = (PriceFilterView) ViewBindings.findChildViewById(rootView, id);
      if (priceFilterView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchResultsCount;
      SearchResultsCountView searchResultsCount = (SearchResultsCountView) ViewBindings.findChildViewById(rootView, id);
      if (searchResultsCount == null) {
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

      // The root is cast, not looked up, so it must be a ConstraintLayout.
      return new FragmentSurveyPriceBinding((ConstraintLayout) rootView,
          binding_buildYourBudgetEstimateButton, priceFilterView, scrollView, searchResultsCount,
          surveySlideSubtitle, surveySlideTitle, surveySubmitButton);
    }
    // Builds the message from the id the failed step left behind, e.g. one ending in
    // id/searchResultsCount.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if Checks.fail returns, in which case the caller gets null.
    return null;
  }
}
