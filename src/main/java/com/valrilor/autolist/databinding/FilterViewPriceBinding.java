/*
 * Binds the price filter, whose only referenced child is a min/max range slider held as its own
 * MinMaxRangeSliderBinding. inflate adds the layout into the supplied parent and binds that
 * parent. bind finds the slider by id and reports its resource name if it is absent.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FilterViewPriceBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MinMaxRangeSliderBinding minMaxRangeSlider;

  private FilterViewPriceBinding(@NonNull View rootView,
      @NonNull MinMaxRangeSliderBinding minMaxRangeSlider) {
    this.rootView = rootView;
    this.minMaxRangeSlider = minMaxRangeSlider;
  }

  @NonNull
  public static FilterViewPriceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent goes to Checks.fail with the word parent, and null is returned without
    // inflating.
    if (parent == null) {
      Checks.fail("parent");
      return null;
    }
    inflater.inflate(R.layout.filter_view_price, parent);
    return bind(parent);
  }

  @NonNull
  public static FilterViewPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.minMaxRangeSlider;
      View minMaxRangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (minMaxRangeSlider == null) {
        break missingId;
      }
      // The raw slider view is not stored; only the result of MinMaxRangeSliderBinding.bind is
      // kept in minMaxRangeSlider.
      MinMaxRangeSliderBinding binding_minMaxRangeSlider = MinMaxRangeSliderBinding.bind(minMaxRangeSlider);

      return new FilterViewPriceBinding(rootView, binding_minMaxRangeSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
