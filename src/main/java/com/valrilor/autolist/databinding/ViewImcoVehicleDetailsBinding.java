/*
 * Gathers the fourteen views of the vehicle-details form into final public fields. These are four
 * TextInputLayout dropdowns (drivetrain, engine, transmission, trim), each with its
 * MaterialAutoCompleteTextView selector, plus a leased question with a positive button, a negative
 * button and an error text, a mileage input layout and a submit button. bind fills either all of
 * them from one root view or none: it stops at the first ID it cannot find and throws, so a
 * half-built object never exists. inflate adds the layout under a parent and binds from that
 * parent.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class ViewImcoVehicleDetailsBinding {
  /**
   * The view bind searched from. After inflate it is the caller's parent, not the inflated
   * layout's own top view.
   */
  @NonNull
  private final View rootView;

  /**
   * Each dropdown and its selector are bound as two separate fields, so the layout and the text
   * view inside it are looked up independently and either one can be reported missing.
   */
  @NonNull
  public final TextInputLayout drivetrainDropdown;

  @NonNull
  public final MaterialAutoCompleteTextView drivetrainSelector;

  @NonNull
  public final TextInputLayout engineDropDown;

  @NonNull
  public final MaterialAutoCompleteTextView engineSelector;

  @NonNull
  public final TextView leasedErrorMessage;

  @NonNull
  public final Button leasedNegativeButton;

  @NonNull
  public final Button leasedPositiveButton;

  @NonNull
  public final TextView leasedQuestion;

  /**
   * Only the layout is bound for mileage; no field holds the text view inside it.
   */
  @NonNull
  public final TextInputLayout mileageInputLayout;

  @NonNull
  public final ALButton submitSurveyButton;

  @NonNull
  public final TextInputLayout transmissionDropdown;

  @NonNull
  public final MaterialAutoCompleteTextView transmissionSelector;

  @NonNull
  public final TextInputLayout trimDropdown;

  @NonNull
  public final MaterialAutoCompleteTextView trimSelector;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private ViewImcoVehicleDetailsBinding(@NonNull View rootView,
      @NonNull TextInputLayout drivetrainDropdown,
      @NonNull MaterialAutoCompleteTextView drivetrainSelector,
      @NonNull TextInputLayout engineDropDown,
      @NonNull MaterialAutoCompleteTextView engineSelector,
      @NonNull TextView leasedErrorMessage, @NonNull Button leasedNegativeButton,
      @NonNull Button leasedPositiveButton, @NonNull TextView leasedQuestion,
      @NonNull TextInputLayout mileageInputLayout, @NonNull ALButton submitSurveyButton,
      @NonNull TextInputLayout transmissionDropdown,
      @NonNull MaterialAutoCompleteTextView transmissionSelector,
      @NonNull TextInputLayout trimDropdown, @NonNull MaterialAutoCompleteTextView trimSelector) {
    this.rootView = rootView;
    this.drivetrainDropdown = drivetrainDropdown;
    this.drivetrainSelector = drivetrainSelector;
    this.engineDropDown = engineDropDown;
    this.engineSelector = engineSelector;
    this.leasedErrorMessage = leasedErrorMessage;
    this.leasedNegativeButton = leasedNegativeButton;
    this.leasedPositiveButton = leasedPositiveButton;
    this.leasedQuestion = leasedQuestion;
    this.mileageInputLayout = mileageInputLayout;
    this.submitSurveyButton = submitSurveyButton;
    this.transmissionDropdown = transmissionDropdown;
    this.transmissionSelector = transmissionSelector;
    this.trimDropdown = trimDropdown;
    this.trimSelector = trimSelector;
  }

  @NonNull
  public static ViewImcoVehicleDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, from drivetrainDropdown to trimSelector, and id is
    // reassigned before each one so the code after the block can report exactly which lookup
    // failed. For example, if only leasedQuestion is absent, the first seven lookups succeed, id
    // holds R.id.leasedQuestion at the break, and the last six IDs are never searched.
    missingId: {
      id = R.id.drivetrainDropdown;
      TextInputLayout drivetrainDropdown = ViewBindings.findChildViewById(rootView, id);
      if (drivetrainDropdown == null) {
        break missingId;
      }

      id = R.id.drivetrainSelector;
      // ViewBindings.findChildViewById returns its result as the type of the variable it is
      // assigned to, so a view with this ID that is not a MaterialAutoCompleteTextView fails with
      // ClassCastException here.
      MaterialAutoCompleteTextView drivetrainSelector = ViewBindings.findChildViewById(rootView, id);
      if (drivetrainSelector == null) {
        break missingId;
      }

      id = R.id.engineDropDown;
      TextInputLayout engineDropDown = ViewBindings.findChildViewById(rootView, id);
      if (engineDropDown == null) {
        break missingId;
      }

      id = R.id.engineSelector;
      MaterialAutoCompleteTextView engineSelector = ViewBindings.findChildViewById(rootView, id);
      if (engineSelector == null) {
        break missingId;
      }

      id = R.id.leasedErrorMessage;
      TextView leasedErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (leasedErrorMessage == null) {
        break missingId;
      }

      id = R.id.leasedNegativeButton;
      Button leasedNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (leasedNegativeButton == null) {
        break missingId;
      }

      id = R.id.leasedPositiveButton;
      Button leasedPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (leasedPositiveButton == null) {
        break missingId;
      }

      id = R.id.leasedQuestion;
      TextView leasedQuestion = ViewBindings.findChildViewById(rootView, id);
      if (leasedQuestion == null) {
        break missingId;
      }

      id = R.id.mileageInputLayout;
      TextInputLayout mileageInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mileageInputLayout == null) {
        break missingId;
      }

      id = R.id.submitSurveyButton;
      ALButton submitSurveyButton = ViewBindings.findChildViewById(rootView, id);
      if (submitSurveyButton == null) {
        break missingId;
      }

      id = R.id.transmissionDropdown;
      TextInputLayout transmissionDropdown = ViewBindings.findChildViewById(rootView, id);
      if (transmissionDropdown == null) {
        break missingId;
      }

      id = R.id.transmissionSelector;
      MaterialAutoCompleteTextView transmissionSelector = ViewBindings.findChildViewById(rootView, id);
      if (transmissionSelector == null) {
        break missingId;
      }

      id = R.id.trimDropdown;
      TextInputLayout trimDropdown = ViewBindings.findChildViewById(rootView, id);
      if (trimDropdown == null) {
        break missingId;
      }

      id = R.id.trimSelector;
      MaterialAutoCompleteTextView trimSelector = ViewBindings.findChildViewById(rootView, id);
      if (trimSelector == null) {
        break missingId;
      }

      return new ViewImcoVehicleDetailsBinding(rootView, drivetrainDropdown, drivetrainSelector,
          engineDropDown, engineSelector, leasedErrorMessage, leasedNegativeButton,
          leasedPositiveButton, leasedQuestion, mileageInputLayout, submitSurveyButton,
          transmissionDropdown, transmissionSelector, trimDropdown, trimSelector);
    }
    // getResourceName turns the numeric ID back into its full resource name so the message is
    // readable, for example one ending in id/trimSelector.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewImcoVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so bind(parent) searches for them
    // among parent's children; parent must therefore be a ViewGroup that can hold them.
    inflater.inflate(R.layout.view_imco_vehicle_details, parent);
    return bind(parent);
  }
}
