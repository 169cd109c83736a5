/*
 * Binds the vehicle contact layout's call, click-off and email MaterialButtons. inflate adds the
 * layout's views into a given parent and then binds that parent, so the binding is built on the
 * parent itself. bind can also be called directly on any view that already contains these buttons.
 * A missing button stops bind with a NullPointerException naming the first absent id.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class VehicleContactViewBinding {
  /**
   * Typed as a plain View, so bind accepts any root without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton vehicleCallLink;

  @NonNull
  public final MaterialButton vehicleClickOffLink;

  @NonNull
  public final MaterialButton vehicleEmailLink;

  private VehicleContactViewBinding(@NonNull View rootView, @NonNull MaterialButton vehicleCallLink,
      @NonNull MaterialButton vehicleClickOffLink, @NonNull MaterialButton vehicleEmailLink) {
    this.rootView = rootView;
    this.vehicleCallLink = vehicleCallLink;
    this.vehicleClickOffLink = vehicleClickOffLink;
    this.vehicleEmailLink = vehicleEmailLink;
  }

  @NonNull
  public static VehicleContactViewBinding bind(@NonNull View view) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.vehicle_call_link;
      MaterialButton vehicleCallLink = (MaterialButton) ViewBindings.findChildViewById(view, R.id.vehicle_call_link);
      if (vehicleCallLink == null) {
        break missingId;
      }

      // If vehicle_click_off_link is absent, the break leaves id equal to
      // R.id.vehicle_click_off_link, and the message names that id even though vehicle_call_link
      // was found.
      id = R.id.vehicle_click_off_link;
      MaterialButton vehicleClickOffLink = (MaterialButton) ViewBindings.findChildViewById(view, R.id.vehicle_click_off_link);
      if (vehicleClickOffLink == null) {
        break missingId;
      }

      id = R.id.vehicle_email_link;
      MaterialButton vehicleEmailLink = (MaterialButton) ViewBindings.findChildViewById(view, R.id.vehicle_email_link);
      if (vehicleEmailLink == null) {
        break missingId;
      }

      return new VehicleContactViewBinding(view, vehicleCallLink, vehicleClickOffLink,
          vehicleEmailLink);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VehicleContactViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check is needed despite @NonNull, because that annotation is not enforced at run
    // time; a null parent fails here with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value of inflate is ignored; bind searches parent for the buttons, so they must
    // end up under parent after this call.
    inflater.inflate(R.layout.vehicle_contact_view, parent);
    return bind(parent);
  }
}
