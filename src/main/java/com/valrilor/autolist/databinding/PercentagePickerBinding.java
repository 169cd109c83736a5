/*
 * Binds R.layout.percentage_picker, a LinearLayout root holding two NumberPicker children,
 * hundredths_picker and ones_picker, exposed as final fields. Both inflate overloads inflate
 * without attaching, add the root to parent by hand if asked, and then call bind. bind finds both
 * pickers and throws if either is absent.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrilor.autolist.R;

public final class PercentagePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker hundredthsPicker;

  @NonNull
  public final NumberPicker onesPicker;

  private PercentagePickerBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker hundredthsPicker, @NonNull NumberPicker onesPicker) {
    this.rootView = rootView;
    this.hundredthsPicker = hundredthsPicker;
    this.onesPicker = onesPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PercentagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PercentagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or the addView below throws.
    View root = inflater.inflate(R.layout.percentage_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PercentagePickerBinding bind(@NonNull View rootView) {
    int id;
    // hundredths_picker is looked up first, so when both pickers are missing the exception names
    // hundredths_picker. id always holds the ID of the lookup that failed.
    missingId: {
      id = R.id.hundredths_picker;
      NumberPicker hundredthsPicker = ViewBindings.findChildViewById(rootView, id);
      if (hundredthsPicker == null) {
        break missingId;
      }

      id = R.id.ones_picker;
      NumberPicker onesPicker = ViewBindings.findChildViewById(rootView, id);
      if (onesPicker == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new PercentagePickerBinding((LinearLayout) rootView, hundredthsPicker, onesPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
