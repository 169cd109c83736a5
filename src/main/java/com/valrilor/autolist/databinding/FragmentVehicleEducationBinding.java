/*
 * Binds the six children of the fragment_vehicle_education layout: two ImageViews and four
 * TextViews under a ConstraintLayout root. inflate creates the layout, may add it to a parent, and
 * passes the new root to bind. bind performs the id lookups in field order and builds the
 * immutable binding, or reports the first id it could not find. getRoot gives back the root that
 * bind stored.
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

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentVehicleEducationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView depreciationEducationText;

  @NonNull
  public final TextView depreciationEducationTitle;

  @NonNull
  public final TextView valuationExplanationText;

  @NonNull
  public final TextView valuationExplanationTitle;

  @NonNull
  public final ImageView vehicleEducationImage;

  /**
   * Private so that every instance comes from bind, with all six views already resolved.
   */
  private FragmentVehicleEducationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView depreciationEducationText,
      @NonNull TextView depreciationEducationTitle, @NonNull TextView valuationExplanationText,
      @NonNull TextView valuationExplanationTitle, @NonNull ImageView vehicleEducationImage) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.depreciationEducationText = depreciationEducationText;
    this.depreciationEducationTitle = depreciationEducationTitle;
    this.valuationExplanationText = valuationExplanationText;
    this.valuationExplanationTitle = valuationExplanationTitle;
    this.vehicleEducationImage = vehicleEducationImage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called on it.
   */
  public static FragmentVehicleEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which is what bind
    // expects. The explicit addView below does the attaching instead.
    View root = inflater.inflate(R.layout.fragment_vehicle_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of fragment_vehicle_education or an equivalent tree whose root is a
   * ConstraintLayout.
   */
  public static FragmentVehicleEducationBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the failing lookup. For example, if only valuationExplanationText
    // is missing, the three earlier lookups succeed and the message names
    // valuationExplanationText.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The two depreciation views and the two valuation views are all cast to TextView; any other
      // class with these ids throws ClassCastException.
      id = R.id.depreciationEducationText;
      TextView depreciationEducationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (depreciationEducationText == null) {
        break missingId;
      }

      id = R.id.depreciationEducationTitle;
      TextView depreciationEducationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (depreciationEducationTitle == null) {
        break missingId;
      }

      id = R.id.valuationExplanationText;
      TextView valuationExplanationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valuationExplanationText == null) {
        break missingId;
      }

      id = R.id.valuationExplanationTitle;
      TextView valuationExplanationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valuationExplanationTitle == null) {
        break missingId;
      }

      id = R.id.vehicleEducationImage;
      ImageView vehicleEducationImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleEducationImage == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; casting a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new FragmentVehicleEducationBinding((ConstraintLayout) rootView, closeButton,
          depreciationEducationText, depreciationEducationTitle, valuationExplanationText,
          valuationExplanationTitle, vehicleEducationImage);
    }
    // The qualified name, such as com.valrilor.autolist:id/closeButton, makes the failure message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    // Only reached if Checks.fail returns normally.
    return null;
  }
}
