/*
 * Binds the welcome_survey_estimate_layout, whose only required view is a MakeModelFormView; the
 * layout is inflated straight into the parent passed by the caller, so getRoot returns that
 * parent.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrilor.autolist.R;
import com.valrilor.autolist.vehiclevaluation.MakeModelFormView;

public final class WelcomeSurveyEstimateLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MakeModelFormView makeModelFormView;

  private WelcomeSurveyEstimateLayoutBinding(@NonNull View rootView,
      @NonNull MakeModelFormView makeModelFormView) {
    this.rootView = rootView;
    this.makeModelFormView = makeModelFormView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeSurveyEstimateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is rejected explicitly. The
    // views are attached to the parent and then found through it, which needs a real container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.welcome_survey_estimate_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static WelcomeSurveyEstimateLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.makeModelFormView;
      MakeModelFormView makeModelFormView = ViewBindings.findChildViewById(rootView, id);
      if (makeModelFormView == null) {
        break missingId;
      }

      // rootView is kept as given, with no cast, so any View that contains the form can be bound.
      return new WelcomeSurveyEstimateLayoutBinding(rootView, makeModelFormView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
