/*
 * Gives typed access to the views of the fragment_srp_vehicle_capture_dialog layout. This includes
 * two custom vehicle-valuation views, three buttons, two text views and two ConstraintLayout Group
 * helpers. Both inflate overloads build the view tree and pass its root to bind. bind finds nine
 * required children by id in a fixed order and builds the instance through the private
 * constructor. A missing child produces an error message that names its id. getRoot returns the
 * inflated ConstraintLayout root.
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

import com.valrilor.autolist.R;
import com.valrilor.autolist.vehiclevaluation.ValuationListimateView;
import com.valrilor.autolist.vehiclevaluation.VinLicensePlateFormView;
import com.valrilor.autolist.views.ALButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentSrpVehicleCaptureDialogBinding {
  /**
   * Private and exposed only through getRoot, typed as ConstraintLayout to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ALButton goToMyGarageButton;

  @NonNull
  public final ALButton keepShoppingButton;

  /**
   * A single custom view. Its id differs from that of the listimateViews group below only by the
   * trailing s, so the two are easy to swap by mistake.
   */
  @NonNull
  public final ValuationListimateView listimateView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so setting
   * visibility on this field shows or hides that set of views together.
   */
  @NonNull
  public final Group listimateViews;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final VinLicensePlateFormView vinLicensePlateFormView;

  /**
   * Also a Group; it toggles a second set of referenced views independently of listimateViews.
   */
  @NonNull
  public final Group vocViewGroup;

  /**
   * Private; bind supplies every argument only after all nine lookups have succeeded.
   */
  private FragmentSrpVehicleCaptureDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ALButton goToMyGarageButton,
      @NonNull ALButton keepShoppingButton, @NonNull ValuationListimateView listimateView,
      @NonNull Group listimateViews, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull VinLicensePlateFormView vinLicensePlateFormView, @NonNull Group vocViewGroup) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.goToMyGarageButton = goToMyGarageButton;
    this.keepShoppingButton = keepShoppingButton;
    this.listimateView = listimateView;
    this.listimateViews = listimateViews;
    this.subtitle = subtitle;
    this.title = title;
    this.vinLicensePlateFormView = vinLicensePlateFormView;
    this.vocViewGroup = vocViewGroup;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSrpVehicleCaptureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSrpVehicleCaptureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attaching with false lets the inflater build layout params from parent,
    // while attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.fragment_srp_vehicle_capture_dialog, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSrpVehicleCaptureDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run from closeButton to vocViewGroup and stop at the first absent id. For example,
    // if subtitle is missing, title, vinLicensePlateFormView and vocViewGroup are never searched
    // and the message names subtitle.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.goToMyGarageButton;
      ALButton goToMyGarageButton = ViewBindings.findChildViewById(rootView, id);
      if (goToMyGarageButton == null) {
        break missingId;
      }

      id = R.id.keepShoppingButton;
      ALButton keepShoppingButton = ViewBindings.findChildViewById(rootView, id);
      if (keepShoppingButton == null) {
        break missingId;
      }

      id = R.id.listimateView;
      ValuationListimateView listimateView = ViewBindings.findChildViewById(rootView, id);
      if (listimateView == null) {
        break missingId;
      }

      // Assigning the result to Group means a view of another class with this id throws
      // ClassCastException here.
      id = R.id.listimateViews;
      Group listimateViews = ViewBindings.findChildViewById(rootView, id);
      if (listimateViews == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The generic title id is looked up only under rootView, so its use in other layouts does
      // not clash with it here.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vinLicensePlateFormView;
      VinLicensePlateFormView vinLicensePlateFormView = ViewBindings.findChildViewById(rootView, id);
      if (vinLicensePlateFormView == null) {
        break missingId;
      }

      id = R.id.vocViewGroup;
      Group vocViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (vocViewGroup == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new FragmentSrpVehicleCaptureDialogBinding((ConstraintLayout) rootView, closeButton,
          goToMyGarageButton, keepShoppingButton, listimateView, listimateViews, subtitle, title,
          vinLicensePlateFormView, vocViewGroup);
    }
    // id still holds the id of the lookup that failed; getResourceName turns it into a readable
    // package:type/entry name.
    String missingId = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
    Checks.fail(missingId);
    // Runs only if Checks.fail returns normally.
    return null;
  }
}
