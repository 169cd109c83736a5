/*
 * Binds the range spinners layout, a LinearLayout holding two NumberPicker controls exposed as
 * minPicker and maxPicker. The inflate overloads produce the view tree and delegate to bind. bind
 * resolves max_picker before min_picker and throws naming the first one it cannot find.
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

public final class RangeSpinnersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker maxPicker;

  @NonNull
  public final NumberPicker minPicker;

  private RangeSpinnersBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker maxPicker,
      @NonNull NumberPicker minPicker) {
    this.rootView = rootView;
    this.maxPicker = maxPicker;
    this.minPicker = minPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RangeSpinnersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RangeSpinnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attaching is decided below. With attachToParent true the parent is
    // required because addView is called on it directly, and the binding still wraps the inflated
    // LinearLayout, not the parent.
    View root = inflater.inflate(R.layout.range_spinners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RangeSpinnersBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id for the error message.
    int id;
    // Because max_picker is looked up first, a layout missing both pickers is reported as missing
    // max_picker.
    missingId: {
      id = R.id.max_picker;
      NumberPicker maxPicker = ViewBindings.findChildViewById(rootView, id);
      if (maxPicker == null) {
        break missingId;
      }

      id = R.id.min_picker;
      NumberPicker minPicker = ViewBindings.findChildViewById(rootView, id);
      if (minPicker == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, max before min. Both are NumberPicker, so
      // swapping them would compile and silently exchange the two pickers.
      return new RangeSpinnersBinding((LinearLayout) rootView, maxPicker, minPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
