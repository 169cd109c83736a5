/*
 * Gives typed access to the fragment_monthly_payment layout: a ConstraintLayout holding five
 * FormTextInputView fields, a loan-duration FormDropdownView, a ToggleButtonView, two ALButtons, a
 * MaterialButton, three TextViews, two dividers, a close image and a ScrollView. inflate produces
 * the tree, and bind resolves all seventeen children by id in the same order as the fields. bind
 * returns a holder only when every lookup succeeds. A missing child stops the search at that point
 * and its resource name goes to Checks.fail, so each call reports one absence.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;
import com.valrilor.autolist.views.FormDropdownView;
import com.valrilor.autolist.views.FormTextInputView;
import com.valrilor.autolist.views.ToggleButtonView;
import com.google.android.material.button.MaterialButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentMonthlyPaymentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so its lookup needs no cast and any view type under this id will bind.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ALButton claimedCarValueButton;

  @NonNull
  public final ImageView closeButton;

  /**
   * Also a plain View, bound without a cast like bottomDivider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FormTextInputView downPaymentCurrencyField;

  @NonNull
  public final FormTextInputView downPaymentPercentField;

  @NonNull
  public final FormTextInputView interestRateField;

  /**
   * A Material Components button, unlike the two ALButton fields; the lookup cast requires
   * MaterialButton or a subclass under this id.
   */
  @NonNull
  public final MaterialButton learnMore;

  @NonNull
  public final FormDropdownView loanDurationDropDown;

  @NonNull
  public final TextView mpcDisclaimer;

  @NonNull
  public final TextView orText;

  @NonNull
  public final FormTextInputView salesTaxField;

  @NonNull
  public final ALButton savePreferences;

  @NonNull
  public final TextView title;

  @NonNull
  public final ToggleButtonView toggleButtonView;

  @NonNull
  public final FormTextInputView tradeInValueField;

  @NonNull
  public final ScrollView valuesContainer;

  /**
   * Parameters come in the same order bind resolves the children; several share a type (five
   * FormTextInputView, three TextView, two ALButton, two View), so swapping two of them at the
   * call would still compile but wire fields to the wrong views.
   */
  private FragmentMonthlyPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull ALButton claimedCarValueButton,
      @NonNull ImageView closeButton, @NonNull View divider,
      @NonNull FormTextInputView downPaymentCurrencyField,
      @NonNull FormTextInputView downPaymentPercentField,
      @NonNull FormTextInputView interestRateField, @NonNull MaterialButton learnMore,
      @NonNull FormDropdownView loanDurationDropDown, @NonNull TextView mpcDisclaimer,
      @NonNull TextView orText, @NonNull FormTextInputView salesTaxField,
      @NonNull ALButton savePreferences, @NonNull TextView title,
      @NonNull ToggleButtonView toggleButtonView, @NonNull FormTextInputView tradeInValueField,
      @NonNull ScrollView valuesContainer) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.claimedCarValueButton = claimedCarValueButton;
    this.closeButton = closeButton;
    this.divider = divider;
    this.downPaymentCurrencyField = downPaymentCurrencyField;
    this.downPaymentPercentField = downPaymentPercentField;
    this.interestRateField = interestRateField;
    this.learnMore = learnMore;
    this.loanDurationDropDown = loanDurationDropDown;
    this.mpcDisclaimer = mpcDisclaimer;
    this.orText = orText;
    this.salesTaxField = salesTaxField;
    this.savePreferences = savePreferences;
    this.title = title;
    this.toggleButtonView = toggleButtonView;
    this.tradeInValueField = tradeInValueField;
    this.valuesContainer = valuesContainer;
  }

  /**
   * Returns the root passed to bind, already cast to ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentMonthlyPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout root for bind; parent only
    // lends layout params, and with attachToParent true it must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_monthly_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMonthlyPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The failure branch after this block reads id, which is why id is declared outside it; each
    // null lookup leaves its own id there on the break.
    missingId: {
      id = R.id.bottomDivider;
      // No cast: the found view is kept as a View, which matches the field type.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.claimedCarValueButton;
      // Each cast requires the view under this id to be that type or a subclass; a mismatch throws
      // ClassCastException rather than leading to the missing-id report.
      ALButton claimedCarValueButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (claimedCarValueButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.downPaymentCurrencyField;
      FormTextInputView downPaymentCurrencyField = (FormTextInputView) ViewBindings.findChildViewById(rootView, id);
      if (downPaymentCurrencyField == null) {
        break missingId;
      }

      // Looked up separately from the currency field just above; the binding itself does nothing
      // to link the two.
      id = R.id.downPaymentPercentField;
      FormTextInputView downPaymentPercentField = (FormTextInputView) ViewBindings.findChildViewById(rootView, id);
      if (downPaymentPercentField == null) {
        break missingId;
      }

      id = R.id.interestRateField;
      FormTextInputView interestRateField = (FormTextInputView) ViewBindings.findChildViewById(rootView, id);
      if (interestRateField == null) {
        break missingId;
      }

      id = R.id.learnMore;
      MaterialButton learnMore = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.loanDurationDropDown;
      // A FormDropdownView, bound by the same null-check rule as the text fields.
      FormDropdownView loanDurationDropDown = (FormDropdownView) ViewBindings.findChildViewById(rootView, id);
      if (loanDurationDropDown == null) {
        break missingId;
      }

      id = R.id.mpcDisclaimer;
      TextView mpcDisclaimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mpcDisclaimer == null) {
        break missingId;
      }

      id = R.id.orText;
      TextView orText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orText == null) {
        break missingId;
      }

      id = R.id.salesTaxField;
      FormTextInputView salesTaxField = (FormTextInputView) ViewBindings.findChildViewById(rootView, id);
      if (salesTaxField == null) {
        break missingId;
      }

      id = R.id.savePreferences;
      ALButton savePreferences = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (savePreferences == null) {
        break missingId;
      }

      // The generic title id is resolved only beneath this binding's root, so a title in another
      // layout does not interfere.
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggleButtonView;
      ToggleButtonView toggleButtonView = (ToggleButtonView) ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonView == null) {
        break missingId;
      }

      id = R.id.tradeInValueField;
      FormTextInputView tradeInValueField = (FormTextInputView) ViewBindings.findChildViewById(rootView, id);
      if (tradeInValueField == null) {
        break missingId;
      }

      id = R.id.valuesContainer;
      ScrollView valuesContainer = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (valuesContainer == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the root cast requires a
      // ConstraintLayout top element.
      return new FragmentMonthlyPaymentBinding((ConstraintLayout) rootView, bottomDivider,
          claimedCarValueButton, closeButton, divider, downPaymentCurrencyField,
          downPaymentPercentField, interestRateField, learnMore, loanDurationDropDown,
          mpcDisclaimer, orText, salesTaxField, savePreferences, title, toggleButtonView,
          tradeInValueField, valuesContainer);
    }
    // If interestRateField and salesTaxField are both absent, the break happens at
    // interestRateField, so id still holds R.id.interestRateField and only that name, in
    // package:type/entry form, follows the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
