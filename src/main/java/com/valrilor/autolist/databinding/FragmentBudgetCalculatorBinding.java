/*
 * Binds the views of R.layout.fragment_budget_calculator to typed fields. bind looks up eleven
 * children by id in alphabetical order of field name and casts each to its declared class. It
 * builds the binding through the private constructor only after all are found. inflate is a
 * shorthand that inflates the layout and then calls bind. A missing view ends the lookups, its
 * resource name goes to Checks.fail, and null is returned.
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
import com.valrilor.autolist.onboarding.views.BudgetCalculatorView;
import com.valrilor.autolist.onboarding.views.BudgetSummaryHeaderView;
import com.valrilor.autolist.views.FormDropdownView;
import com.google.android.material.card.MaterialCardView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

/**
 * Holds references only; reading a field never repeats a lookup.
 */
public final class FragmentBudgetCalculatorBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView budgetSummaryCard;

  @NonNull
  public final FormDropdownView creditScoreDropDown;

  /**
   * One of three BudgetCalculatorView fields; downPaymentSlider, monthlyPaymentSlider and
   * tradeInSlider are told apart only by their ids, so swapping ids in the layout would swap them
   * here without any error.
   */
  @NonNull
  public final BudgetCalculatorView downPaymentSlider;

  @NonNull
  public final TextView getEstimateText;

  @NonNull
  public final BudgetSummaryHeaderView headerView;

  @NonNull
  public final NestedScrollView mainContentContainer;

  @NonNull
  public final BudgetCalculatorView monthlyPaymentSlider;

  @NonNull
  public final TextView slideDisclaimer;

  @NonNull
  public final TextView title;

  /**
   * A plain View field, so no cast is applied and any view class with this id fits.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final BudgetCalculatorView tradeInSlider;

  /**
   * Private; parameter order matches the lookup order in bind, and each value is stored unchanged.
   */
  private FragmentBudgetCalculatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView budgetSummaryCard, @NonNull FormDropdownView creditScoreDropDown,
      @NonNull BudgetCalculatorView downPaymentSlider, @NonNull TextView getEstimateText,
      @NonNull BudgetSummaryHeaderView headerView, @NonNull NestedScrollView mainContentContainer,
      @NonNull BudgetCalculatorView monthlyPaymentSlider, @NonNull TextView slideDisclaimer,
      @NonNull TextView title, @NonNull View topDivider,
      @NonNull BudgetCalculatorView tradeInSlider) {
    this.rootView = rootView;
    this.budgetSummaryCard = budgetSummaryCard;
    this.creditScoreDropDown = creditScoreDropDown;
    this.downPaymentSlider = downPaymentSlider;
    this.getEstimateText = getEstimateText;
    this.headerView = headerView;
    this.mainContentContainer = mainContentContainer;
    this.monthlyPaymentSlider = monthlyPaymentSlider;
    this.slideDisclaimer = slideDisclaimer;
    this.title = title;
    this.topDivider = topDivider;
    this.tradeInSlider = tradeInSlider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent is only needed for layout parameters or when attachToParent is true; with both unused
   * it may be null.
   */
  public static FragmentBudgetCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_budget_calculator, parent, false);
    // Adding to parent happens before binding, so a failure in bind leaves the root already
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root holding all eleven ids below it; for example, a tree lacking
   * only tradeInSlider passes ten lookups and fails on the last.
   */
  public static FragmentBudgetCalculatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Leaving this block by break is the only way to reach the error report.
    missingId: {
      id = R.id.budgetSummaryCard;
      MaterialCardView budgetSummaryCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (budgetSummaryCard == null) {
        break missingId;
      }

      id = R.id.creditScoreDropDown;
      FormDropdownView creditScoreDropDown = (FormDropdownView) ViewBindings.findChildViewById(rootView, id);
      if (creditScoreDropDown == null) {
        break missingId;
      }

      id = R.id.downPaymentSlider;
      BudgetCalculatorView downPaymentSlider = (BudgetCalculatorView) ViewBindings.findChildViewById(rootView, id);
      if (downPaymentSlider == null) {
        break missingId;
      }

      id = R.id.getEstimateText;
      TextView getEstimateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (getEstimateText == null) {
        break missingId;
      }

      id = R.id.headerView;
      BudgetSummaryHeaderView headerView = (BudgetSummaryHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.mainContentContainer;
      NestedScrollView mainContentContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (mainContentContainer == null) {
        break missingId;
      }

      id = R.id.monthlyPaymentSlider;
      BudgetCalculatorView monthlyPaymentSlider = (BudgetCalculatorView) ViewBindings.findChildViewById(rootView, id);
      if (monthlyPaymentSlider == null) {
        break missingId;
      }

      id = R.id.slideDisclaimer;
      TextView slideDisclaimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (slideDisclaimer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tradeInSlider;
      BudgetCalculatorView tradeInSlider = (BudgetCalculatorView) ViewBindings.findChildViewById(rootView, id);
      if (tradeInSlider == null) {
        break missingId;
      }

      // The root cast comes only after all lookups pass, so a missing child is reported even when
      // the root is also of the wrong class.
      return new FragmentBudgetCalculatorBinding((ConstraintLayout) rootView, budgetSummaryCard,
          creditScoreDropDown, downPaymentSlider, getEstimateText, headerView, mainContentContainer,
          monthlyPaymentSlider, slideDisclaimer, title, topDivider, tradeInSlider);
    }
    // id names the failed lookup, since each assignment to id comes right before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    // Null reaches the caller only if Checks.fail returns.
    return null;
  }
}
