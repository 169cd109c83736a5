/*
 * Assigns the min and max number pickers from an inflated dialog layout to the dialog fragment and
 * nulls them on unbind, which throws IllegalStateException if the bindings were already cleared.
 */
package com.valrilor.autolist.fragments.dialogs;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

public class MinMaxFilterDialogFragment_ViewBinding implements Unbinder {
  public MinMaxFilterDialogFragment target;

  public MinMaxFilterDialogFragment_ViewBinding(MinMaxFilterDialogFragment target, View source) {
    this.target = target;

    // Both ids must name NumberPicker views, or the casts throw ClassCastException.
    target.minPicker = (NumberPicker)source.findViewById(R.id.min_picker);
    target.maxPicker = (NumberPicker)source.findViewById(R.id.max_picker);
  }

  @Override
  public void unbind() {
    MinMaxFilterDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.minPicker = null;
    target.maxPicker = null;
  }
}
