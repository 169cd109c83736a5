/*
 * Binds the three children of R.layout.fragment_budget_estimate_bottom_sheet to typed fields under
 * a ConstraintLayout root: a button, a fragment container and an image button. inflate inflates
 * the layout and calls bind. bind checks the ids in order and builds the binding only when all
 * three are present; otherwise it reports the first missing one through Checks.fail and returns
 * null.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentBudgetEstimateBottomSheetBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ALButton applyButton;

  /**
   * Only the container view is bound; whatever fragment is placed in it is not reached through
   * this binding.
   */
  @NonNull
  public final FragmentContainerView budgetCalculatorContainer;

  /**
   * Typed as ImageButton here, so a view with this id of another class fails the cast in bind.
   */
  @NonNull
  public final ImageButton closeButton;

  private FragmentBudgetEstimateBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ALButton applyButton,
      @NonNull FragmentContainerView budgetCalculatorContainer,
      @NonNull ImageButton closeButton) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.budgetCalculatorContainer = budgetCalculatorContainer;
    this.closeButton = closeButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false.
   */
  public static FragmentBudgetEstimateBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_budget_estimate_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBudgetEstimateBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // With three lookups, the block exits by break at applyButton, budgetCalculatorContainer or
    // closeButton, in that order of precedence.
    missingId: {
      id = R.id.applyButton;
      ALButton applyButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.budgetCalculatorContainer;
      FragmentContainerView budgetCalculatorContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (budgetCalculatorContainer == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root cast here throws ClassCastException if the inflated top view is not a
      // ConstraintLayout.
      return new FragmentBudgetEstimateBottomSheetBinding((ConstraintLayout) rootView, applyButton,
          budgetCalculatorContainer, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
