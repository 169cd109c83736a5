/*
 * Binds the welcome_survey_get_my_estimate_layout: a form with name and email fields, a submit
 * button and a loading indicator, shown beside two vehicle images in a card and year, make, model,
 * trim and mileage text. inflate adds the layout's views directly to the given parent, and bind
 * gathers all twelve required views from beneath it, so getRoot returns the parent. Every view
 * must be present; when several are missing, the exception names the first one in the order the
 * lookups run.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.EmailFieldLayout;
import com.valrilor.autolist.views.FullNameFieldLayout;
import com.google.android.material.card.MaterialCardView;

public final class WelcomeSurveyGetMyEstimateLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Barrier is itself a View with no drawn content, so it is required and found
   * by ID like the others.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView defaultVehicleImage;

  @NonNull
  public final EmailFieldLayout emailField;

  @NonNull
  public final TextView formHeader;

  @NonNull
  public final Button formSubmitButton;

  @NonNull
  public final FullNameFieldLayout fullNameField;

  @NonNull
  public final MaterialCardView imageFrame;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final TextView mileageText;

  @NonNull
  public final ImageView stockVehicleImage;

  @NonNull
  public final TextView trimText;

  @NonNull
  public final TextView yearMakeModelText;

  private WelcomeSurveyGetMyEstimateLayoutBinding(@NonNull View rootView,
      @NonNull Barrier barrier, @NonNull ImageView defaultVehicleImage,
      @NonNull EmailFieldLayout emailField, @NonNull TextView formHeader,
      @NonNull Button formSubmitButton, @NonNull FullNameFieldLayout fullNameField,
      @NonNull MaterialCardView imageFrame, @NonNull ProgressBar loadingIndicator,
      @NonNull TextView mileageText, @NonNull ImageView stockVehicleImage,
      @NonNull TextView trimText, @NonNull TextView yearMakeModelText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.defaultVehicleImage = defaultVehicleImage;
    this.emailField = emailField;
    this.formHeader = formHeader;
    this.formSubmitButton = formSubmitButton;
    this.fullNameField = fullNameField;
    this.imageFrame = imageFrame;
    this.loadingIndicator = loadingIndicator;
    this.mileageText = mileageText;
    this.stockVehicleImage = stockVehicleImage;
    this.trimText = trimText;
    this.yearMakeModelText = yearMakeModelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeSurveyGetMyEstimateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation, so the null check is explicit; without a parent, bind would
    // have no container to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the new views become the parent's
    // children and bind(parent) finds them there. If the parent already holds views with these
    // IDs, those could match first.
    inflater.inflate(R.layout.welcome_survey_get_my_estimate_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static WelcomeSurveyGetMyEstimateLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in alphabetical ID order, and id is reassigned before each one, so a break
      // leaves id at the absent view's ID. For example, if barrier through formSubmitButton are
      // found but fullNameField is not, the message reports fullNameField.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.defaultVehicleImage;
      ImageView defaultVehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultVehicleImage == null) {
        break missingId;
      }

      id = R.id.emailField;
      EmailFieldLayout emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.formHeader;
      TextView formHeader = ViewBindings.findChildViewById(rootView, id);
      if (formHeader == null) {
        break missingId;
      }

      id = R.id.formSubmitButton;
      Button formSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (formSubmitButton == null) {
        break missingId;
      }

      id = R.id.fullNameField;
      FullNameFieldLayout fullNameField = ViewBindings.findChildViewById(rootView, id);
      if (fullNameField == null) {
        break missingId;
      }

      id = R.id.imageFrame;
      // MaterialCardView comes from the Material Components library and is matched by ID like the
      // platform views. A view with this ID but of an unrelated type would fail with
      // ClassCastException when assigned.
      MaterialCardView imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.mileageText;
      TextView mileageText = ViewBindings.findChildViewById(rootView, id);
      if (mileageText == null) {
        break missingId;
      }

      id = R.id.stockVehicleImage;
      ImageView stockVehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (stockVehicleImage == null) {
        break missingId;
      }

      id = R.id.trimText;
      TextView trimText = ViewBindings.findChildViewById(rootView, id);
      if (trimText == null) {
        break missingId;
      }

      id = R.id.yearMakeModelText;
      TextView yearMakeModelText = ViewBindings.findChildViewById(rootView, id);
      if (yearMakeModelText == null) {
        break missingId;
      }

      // formHeader, mileageText, trimText and yearMakeModelText are all TextViews, so the compiler
      // would not catch swapping two of them here. Keep each argument aligned with the
      // constructor's parameter order.
      return new WelcomeSurveyGetMyEstimateLayoutBinding(rootView, barrier, defaultVehicleImage,
          emailField, formHeader, formSubmitButton, fullNameField, imageFrame, loadingIndicator,
          mileageText, stockVehicleImage, trimText, yearMakeModelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
