/*
 * Holds typed references to the views of the fragment_monthly_payment_v2 layout, so callers reach
 * them without repeated lookups. inflate builds the view tree from that layout and passes its root
 * to bind. bind can also be called on a tree that was inflated elsewhere. bind finds each required
 * child by id in a fixed order and hands them all to the private constructor, so an instance
 * exists only once every view has been found. getRoot returns the outer ConstraintLayout that was
 * passed to bind.
 */
package com.valrilor.autolist.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentMonthlyPaymentV2Binding {
  /**
   * Kept private and exposed only through getRoot, which returns the same object bind received,
   * already cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final Button claimedCarValueButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputLayout downPaymentCurrencyField;

  @NonNull
  public final TextInputLayout downPaymentPercentField;

  @NonNull
  public final TextInputLayout interestRateField;

  @NonNull
  public final TextView learnMore;

  @NonNull
  public final View learnMoreTapTarget;

  @NonNull
  public final TextInputLayout loanDurationDropDown;

  @NonNull
  public final MaterialAutoCompleteTextView loanDurationSelector;

  @NonNull
  public final TextView mpcDisclaimer;

  @NonNull
  public final TextView orText;

  @NonNull
  public final TextInputLayout salesTaxField;

  @NonNull
  public final Button savePreferences;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView toggleButtonView;

  @NonNull
  public final TextInputLayout tradeInValueField;

  @NonNull
  public final ScrollView valuesContainer;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup before
   * calling it; the fields therefore keep their non-null annotation.
   */
  private FragmentMonthlyPaymentV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull Button claimedCarValueButton,
      @NonNull ImageView closeButton, @NonNull View divider,
      @NonNull TextInputLayout downPaymentCurrencyField,
      @NonNull TextInputLayout downPaymentPercentField,
      @NonNull TextInputLayout interestRateField, @NonNull TextView learnMore,
      @NonNull View learnMoreTapTarget, @NonNull TextInputLayout loanDurationDropDown,
      @NonNull MaterialAutoCompleteTextView loanDurationSelector,
      @NonNull TextView mpcDisclaimer, @NonNull TextView orText,
      @NonNull TextInputLayout salesTaxField, @NonNull Button savePreferences,
      @NonNull TextView title, @NonNull ImageView toggleButtonView,
      @NonNull TextInputLayout tradeInValueField, @NonNull ScrollView valuesContainer) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.claimedCarValueButton = claimedCarValueButton;
    this.closeButton = closeButton;
    this.divider = divider;
    this.downPaymentCurrencyField = downPaymentCurrencyField;
    this.downPaymentPercentField = downPaymentPercentField;
    this.interestRateField = interestRateField;
    this.learnMore = learnMore;
    this.learnMoreTapTarget = learnMoreTapTarget;
    this.loanDurationDropDown = loanDurationDropDown;
    this.loanDurationSelector = loanDurationSelector;
    this.mpcDisclaimer = mpcDisclaimer;
    this.orText = orText;
    this.salesTaxField = salesTaxField;
    this.savePreferences = savePreferences;
    this.title = title;
    this.toggleButtonView = toggleButtonView;
    this.tradeInValueField = tradeInValueField;
    this.valuesContainer = valuesContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding whose fields point into the newly inflated tree; parent is used for layout
   * parameters even when attachToParent is false.
   */
  @NonNull
  public static FragmentMonthlyPaymentV2Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards. This way bind always
    // receives the layout's own root; LayoutInflater would return the parent instead when
    // attaching. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_monthly_payment_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthlyPaymentV2Binding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so when a break leaves the block it still
    // names the view that was not found.
    int id;
    // Each null lookup breaks out of this labelled block to the error path below, and reaching the
    // return means all nineteen child views were found. Lookups stop at the first absence: if both
    // divider and title are missing, the error names divider because it is checked first.
    missingId: {
      id = R.id.bottomDivider;
      // findChildViewById searches the descendants of rootView for the id, and returns null when
      // nothing matches.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.claimedCarValueButton;
      // A view that exists with this id but has an incompatible class fails here with
      // ClassCastException, not through the missing-id path.
      Button claimedCarValueButton = (Button) ViewBindings.findChildViewById(rootView, id);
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
      TextInputLayout downPaymentCurrencyField = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (downPaymentCurrencyField == null) {
        break missingId;
      }

      id = R.id.downPaymentPercentField;
      TextInputLayout downPaymentPercentField = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (downPaymentPercentField == null) {
        break missingId;
      }

      id = R.id.interestRateField;
      TextInputLayout interestRateField = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (interestRateField == null) {
        break missingId;
      }

      id = R.id.learnMore;
      TextView learnMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.learnMoreTapTarget;
      View learnMoreTapTarget = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreTapTarget == null) {
        break missingId;
      }

      id = R.id.loanDurationDropDown;
      TextInputLayout loanDurationDropDown = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (loanDurationDropDown == null) {
        break missingId;
      }

      id = R.id.loanDurationSelector;
      // The cast requires the view under this id to be a MaterialAutoCompleteTextView, a narrower
      // type than the plain TextView fields.
      MaterialAutoCompleteTextView loanDurationSelector =
          (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (loanDurationSelector == null) {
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
      TextInputLayout salesTaxField = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (salesTaxField == null) {
        break missingId;
      }

      id = R.id.savePreferences;
      Button savePreferences = (Button) ViewBindings.findChildViewById(rootView, id);
      if (savePreferences == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggleButtonView;
      ImageView toggleButtonView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonView == null) {
        break missingId;
      }

      id = R.id.tradeInValueField;
      TextInputLayout tradeInValueField = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tradeInValueField == null) {
        break missingId;
      }

      id = R.id.valuesContainer;
      // Last lookup; once it succeeds, no further null checks remain and the instance is built.
      ScrollView valuesContainer = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (valuesContainer == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, so a tree whose root is another type
      // throws ClassCastException even when every child was found.
      return new FragmentMonthlyPaymentV2Binding((ConstraintLayout) rootView, bottomDivider,
          claimedCarValueButton, closeButton, divider, downPaymentCurrencyField,
          downPaymentPercentField, interestRateField, learnMore, learnMoreTapTarget,
          loanDurationDropDown, loanDurationSelector, mpcDisclaimer, orText, salesTaxField,
          savePreferences, title, toggleButtonView, tradeInValueField, valuesContainer);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry such as
    // …:id/closeButton, so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException so a layout that lacks a required view fails at bind
    // time, not at the later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
