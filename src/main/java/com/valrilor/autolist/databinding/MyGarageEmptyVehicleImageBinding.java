/*
 * Wraps the inflated empty-vehicle-image layout, whose root must be a ConstraintLayout, and
 * exposes it through getRoot. Callers either call inflate, which hands the new view to bind, or
 * pass an existing view to bind directly. The binding keeps no child references, only the root.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrilor.autolist.R;

import unnamed.Checks;

public final class MyGarageEmptyVehicleImageBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MyGarageEmptyVehicleImageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyGarageEmptyVehicleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The view is added below only when attachToParent is set.
    View root = inflater.inflate(R.layout.my_garage_empty_vehicle_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyGarageEmptyVehicleImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      Checks.fail("rootView");
      return null;
    }

    return new MyGarageEmptyVehicleImageBinding((ConstraintLayout) rootView);
  }
}
