/*
 * Binds the welcome_survey_max_price_layout: a currency field, a seek bar, a minimum price text
 * view, a barrier, a plain text view and a submit button. inflate adds the views directly into the
 * given parent, and bind collects the six required views from it, so getRoot returns the parent
 * rather than a layout root.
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
import com.valrilor.autolist.views.BaseSeekBar;
import com.valrilor.autolist.views.CurrencyFieldLayout;

public final class WelcomeSurveyMaxPriceLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Barrier is a View without drawn content, so it is required and looked up by
   * ID like the other children.
   */
  @NonNull
  public final Barrier controlsBarrier;

  @NonNull
  public final CurrencyFieldLayout maxPriceField;

  @NonNull
  public final TextView minPriceTextView;

  @NonNull
  public final BaseSeekBar seekBar;

  @NonNull
  public final Button slideSubmitButton;

  @NonNull
  public final TextView textView;

  private WelcomeSurveyMaxPriceLayoutBinding(@NonNull View rootView,
      @NonNull Barrier controlsBarrier, @NonNull CurrencyFieldLayout maxPriceField,
      @NonNull TextView minPriceTextView, @NonNull BaseSeekBar seekBar,
      @NonNull Button slideSubmitButton, @NonNull TextView textView) {
    this.rootView = rootView;
    this.controlsBarrier = controlsBarrier;
    this.maxPriceField = maxPriceField;
    this.minPriceTextView = minPriceTextView;
    this.seekBar = seekBar;
    this.slideSubmitButton = slideSubmitButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeSurveyMaxPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected here because the annotation is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as root attaches the inflated views to it at once, and bind below relies on
    // that.
    inflater.inflate(R.layout.welcome_survey_max_price_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static WelcomeSurveyMaxPriceLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each ID is set before its lookup, so a failure leaves the missing view's ID in id. For
      // example, a layout without slideSubmitButton passes four checks, breaks on the fifth, and
      // names slideSubmitButton.
      id = R.id.controlsBarrier;
      Barrier controlsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (controlsBarrier == null) {
        break missingId;
      }

      id = R.id.maxPriceField;
      CurrencyFieldLayout maxPriceField = ViewBindings.findChildViewById(rootView, id);
      if (maxPriceField == null) {
        break missingId;
      }

      id = R.id.min_price_text_view;
      TextView minPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (minPriceTextView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      BaseSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.slideSubmitButton;
      Button slideSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (slideSubmitButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // minPriceTextView and textView are both TextViews, so swapping them in this call would
      // still compile; keep the arguments in constructor order.
      return new WelcomeSurveyMaxPriceLayoutBinding(rootView, controlsBarrier, maxPriceField,
          minPriceTextView, seekBar, slideSubmitButton, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
