package com.valrilor.autolist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.FormTextInputView;
import com.google.android.material.slider.Slider;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding representing an XML layout file.
 *
 * Contains direct references to all views that have an ID. This binding can
 * be used to access views in a layout without having to call
 * {@link android.view.View#findViewById(int)}.
 */
public final class SingleRangeSliderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FormTextInputView maxField;

  @NonNull
  public final Slider slider;

  private SingleRangeSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FormTextInputView maxField, @NonNull Slider slider) {
    this.rootView = rootView;
    this.maxField = maxField;
    this.slider = slider;
  }

  /**
   * No inflate is offered, so rootView must be an existing ConstraintLayout that holds maxField
   * and slider.
   */
  @NonNull
  public static SingleRangeSliderBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves it at the first missing view, maxField being
    // checked before slider.
    int id;
    missingId: {
      id = R.id.maxField;
      // A view of a type other than FormTextInputView under this ID makes the cast throw
      // ClassCastException.
      FormTextInputView maxField = (FormTextInputView) ViewBindings.findChildViewById(rootView, id);
      if (maxField == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = (Slider) ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      return new SingleRangeSliderBinding((ConstraintLayout) rootView, maxField, slider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
