/*
 * Binds the nine required views of the vehicle-claim screen into one object of final fields: the
 * vehicle image and texts, the title and subtitle, the close button and a VIN / licence-plate
 * form. inflate builds the tree from R.layout.fragment_pvoc_claim_vehicle and passes its root to
 * bind. bind looks up each child by id in a fixed order and calls the private constructor only if
 * all were found; otherwise it reports the first missing id through Checks.fail. The root, cast to
 * ConstraintLayout, is returned by getRoot.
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

import com.valrilor.autolist.R;
import com.valrilor.autolist.vehiclevaluation.VinLicensePlateFormView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentPvocClaimVehicleBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView border;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView trimText;

  @NonNull
  public final ImageView vehicleImage;

  /**
   * A ConstraintLayout child found by id, distinct from the root even though both share the type.
   */
  @NonNull
  public final ConstraintLayout vehicleInfo;

  @NonNull
  public final VinLicensePlateFormView vinLicensePlateFormView;

  @NonNull
  public final TextView vocSubtitle;

  @NonNull
  public final TextView vocTitle;

  @NonNull
  public final TextView yearMakeModelText;

  private FragmentPvocClaimVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView border, @NonNull ImageView closeButton, @NonNull TextView trimText,
      @NonNull ImageView vehicleImage, @NonNull ConstraintLayout vehicleInfo,
      @NonNull VinLicensePlateFormView vinLicensePlateFormView, @NonNull TextView vocSubtitle,
      @NonNull TextView vocTitle, @NonNull TextView yearMakeModelText) {
    this.rootView = rootView;
    this.border = border;
    this.closeButton = closeButton;
    this.trimText = trimText;
    this.vehicleImage = vehicleImage;
    this.vehicleInfo = vehicleInfo;
    this.vinLicensePlateFormView = vinLicensePlateFormView;
    this.vocSubtitle = vocSubtitle;
    this.vocTitle = vocTitle;
    this.yearMakeModelText = yearMakeModelText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout's own root; addView does
   * any attaching separately. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentPvocClaimVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pvoc_claim_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each check sets id before searching, so when a break jumps past the return, id names the view
   * not found. Example: if border and closeButton exist but trimText does not, the break comes
   * from the third check and the message names trimText.
   */
  @NonNull
  public static FragmentPvocClaimVehicleBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.border;
      ImageView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.trimText;
      TextView trimText = ViewBindings.findChildViewById(rootView, id);
      if (trimText == null) {
        break missingId;
      }

      id = R.id.vehicleImage;
      ImageView vehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleImage == null) {
        break missingId;
      }

      id = R.id.vehicleInfo;
      // The generic result is cast to ConstraintLayout at this assignment, so a view of another
      // class under this id throws ClassCastException.
      ConstraintLayout vehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (vehicleInfo == null) {
        break missingId;
      }

      id = R.id.vinLicensePlateFormView;
      // The form view has to be a VinLicensePlateFormView, since the lookup's generic result is
      // cast on assignment.
      VinLicensePlateFormView vinLicensePlateFormView = ViewBindings.findChildViewById(rootView, id);
      if (vinLicensePlateFormView == null) {
        break missingId;
      }

      id = R.id.vocSubtitle;
      TextView vocSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (vocSubtitle == null) {
        break missingId;
      }

      id = R.id.vocTitle;
      TextView vocTitle = ViewBindings.findChildViewById(rootView, id);
      if (vocTitle == null) {
        break missingId;
      }

      id = R.id.yearMakeModelText;
      TextView yearMakeModelText = ViewBindings.findChildViewById(rootView, id);
      if (yearMakeModelText == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded. The root cast throws ClassCastException if
      // the top-level view is not a ConstraintLayout.
      return new FragmentPvocClaimVehicleBinding((ConstraintLayout) rootView, border, closeButton,
          trimText, vehicleImage, vehicleInfo, vinLicensePlateFormView, vocSubtitle, vocTitle,
          yearMakeModelText);
    }
    // getResourceName turns the failing numeric id into a readable name for the Checks.fail
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
