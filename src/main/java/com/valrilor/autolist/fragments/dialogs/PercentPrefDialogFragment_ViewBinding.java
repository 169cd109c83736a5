/*
 * Assigns the ones and hundredths number pickers of the percent dialog's layout to the fragment,
 * and on unbind clears them after checking the bindings are still live.
 */
package com.valrilor.autolist.fragments.dialogs;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

public class PercentPrefDialogFragment_ViewBinding implements Unbinder {
  public PercentPrefDialogFragment target;

  public PercentPrefDialogFragment_ViewBinding(PercentPrefDialogFragment target, View source) {
    this.target = target;

    target.onesPicker = (NumberPicker)source.findViewById(R.id.ones_picker);
    target.hundredthsPicker = (NumberPicker)source.findViewById(R.id.hundredths_picker);
  }

  @Override
  public void unbind() {
    PercentPrefDialogFragment target = this.target;
    // A second unbind finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onesPicker = null;
    target.hundredthsPicker = null;
  }
}
