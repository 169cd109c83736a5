/*
 * Gives typed access to a VIN capture form: two FormTextInputView fields, an info text and a
 * separate tap area view. inflate adds the form's views into the given parent and binds against
 * it, so the binding's root is the parent itself. bind looks the four ids up in a fixed order and,
 * on the first missing one, passes its resource name to Checks.fail.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.FormTextInputView;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class VinCaptureViewBinding {
  private final View rootView;

  @NonNull
  public final FormTextInputView mileageVinInputLayout;

  @NonNull
  public final TextView vinInfo;

  /**
   * Held as a plain View, since bind does no cast for this id and any widget type is accepted.
   */
  @NonNull
  public final View vinInfoTapArea;

  @NonNull
  public final FormTextInputView vinInputLayout;

  private VinCaptureViewBinding(@NonNull View rootView,
      @NonNull FormTextInputView mileageVinInputLayout, @NonNull TextView vinInfo,
      @NonNull View vinInfoTapArea, @NonNull FormTextInputView vinInputLayout) {
    this.rootView = rootView;
    this.mileageVinInputLayout = mileageVinInputLayout;
    this.vinInfo = vinInfo;
    this.vinInfoTapArea = vinInfoTapArea;
    this.vinInputLayout = vinInputLayout;
  }

  @NonNull
  public static VinCaptureViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mileageVinInputLayout;
      // The cast throws ClassCastException if the layout puts a class other than FormTextInputView
      // under this id.
      FormTextInputView mileageVinInputLayout = (FormTextInputView) ViewBindings.findChildViewById(rootView, id);
      if (mileageVinInputLayout == null) {
        break missingId;
      }

      id = R.id.vinInfo;
      TextView vinInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vinInfo == null) {
        break missingId;
      }

      id = R.id.vinInfoTapArea;
      View vinInfoTapArea = ViewBindings.findChildViewById(rootView, id);
      if (vinInfoTapArea == null) {
        break missingId;
      }

      id = R.id.vinInputLayout;
      FormTextInputView vinInputLayout = (FormTextInputView) ViewBindings.findChildViewById(rootView, id);
      if (vinInputLayout == null) {
        break missingId;
      }

      return new VinCaptureViewBinding(rootView, mileageVinInputLayout, vinInfo, vinInfoTapArea,
          vinInputLayout);
    }
    // getResourceName turns the numeric id left by the failed step into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  @NonNull
  public static VinCaptureViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent != null) {
      inflater.inflate(R.layout.vin_capture_view, parent);
      return bind(parent);
    }
    Checks.fail("parent");
    return null;
  }
}
