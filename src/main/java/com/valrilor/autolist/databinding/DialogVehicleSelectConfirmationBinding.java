/*
 * Ties the dialog_vehicle_select_confirmation layout to typed fields for its seven child views.
 * inflate() builds the view tree and hands it to bind(), which looks up each child by id in a
 * fixed order and constructs the binding only once all are found. The first missing id ends the
 * lookup and is reported by resource name in a NullPointerException. The root itself must be a
 * MaterialCardView.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;
import com.google.android.material.card.MaterialCardView;
import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBindings;

@Instrumented
public final class DialogVehicleSelectConfirmationBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ALButton cancelButton;

  @NonNull
  public final ALButton confirmButton;

  @NonNull
  public final TextView mileage;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView vehicleImage;

  @NonNull
  public final MaterialCardView vehicleImageFrame;

  @NonNull
  public final TextView yearMakeModelTrim;

  private DialogVehicleSelectConfirmationBinding(@NonNull MaterialCardView rootView,
      @NonNull ALButton cancelButton, @NonNull ALButton confirmButton, @NonNull TextView mileage,
      @NonNull TextView title, @NonNull ImageView vehicleImage,
      @NonNull MaterialCardView vehicleImageFrame, @NonNull TextView yearMakeModelTrim) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.mileage = mileage;
    this.title = title;
    this.vehicleImage = vehicleImage;
    this.vehicleImageFrame = vehicleImageFrame;
    this.yearMakeModelTrim = yearMakeModelTrim;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVehicleSelectConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached (false) even when attaching, then adds the view by hand below, so the
    // returned root is always the inflated layout and not the parent.
    View root = inflater.inflate(R.layout.dialog_vehicle_select_confirmation, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVehicleSelectConfirmationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id holds the id that
    // failed; for example, if confirmButton is absent, the cancelButton check passes and the
    // message names confirmButton.
    missingId: {
      id = R.id.cancelButton;
      ALButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      ALButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.mileage;
      TextView mileage = ViewBindings.findChildViewById(rootView, id);
      if (mileage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vehicleImage;
      ImageView vehicleImage = ViewBindings.findChildViewById(rootView, id);
      if (vehicleImage == null) {
        break missingId;
      }

      id = R.id.vehicleImageFrame;
      MaterialCardView vehicleImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (vehicleImageFrame == null) {
        break missingId;
      }

      id = R.id.yearMakeModelTrim;
      TextView yearMakeModelTrim = ViewBindings.findChildViewById(rootView, id);
      if (yearMakeModelTrim == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a MaterialCardView.
      return new DialogVehicleSelectConfirmationBinding((MaterialCardView) rootView, cancelButton,
          confirmButton, mileage, title, vehicleImage, vehicleImageFrame, yearMakeModelTrim);
    }
    // Reached only through a break; the failing id is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
