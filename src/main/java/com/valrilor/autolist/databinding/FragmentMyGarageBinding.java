/*
 * Gathers the views of the fragment_my_garage layout into one holder with a typed field per view.
 * Callers either inflate the layout, with or without a parent, or bind an already inflated root.
 * Both paths end in bind, which resolves eight children by id and fails on the first one that is
 * absent. The one-argument inflate is shorthand for inflating without a parent, and getRoot
 * returns the ConstraintLayout that every field lives under.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.mygarage.MyGarageEmptyView;
import com.valrilor.autolist.mygarage.MyGarageErrorView;
import com.valrilor.autolist.mygarage.MyGarageToolbar;
import com.valrilor.autolist.mygarage.viewuservehicle.UserVehicleView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentMyGarageBinding {
  /**
   * Exposed only through getRoot; it is the same view object that was handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyGarageEmptyView emptyGarageView;

  @NonNull
  public final MyGarageErrorView garageErrorView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final NestedScrollView myGarageScrollView;

  @NonNull
  public final MyGarageToolbar toolbarMyGarage;

  /**
   * A Guideline is a ConstraintLayout helper that takes part in constraints but draws nothing. It
   * is still required here, so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Guideline toolbarReference;

  @NonNull
  public final UserVehicleView userVehicleView;

  @NonNull
  public final ImageView vehicleBackground;

  /**
   * Private; only bind calls this, and only after every lookup has returned non-null.
   */
  private FragmentMyGarageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyGarageEmptyView emptyGarageView, @NonNull MyGarageErrorView garageErrorView,
      @NonNull ProgressBar loadingView, @NonNull NestedScrollView myGarageScrollView,
      @NonNull MyGarageToolbar toolbarMyGarage, @NonNull Guideline toolbarReference,
      @NonNull UserVehicleView userVehicleView, @NonNull ImageView vehicleBackground) {
    this.rootView = rootView;
    this.emptyGarageView = emptyGarageView;
    this.garageErrorView = garageErrorView;
    this.loadingView = loadingView;
    this.myGarageScrollView = myGarageScrollView;
    this.toolbarMyGarage = toolbarMyGarage;
    this.toolbarReference = toolbarReference;
    this.userVehicleView = userVehicleView;
    this.vehicleBackground = vehicleBackground;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyGarageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no layout
    // parameters from a parent at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added by hand below, so bind
    // always receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_my_garage, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyGarageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, and the first null ends the block with id set to that view's
      // id. Later ids are not checked, so only one missing view is reported per failure.
      id = R.id.emptyGarageView;
      MyGarageEmptyView emptyGarageView = ViewBindings.findChildViewById(rootView, id);
      if (emptyGarageView == null) {
        break missingId;
      }

      id = R.id.garageErrorView;
      MyGarageErrorView garageErrorView = ViewBindings.findChildViewById(rootView, id);
      if (garageErrorView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.myGarageScrollView;
      NestedScrollView myGarageScrollView = ViewBindings.findChildViewById(rootView, id);
      if (myGarageScrollView == null) {
        break missingId;
      }

      id = R.id.toolbarMyGarage;
      MyGarageToolbar toolbarMyGarage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMyGarage == null) {
        break missingId;
      }

      id = R.id.toolbarReference;
      Guideline toolbarReference = ViewBindings.findChildViewById(rootView, id);
      if (toolbarReference == null) {
        break missingId;
      }

      id = R.id.userVehicleView;
      UserVehicleView userVehicleView = ViewBindings.findChildViewById(rootView, id);
      if (userVehicleView == null) {
        break missingId;
      }

      id = R.id.vehicleBackground;
      ImageView vehicleBackground = ViewBindings.findChildViewById(rootView, id);
      if (vehicleBackground == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new FragmentMyGarageBinding((ConstraintLayout) rootView, emptyGarageView,
          garageErrorView, loadingView, myGarageScrollView, toolbarMyGarage, toolbarReference,
          userVehicleView, vehicleBackground);
    }
    // Converts the numeric id to its resource name. For example, a missing loading view yields a
    // name ending in id/loadingView, which becomes part of the message passed to Checks.fail.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
