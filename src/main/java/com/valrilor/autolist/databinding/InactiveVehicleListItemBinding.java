/*
 * Binds a list item layout whose root is a MaterialCardView to its mileage and year-make-model
 * TextViews, its image and the card that frames it. Only bind() exists, so the caller inflates the
 * view and passes it in. The four children are looked up in a fixed order, and the binding is
 * built only when all are present.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;
import com.google.android.material.card.MaterialCardView;
import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBindings;

@Instrumented
public final class InactiveVehicleListItemBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView mileage;

  @NonNull
  public final ImageView vehicleImage;

  @NonNull
  public final MaterialCardView vehicleImageFrame;

  @NonNull
  public final TextView yearMakeModel;

  private InactiveVehicleListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView mileage, @NonNull ImageView vehicleImage,
      @NonNull MaterialCardView vehicleImageFrame, @NonNull TextView yearMakeModel) {
    this.rootView = rootView;
    this.mileage = mileage;
    this.vehicleImage = vehicleImage;
    this.vehicleImageFrame = vehicleImageFrame;
    this.yearMakeModel = yearMakeModel;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InactiveVehicleListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // On a break, id is the first id not found, turned into its resource name for the
    // NullPointerException below; for example, with mileage present but vehicleImage absent, the
    // message names vehicleImage.
    missingId: {
      id = R.id.mileage;
      TextView mileage = ViewBindings.findChildViewById(rootView, id);
      if (mileage == null) {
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

      id = R.id.yearMakeModel;
      TextView yearMakeModel = ViewBindings.findChildViewById(rootView, id);
      if (yearMakeModel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the item's root is a MaterialCardView.
      return new InactiveVehicleListItemBinding((MaterialCardView) rootView, mileage, vehicleImage,
          vehicleImageFrame, yearMakeModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
