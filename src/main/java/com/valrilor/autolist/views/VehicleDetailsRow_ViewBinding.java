/*
 * Stores a VehicleDetailsRow's label and value text views, found inside the source view, on the
 * row; unbind clears them and throws if the binding was already cleared.
 */
package com.valrilor.autolist.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrilor.autolist.R;

public final class VehicleDetailsRow_ViewBinding implements Unbinder {
  public VehicleDetailsRow target;

  public VehicleDetailsRow_ViewBinding(VehicleDetailsRow target, View source) {
    this.target = target;

    target.labelView = (TextView) source.findViewById(R.id.vehicle_details_label);
    target.valueView = (TextView) source.findViewById(R.id.vehicle_details_value);
  }

  @Override
  public void unbind() {
    VehicleDetailsRow target = this.target;
    // This check depends on the next line, which marks the binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelView = null;
    target.valueView = null;
  }
}
