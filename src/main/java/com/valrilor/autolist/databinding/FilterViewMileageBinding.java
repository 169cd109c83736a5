/*
 * Binds the mileage filter, which pairs a start mileage TextView with a nested slider layout.
 * inflate adds the layout's views into the given parent and binds that parent. bind looks up the
 * slider and then the label by id, wrapping the slider view in its own SingleRangeSliderBinding
 * before the label is checked.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FilterViewMileageBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SingleRangeSliderBinding singleRangeSlider;

  @NonNull
  public final TextView startMileage;

  private FilterViewMileageBinding(@NonNull View rootView,
      @NonNull SingleRangeSliderBinding singleRangeSlider, @NonNull TextView startMileage) {
    this.rootView = rootView;
    this.singleRangeSlider = singleRangeSlider;
    this.startMileage = startMileage;
  }

  @NonNull
  public static FilterViewMileageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      Checks.fail("parent");
      return null;
    }
    inflater.inflate(R.layout.filter_view_mileage, parent);
    return bind(parent);
  }

  @NonNull
  public static FilterViewMileageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.singleRangeSlider;
      // The slider is found as a plain View because it is handed on to
      // SingleRangeSliderBinding.bind rather than cast.
      View singleRangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (singleRangeSlider == null) {
        break missingId;
      }
      // The nested bind runs before startMileage is looked up, so the slider's own checks happen
      // first and a missing startMileage is found only after them.
      SingleRangeSliderBinding binding_singleRangeSlider = SingleRangeSliderBinding.bind(singleRangeSlider);

      id = R.id.startMileage;
      TextView startMileage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startMileage == null) {
        break missingId;
      }

      return new FilterViewMileageBinding(rootView, binding_singleRangeSlider, startMileage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
