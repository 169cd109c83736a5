/*
 * Binds the vehicle-features layout: a color dropdown and its selector, a RecyclerView for
 * features and a submit button. inflate places the layout in a given parent and binds from that
 * parent. bind looks up the four views in order and either returns them all or throws a
 * NullPointerException naming the first missing ID.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class ViewImcoVehicleFeaturesBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputLayout colorDropdown;

  @NonNull
  public final MaterialAutoCompleteTextView colorSelector;

  @NonNull
  public final RecyclerView featuresView;

  @NonNull
  public final ALButton submitFeaturesButton;

  /**
   * Stores views that bind has already checked. The constructor itself validates nothing, which is
   * why it stays private behind bind.
   */
  private ViewImcoVehicleFeaturesBinding(@NonNull View rootView,
      @NonNull TextInputLayout colorDropdown,
      @NonNull MaterialAutoCompleteTextView colorSelector, @NonNull RecyclerView featuresView,
      @NonNull ALButton submitFeaturesButton) {
    this.rootView = rootView;
    this.colorDropdown = colorDropdown;
    this.colorSelector = colorSelector;
    this.featuresView = featuresView;
    this.submitFeaturesButton = submitFeaturesButton;
  }

  @NonNull
  public static ViewImcoVehicleFeaturesBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup, control jumps past the return to the two lines after the block. If
    // colorSelector is absent, say, featuresView and submitFeaturesButton are not searched and the
    // error names colorSelector.
    missingId: {
      id = R.id.colorDropdown;
      TextInputLayout colorDropdown = ViewBindings.findChildViewById(rootView, id);
      if (colorDropdown == null) {
        break missingId;
      }

      id = R.id.colorSelector;
      MaterialAutoCompleteTextView colorSelector = ViewBindings.findChildViewById(rootView, id);
      if (colorSelector == null) {
        break missingId;
      }

      id = R.id.featuresView;
      RecyclerView featuresView = ViewBindings.findChildViewById(rootView, id);
      if (featuresView == null) {
        break missingId;
      }

      id = R.id.submitFeaturesButton;
      ALButton submitFeaturesButton = ViewBindings.findChildViewById(rootView, id);
      if (submitFeaturesButton == null) {
        break missingId;
      }

      return new ViewImcoVehicleFeaturesBinding(rootView, colorDropdown, colorSelector, featuresView,
          submitFeaturesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewImcoVehicleFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, with the parameter name as the message, since the
    // layout would have nowhere to attach and there would be no root to bind from.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_imco_vehicle_features, parent);
    return bind(parent);
  }
}
