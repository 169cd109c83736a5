/*
 * Binds the compare-tray layout to typed view references: inflate builds the view tree and bind
 * looks up twelve required child views by id, then hands them to a private constructor. A binding
 * object exists only when every lookup succeeded. When a lookup fails, bind stops at that view and
 * reports its resource name through Checks.fail. Callers use getRoot for the top-level
 * ConstraintLayout and the public final fields for the children.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentCompareTrayBinding {
  /**
   * Top-level view of the inflated layout. bind casts the view it is given to ConstraintLayout, so
   * a root of any other type ends in a ClassCastException before any binding is built.
   */
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView closeButton;

  @androidx.annotation.NonNull
  public final com.valrilor.autolist.views.ALButton compareButton;

  @androidx.annotation.NonNull
  public final android.widget.ImageView compareIcon;

  @androidx.annotation.NonNull
  public final android.widget.TextView compareTraySubtitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView compareTrayTitle;

  @androidx.annotation.NonNull
  public final android.view.View divider;

  @androidx.annotation.NonNull
  public final com.google.android.material.imageview.ShapeableImageView firstCompareVehicle;

  @androidx.annotation.NonNull
  public final android.widget.ImageView firstVehicleRemove;

  @androidx.annotation.NonNull
  public final com.google.android.material.imageview.ShapeableImageView secondCompareVehicle;

  @androidx.annotation.NonNull
  public final android.widget.ImageView secondCompareVehicleEmpty;

  @androidx.annotation.NonNull
  public final android.widget.ImageView secondVehicleRemove;

  /**
   * A nested ConstraintLayout found by id below the root. It is a different object from rootView.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout vehicleCompare;

  /**
   * Private, so bind is the only way to build an instance. Every argument has already passed a
   * null check there, which is why all fields can be non-null.
   */
  private FragmentCompareTrayBinding(@androidx.annotation.NonNull
      androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.ImageView closeButton,
      @androidx.annotation.NonNull com.valrilor.autolist.views.ALButton compareButton,
      @androidx.annotation.NonNull android.widget.ImageView compareIcon,
      @androidx.annotation.NonNull android.widget.TextView compareTraySubtitle,
      @androidx.annotation.NonNull android.widget.TextView compareTrayTitle,
      @androidx.annotation.NonNull android.view.View divider,
      @androidx.annotation.NonNull com.google.android.material.imageview.ShapeableImageView firstCompareVehicle,
      @androidx.annotation.NonNull android.widget.ImageView firstVehicleRemove,
      @androidx.annotation.NonNull com.google.android.material.imageview.ShapeableImageView secondCompareVehicle,
      @androidx.annotation.NonNull android.widget.ImageView secondCompareVehicleEmpty,
      @androidx.annotation.NonNull android.widget.ImageView secondVehicleRemove,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout vehicleCompare) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.compareButton = compareButton;
    this.compareIcon = compareIcon;
    this.compareTraySubtitle = compareTraySubtitle;
    this.compareTrayTitle = compareTrayTitle;
    this.divider = divider;
    this.firstCompareVehicle = firstCompareVehicle;
    this.firstVehicleRemove = firstVehicleRemove;
    this.secondCompareVehicle = secondCompareVehicle;
    this.secondCompareVehicleEmpty = secondCompareVehicleEmpty;
    this.secondVehicleRemove = secondVehicleRemove;
    this.vehicleCompare = vehicleCompare;
  }

  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static FragmentCompareTrayBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attaching is done separately below.
    android.view.View root = inflater.inflate(R.layout.fragment_compare_tray, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the view is in its parent even if bind then fails.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static FragmentCompareTrayBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the missing view. For
    // example, if closeButton is found but compareButton is not, id is R.id.compareButton when
    // control leaves the block. The order of steps decides which view is reported when several are
    // absent.
    missingId: {
      id = R.id.closeButton;
      // findChildViewById searches below rootView, not rootView itself. The generic result is cast
      // to the variable's type, so a view with this id but of another class throws
      // ClassCastException.
      android.widget.ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.compareButton;
      com.valrilor.autolist.views.ALButton compareButton = ViewBindings.findChildViewById(rootView, id);
      if (compareButton == null) {
        break missingId;
      }

      id = R.id.compareIcon;
      android.widget.ImageView compareIcon = ViewBindings.findChildViewById(rootView, id);
      if (compareIcon == null) {
        break missingId;
      }

      id = R.id.compareTraySubtitle;
      android.widget.TextView compareTraySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (compareTraySubtitle == null) {
        break missingId;
      }

      id = R.id.compareTrayTitle;
      android.widget.TextView compareTrayTitle = ViewBindings.findChildViewById(rootView, id);
      if (compareTrayTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      android.view.View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.firstCompareVehicle;
      com.google.android.material.imageview.ShapeableImageView firstCompareVehicle = ViewBindings.findChildViewById(rootView, id);
      if (firstCompareVehicle == null) {
        break missingId;
      }

      id = R.id.firstVehicleRemove;
      android.widget.ImageView firstVehicleRemove = ViewBindings.findChildViewById(rootView, id);
      if (firstVehicleRemove == null) {
        break missingId;
      }

      id = R.id.secondCompareVehicle;
      com.google.android.material.imageview.ShapeableImageView secondCompareVehicle = ViewBindings.findChildViewById(rootView, id);
      if (secondCompareVehicle == null) {
        break missingId;
      }

      id = R.id.secondCompareVehicleEmpty;
      android.widget.ImageView secondCompareVehicleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (secondCompareVehicleEmpty == null) {
        break missingId;
      }

      id = R.id.secondVehicleRemove;
      android.widget.ImageView secondVehicleRemove = ViewBindings.findChildViewById(rootView, id);
      if (secondVehicleRemove == null) {
        break missingId;
      }

      id = R.id.vehicleCompare;
      androidx.constraintlayout.widget.ConstraintLayout vehicleCompare = ViewBindings.findChildViewById(rootView, id);
      if (vehicleCompare == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null.
      return new FragmentCompareTrayBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          closeButton, compareButton, compareIcon, compareTraySubtitle, compareTrayTitle, divider,
          firstCompareVehicle, firstVehicleRemove, secondCompareVehicle, secondCompareVehicleEmpty,
          secondVehicleRemove, vehicleCompare);
    }
    // Converts the numeric id to its package:type/entry name so the message identifies the view.
    // This throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built with concat and handed to Checks.fail.
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
