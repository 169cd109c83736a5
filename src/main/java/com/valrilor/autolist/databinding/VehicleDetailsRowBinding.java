/*
 * Binds one vehicle details row, holding its label and value TextViews. inflate puts the row
 * layout's views into the given parent and then binds the parent itself. Either path throws
 * NullPointerException naming the first of the two ids that is missing.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;

import androidx.viewbinding.ViewBindings;

public final class VehicleDetailsRowBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView vehicleDetailsLabel;

  @NonNull
  public final TextView vehicleDetailsValue;

  private VehicleDetailsRowBinding(@NonNull View rootView, @NonNull TextView vehicleDetailsLabel,
      @NonNull TextView vehicleDetailsValue) {
    this.rootView = rootView;
    this.vehicleDetailsLabel = vehicleDetailsLabel;
    this.vehicleDetailsValue = vehicleDetailsValue;
  }

  @NonNull
  public static VehicleDetailsRowBinding bind(@NonNull View view) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.vehicle_details_label;
      TextView vehicleDetailsLabel = (TextView) ViewBindings.findChildViewById(view, R.id.vehicle_details_label);
      if (vehicleDetailsLabel == null) {
        break missingId;
      }

      // id is reassigned before this lookup, so a row that has a label but no value reports
      // vehicle_details_value rather than the label.
      id = R.id.vehicle_details_value;
      TextView vehicleDetailsValue = (TextView) ViewBindings.findChildViewById(view, R.id.vehicle_details_value);
      if (vehicleDetailsValue == null) {
        break missingId;
      }

      return new VehicleDetailsRowBinding(view, vehicleDetailsLabel, vehicleDetailsValue);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VehicleDetailsRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This guard runs before inflation, so a null parent throws with the message "parent" and
    // nothing is added anywhere.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.vehicle_details_row, parent);
    return bind(parent);
  }
}
