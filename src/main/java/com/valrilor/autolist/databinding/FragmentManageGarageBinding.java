/*
 * Gives typed access to the fragment_manage_garage layout, whose ConstraintLayout root contains an
 * add-vehicle ALButton, a close image, a CoordinatorLayout, a constraint Group, a title and a
 * vehicles RecyclerView. inflate creates the tree and passes its root to bind. bind resolves the
 * children one by one in field order, then either builds the holder or names the first absent id
 * through Checks.fail. manageGarage is not looked up: it is the root itself, so that field and
 * getRoot return the same object.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentManageGarageBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ALButton addVehicleButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout manageGarage;

  /**
   * A ConstraintLayout Group references other views by id, and a visibility set on it is applied
   * to the views it references; here it is bound like any other child.
   */
  @NonNull
  public final Group manageGarageViews;

  @NonNull
  public final TextView myGarageVmTitle;

  @NonNull
  public final RecyclerView userVehiclesRecyclerView;

  /**
   * Seven children follow the root; manageGarage receives the same object as rootView, so the two
   * must stay in this order at the call in bind.
   */
  private FragmentManageGarageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ALButton addVehicleButton, @NonNull ImageView closeButton,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ConstraintLayout manageGarage,
      @NonNull Group manageGarageViews, @NonNull TextView myGarageVmTitle,
      @NonNull RecyclerView userVehiclesRecyclerView) {
    this.rootView = rootView;
    this.addVehicleButton = addVehicleButton;
    this.closeButton = closeButton;
    this.coordinatorLayout = coordinatorLayout;
    this.manageGarage = manageGarage;
    this.manageGarageViews = manageGarageViews;
    this.myGarageVmTitle = myGarageVmTitle;
    this.userVehiclesRecyclerView = userVehiclesRecyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists in this binding; passing attachToParent true requires a
   * non-null parent, since addView is called on it.
   */
  public static FragmentManageGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself rather than
    // parent; parent only lends its layout params until the manual addView below.
    View root = inflater.inflate(R.layout.fragment_manage_garage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentManageGarageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null one ends the search, so at most one missing
    // id is reported per call.
    missingId: {
      id = R.id.addVehicleButton;
      ALButton addVehicleButton = (ALButton) ViewBindings.findChildViewById(rootView, id);
      if (addVehicleButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // findChildViewById searches beneath the root, not the root itself, so the root is taken
      // directly; this cast and the one in the constructor call both require a ConstraintLayout
      // root.
      ConstraintLayout manageGarage = (ConstraintLayout) rootView;

      id = R.id.manageGarageViews;
      Group manageGarageViews = (Group) ViewBindings.findChildViewById(rootView, id);
      if (manageGarageViews == null) {
        break missingId;
      }

      id = R.id.myGarageVmTitle;
      TextView myGarageVmTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myGarageVmTitle == null) {
        break missingId;
      }

      id = R.id.userVehiclesRecyclerView;
      RecyclerView userVehiclesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (userVehiclesRecyclerView == null) {
        break missingId;
      }

      return new FragmentManageGarageBinding((ConstraintLayout) rootView, addVehicleButton,
          closeButton, coordinatorLayout, manageGarage, manageGarageViews, myGarageVmTitle,
          userVehiclesRecyclerView);
    }
    // Reached only after a break; e.g. if myGarageVmTitle is missing, id still holds
    // R.id.myGarageVmTitle, and that name is reported even when userVehiclesRecyclerView is
    // missing too, because that later lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
