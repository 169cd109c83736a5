/*
 * Binds the survey screen's scrolling layout, whose root is a NestedScrollView, to typed fields
 * for its four section wrappers, the contact, condition, details and features views, the two
 * vehicle images and the VIN and year/make/model text. inflate creates the view tree from the
 * layout resource and hands its root to bind. bind resolves each child by ID in a fixed order and
 * passes them all to the private constructor. Every field is final and set once, so a binding
 * reflects exactly the tree it was built from.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.imco.views.ImcoContactInfoView;
import com.valrilor.autolist.imco.views.ImcoSectionView;
import com.valrilor.autolist.imco.views.ImcoVehicleDetailsView;
import com.valrilor.autolist.imco.views.ImcoVehicleFeaturesView;
import com.valrilor.autolist.imco.views.condition.ImcoVehicleConditionView;

import androidx.viewbinding.ViewBindings;

public final class FragmentImcoSurveyBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The four ImcoSectionView fields have the same type and are told apart only by their IDs, so
   * swapping those IDs in the layout would swap which section each field points to without any
   * error.
   */
  @NonNull
  public final ImcoSectionView conditionSection;

  @NonNull
  public final ImcoContactInfoView contactInfo;

  @NonNull
  public final ImcoSectionView contactInfoSection;

  @NonNull
  public final ImcoSectionView detailsSection;

  @NonNull
  public final ImcoSectionView featuresSection;

  /**
   * Same instance as rootView, taken by casting the root rather than by a child lookup.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImcoVehicleConditionView vehicleCondition;

  @NonNull
  public final ImcoVehicleDetailsView vehicleDetailsSurvey;

  @NonNull
  public final ImcoVehicleFeaturesView vehicleFeatures;

  @NonNull
  public final ImageView vehicleImage;

  @NonNull
  public final ImageView vehicleImageBackground;

  @NonNull
  public final TextView vinText;

  @NonNull
  public final TextView yearMakeModelText;

  private FragmentImcoSurveyBinding(@NonNull NestedScrollView rootView,
      @NonNull ImcoSectionView conditionSection, @NonNull ImcoContactInfoView contactInfo,
      @NonNull ImcoSectionView contactInfoSection, @NonNull ImcoSectionView detailsSection,
      @NonNull ImcoSectionView featuresSection, @NonNull NestedScrollView scrollView,
      @NonNull ImcoVehicleConditionView vehicleCondition,
      @NonNull ImcoVehicleDetailsView vehicleDetailsSurvey,
      @NonNull ImcoVehicleFeaturesView vehicleFeatures, @NonNull ImageView vehicleImage,
      @NonNull ImageView vehicleImageBackground, @NonNull TextView vinText,
      @NonNull TextView yearMakeModelText) {
    this.rootView = rootView;
    this.conditionSection = conditionSection;
    this.contactInfo = contactInfo;
    this.contactInfoSection = contactInfoSection;
    this.detailsSection = detailsSection;
    this.featuresSection = featuresSection;
    this.scrollView = scrollView;
    this.vehicleCondition = vehicleCondition;
    this.vehicleDetailsSurvey = vehicleDetailsSurvey;
    this.vehicleFeatures = vehicleFeatures;
    this.vehicleImage = vehicleImage;
    this.vehicleImageBackground = vehicleImageBackground;
    this.vinText = vinText;
    this.yearMakeModelText = yearMakeModelText;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImcoSurveyBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while refusing attachment lets the inflater build layout params that suit
    // parent without adding the view yet; attachment is done by hand below, so bind always
    // receives the layout's own root and never parent.
    View root = inflater.inflate(R.layout.fragment_imco_survey, parent, false);
    // parent may be null only when attachToParent is false; a null parent with attachToParent true
    // throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImcoSurveyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each lookup searches below rootView by ID; a null result breaks out of this block with id
    // still naming that view and skips the return.
    missingId: {
      id = R.id.conditionSection;
      ImcoSectionView conditionSection = ViewBindings.findChildViewById(rootView, id);
      if (conditionSection == null) {
        break missingId;
      }

      id = R.id.contact_info;
      ImcoContactInfoView contactInfo = ViewBindings.findChildViewById(rootView, id);
      if (contactInfo == null) {
        break missingId;
      }

      id = R.id.contactInfoSection;
      ImcoSectionView contactInfoSection = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoSection == null) {
        break missingId;
      }

      id = R.id.detailsSection;
      ImcoSectionView detailsSection = ViewBindings.findChildViewById(rootView, id);
      if (detailsSection == null) {
        break missingId;
      }

      id = R.id.featuresSection;
      ImcoSectionView featuresSection = ViewBindings.findChildViewById(rootView, id);
      if (featuresSection == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a NestedScrollView fails with
      // ClassCastException before vehicle_condition and the later IDs are checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.vehicle_condition;
      ImcoVehicleConditionView vehicleCondition = ViewBindings.findChildViewById(rootView, id);
      if (vehicleCondition == null) {
        break missingId;
      }

      id = R.id.vehicleDetailsSurvey;
      ImcoVehicleDetailsView vehicleDetailsSurvey = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetailsSurvey == null) {
        break missingId;
      }

      id = R.id.vehicleFeatures;
      ImcoVehicleFeaturesView vehicleFeatures = ViewBindings.findChildViewById(rootView, id);
      if (vehicleFeatures == null) {
        break missingId;
      }

      id = R.id.vehicleImage;
      ImageView vehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleImage == null) {
        break missingId;
      }

      id = R.id.vehicleImageBackground;
      ImageView vehicleImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (vehicleImageBackground == null) {
        break missingId;
      }

      id = R.id.vinText;
      TextView vinText = ViewBindings.findChildViewById(rootView, id);
      if (vinText == null) {
        break missingId;
      }

      id = R.id.yearMakeModelText;
      TextView yearMakeModelText = ViewBindings.findChildViewById(rootView, id);
      if (yearMakeModelText == null) {
        break missingId;
      }

      return new FragmentImcoSurveyBinding((NestedScrollView) rootView, conditionSection,
          contactInfo, contactInfoSection, detailsSection, featuresSection, scrollView,
          vehicleCondition, vehicleDetailsSurvey, vehicleFeatures, vehicleImage,
          vehicleImageBackground, vinText, yearMakeModelText);
    }
    // Example: if every view through vehicleImage is found but vehicleImageBackground is missing,
    // id equals R.id.vehicleImageBackground and the exception names that entry; views later in the
    // order, such as vinText, are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
