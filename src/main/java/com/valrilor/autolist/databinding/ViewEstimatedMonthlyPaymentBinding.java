/*
 * Holds typed references to the views of an estimated-monthly-payment layout, so callers read
 * fields instead of searching the tree. Either bind wraps an existing view tree, or inflate builds
 * one from R.layout.view_estimated_monthly_payment and passes it to bind. bind checks five child
 * IDs in a fixed order and builds the binding only when all of them are found.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class ViewEstimatedMonthlyPaymentBinding {
  @NonNull
  public final AdjustPaymentsButtonBinding adjustPaymentButton;

  @NonNull
  public final TextView aprText;

  @NonNull
  public final TextView estimatedMonthlyPayment;

  @NonNull
  public final TextView moEst;

  @NonNull
  public final TextView monthlyPaymentText;

  /**
   * This is the view given to bind. It must be a ConstraintLayout, or the cast at the end of bind
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ViewEstimatedMonthlyPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdjustPaymentsButtonBinding adjustPaymentButton, @NonNull TextView aprText,
      @NonNull TextView estimatedMonthlyPayment, @NonNull TextView moEst,
      @NonNull TextView monthlyPaymentText) {
    this.rootView = rootView;
    this.adjustPaymentButton = adjustPaymentButton;
    this.aprText = aprText;
    this.estimatedMonthlyPayment = estimatedMonthlyPayment;
    this.moEst = moEst;
    this.monthlyPaymentText = monthlyPaymentText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEstimatedMonthlyPaymentBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the first ID, in lookup order, that
    // was not found.
    int id;
    missingId: {
      id = R.id.adjustPaymentButton;
      // findChildViewById searches the children of rootView, not rootView itself. The nested
      // binding is built at once, before the later IDs are checked.
      View adjustPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (adjustPaymentButton == null) {
        break missingId;
      }
      AdjustPaymentsButtonBinding binding_adjustPaymentButton = AdjustPaymentsButtonBinding.bind(adjustPaymentButton);

      id = R.id.aprText;
      TextView aprText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (aprText == null) {
        break missingId;
      }

      id = R.id.estimatedMonthlyPayment;
      TextView estimatedMonthlyPayment = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (estimatedMonthlyPayment == null) {
        break missingId;
      }

      id = R.id.moEst;
      TextView moEst = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (moEst == null) {
        break missingId;
      }

      id = R.id.monthlyPaymentText;
      TextView monthlyPaymentText = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (monthlyPaymentText == null) {
        break missingId;
      }

      return new ViewEstimatedMonthlyPaymentBinding((ConstraintLayout) rootView,
          binding_adjustPaymentButton, aprText, estimatedMonthlyPayment, moEst,
          monthlyPaymentText);
    }
    // Reached only by a break. getResourceName gives the full name for the message, e.g.
    // "com.valrilor.autolist:id/moEst".
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  @NonNull
  public static ViewEstimatedMonthlyPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent still supplies layout params for the new root but does not
    // receive it. The add below happens only when attachToParent is true, and the root goes to
    // bind either way.
    View root = inflater.inflate(R.layout.view_estimated_monthly_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
