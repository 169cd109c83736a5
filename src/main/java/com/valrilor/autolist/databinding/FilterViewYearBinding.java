/*
 * Binds the year filter layout inflated into a caller's parent, exposing min and max
 * YearFieldLayout fields, a RangeSlider and a to text. inflate appends the layout's children to
 * parent and binds against parent, so the root held here is that parent. bind checks
 * max_year_field, min_year_field, range_slider and to_text in that order and throws a
 * NullPointerException naming the first id not found.
 */
package com.valrilor.autolist.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.YearFieldLayout;
import com.google.android.material.slider.RangeSlider;

public final class FilterViewYearBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final YearFieldLayout maxYearField;

  @NonNull
  public final YearFieldLayout minYearField;

  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final TextView toText;

  private FilterViewYearBinding(@NonNull View rootView, @NonNull YearFieldLayout maxYearField,
      @NonNull YearFieldLayout minYearField, @NonNull RangeSlider rangeSlider,
      @NonNull TextView toText) {
    this.rootView = rootView;
    this.maxYearField = maxYearField;
    this.minYearField = minYearField;
    this.rangeSlider = rangeSlider;
    this.toText = toText;
  }

  @NonNull
  public static FilterViewYearBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, since there is nothing else to inflate into or bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.filter_view_year, parent);
    // Binding the parent, not an inflated root, relies on the inflate call above having attached
    // the children to it.
    return bind(parent);
  }

  @NonNull
  public static FilterViewYearBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.max_year_field;
      YearFieldLayout maxYearField = (YearFieldLayout) ViewBindings.findChildViewById(rootView, id);
      if (maxYearField == null) {
        break missingId;
      }

      id = R.id.min_year_field;
      YearFieldLayout minYearField = (YearFieldLayout) ViewBindings.findChildViewById(rootView, id);
      if (minYearField == null) {
        break missingId;
      }

      id = R.id.range_slider;
      // A view under range_slider that is not a RangeSlider throws ClassCastException rather than
      // breaking out.
      RangeSlider rangeSlider = (RangeSlider) ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      id = R.id.to_text;
      TextView toText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      return new FilterViewYearBinding(rootView, maxYearField, minYearField, rangeSlider, toText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
