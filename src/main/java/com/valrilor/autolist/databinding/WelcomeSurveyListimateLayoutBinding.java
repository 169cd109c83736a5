/*
 * Binds the welcome_survey_listimate_layout into a parent supplied by the caller, giving access to
 * the ValuationListimateView, a finish button and a loading indicator. inflate attaches the views
 * to the parent and bind collects them from there, so getRoot returns the parent.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrilor.autolist.R;
import com.valrilor.autolist.vehiclevaluation.ValuationListimateView;

public final class WelcomeSurveyListimateLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final ValuationListimateView listimateView;

  @NonNull
  public final ProgressBar loadingIndicator;

  private WelcomeSurveyListimateLayoutBinding(@NonNull View rootView,
      @NonNull Button finishButton, @NonNull ValuationListimateView listimateView,
      @NonNull ProgressBar loadingIndicator) {
    this.rootView = rootView;
    this.finishButton = finishButton;
    this.listimateView = listimateView;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeSurveyListimateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced, so a null parent is rejected up front; the views need a
    // container to join.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached at once because a non-null parent is passed without an attach flag.
    inflater.inflate(R.layout.welcome_survey_listimate_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static WelcomeSurveyListimateLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The three lookups stop at the first absent view, whose ID stays in id. For example, a
      // layout lacking loadingIndicator passes the first two checks and then throws, naming
      // loadingIndicator.
      id = R.id.finishButton;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.listimateView;
      ValuationListimateView listimateView = ViewBindings.findChildViewById(rootView, id);
      if (listimateView == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      return new WelcomeSurveyListimateLayoutBinding(rootView, finishButton, listimateView,
          loadingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
