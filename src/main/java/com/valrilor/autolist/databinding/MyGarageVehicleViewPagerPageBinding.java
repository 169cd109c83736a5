/*
 * Wraps one view pager page whose root is a UserVehiclePhotoMakeModelView, exposing it through
 * getRoot with no child lookups. inflate creates the page from its layout and hands it to bind,
 * which only null-checks and casts the view.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrilor.autolist.R;
import com.valrilor.autolist.mygarage.viewuservehicle.UserVehiclePhotoMakeModelView;

import unnamed.Checks;

public final class MyGarageVehicleViewPagerPageBinding {
  @NonNull
  private final UserVehiclePhotoMakeModelView rootView;

  private MyGarageVehicleViewPagerPageBinding(
      @NonNull UserVehiclePhotoMakeModelView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public UserVehiclePhotoMakeModelView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyGarageVehicleViewPagerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds layout params from parent without attaching. The view is added
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.my_garage_vehicle_view_pager_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyGarageVehicleViewPagerPageBinding bind(@NonNull View rootView) {
    // A null root goes to Checks.fail("rootView") and null comes back. A non-null root of another
    // class fails at the cast with ClassCastException.
    if (rootView == null) {
      Checks.fail("rootView");
      return null;
    }

    return new MyGarageVehicleViewPagerPageBinding((UserVehiclePhotoMakeModelView) rootView);
  }
}
