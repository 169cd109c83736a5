/*
 * Binds the six child views of the welcome-survey year filter layout (a constraint Barrier, two
 * YearFieldLayout fields, a RangeSlider, a Button and a TextView) to typed final fields. inflate
 * adds the layout into a given parent and binds that parent. bind looks up each child under a view
 * and either builds the binding with all six present or throws, naming the first one missing. The
 * checks run in this order: controlsBarrierYearFilter, maxYearField, minYearField, rangeSlider,
 * submitYearFilterButton, toText.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.YearFieldLayout;
import com.google.android.material.slider.RangeSlider;

public final class WelcomeSurveyYearFilterBinding implements ViewBinding {
  /**
   * Set to parent when the binding is built through inflate, so getRoot returns the caller's own
   * container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier controlsBarrierYearFilter;

  @NonNull
  public final YearFieldLayout maxYearField;

  @NonNull
  public final YearFieldLayout minYearField;

  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final Button submitYearFilterButton;

  @NonNull
  public final TextView toText;

  /**
   * Private so that a binding can only come from bind, after every view has been confirmed
   * present.
   */
  private WelcomeSurveyYearFilterBinding(@NonNull View rootView,
      @NonNull Barrier controlsBarrierYearFilter, @NonNull YearFieldLayout maxYearField,
      @NonNull YearFieldLayout minYearField, @NonNull RangeSlider rangeSlider,
      @NonNull Button submitYearFilterButton, @NonNull TextView toText) {
    this.rootView = rootView;
    this.controlsBarrierYearFilter = controlsBarrierYearFilter;
    this.maxYearField = maxYearField;
    this.minYearField = minYearField;
    this.rangeSlider = rangeSlider;
    this.submitYearFilterButton = submitYearFilterButton;
    this.toText = toText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeSurveyYearFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against a null parent at run time, since the annotation alone does not.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.welcome_survey_year_filter, parent);
    return bind(parent);
  }

  @NonNull
  public static WelcomeSurveyYearFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A missing child breaks out here with id left at the failed lookup. For example, if
    // minYearField is absent, maxYearField has already been found, id is R.id.minYearField, and
    // the lookups from rangeSlider onward are skipped.
    missingId: {
      id = R.id.controlsBarrierYearFilter;
      Barrier controlsBarrierYearFilter = ViewBindings.findChildViewById(rootView, id);
      if (controlsBarrierYearFilter == null) {
        break missingId;
      }

      id = R.id.maxYearField;
      YearFieldLayout maxYearField = ViewBindings.findChildViewById(rootView, id);
      if (maxYearField == null) {
        break missingId;
      }

      id = R.id.minYearField;
      YearFieldLayout minYearField = ViewBindings.findChildViewById(rootView, id);
      if (minYearField == null) {
        break missingId;
      }

      id = R.id.rangeSlider;
      RangeSlider rangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      id = R.id.submitYearFilterButton;
      Button submitYearFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (submitYearFilterButton == null) {
        break missingId;
      }

      id = R.id.toText;
      TextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      return new WelcomeSurveyYearFilterBinding(rootView, controlsBarrierYearFilter, maxYearField,
          minYearField, rangeSlider, submitYearFilterButton, toText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
