/*
 * Collects five required child views of an already inflated root into one binding: an edit button,
 * an image, a text view, its wrapper and a message text. bind checks each child in turn and builds
 * the binding only when all five are found; otherwise it throws a NullPointerException naming the
 * first missing id. getRoot returns the same view that bind was given.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrilor.autolist.R;

import androidx.viewbinding.ViewBinding;

public final class SsrpNoResultsBinding implements ViewBinding {
  public final View rootView;

  public final Button editAlertButton;

  public final ImageView endOfResultsImage;

  public final TextView endOfVehiclesTextView;

  public final LinearLayout endOfVehiclesWrapper;

  public final TextView smartAlertNoResultsMessage;

  public SsrpNoResultsBinding(View rootView, Button editAlertButton,
      ImageView endOfResultsImage, TextView endOfVehiclesTextView,
      LinearLayout endOfVehiclesWrapper, TextView smartAlertNoResultsMessage) {
    this.rootView = rootView;
    this.editAlertButton = editAlertButton;
    this.endOfResultsImage = endOfResultsImage;
    this.endOfVehiclesTextView = endOfVehiclesTextView;
    this.endOfVehiclesWrapper = endOfVehiclesWrapper;
    this.smartAlertNoResultsMessage = smartAlertNoResultsMessage;
  }

  /**
   * The checks run in field order, so if both the image and the wrapper are missing, only the
   * image's id is reported.
   */
  public static SsrpNoResultsBinding bind(View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.edit_alert_button;
      Button editAlertButton = rootView.findViewById(id);
      if (editAlertButton == null) {
        break missingId;
      }

      id = R.id.end_of_results_image;
      ImageView endOfResultsImage = rootView.findViewById(id);
      if (endOfResultsImage == null) {
        break missingId;
      }

      id = R.id.end_of_vehicles_text_view;
      TextView endOfVehiclesTextView = rootView.findViewById(id);
      if (endOfVehiclesTextView == null) {
        break missingId;
      }

      id = R.id.end_of_vehicles_wrapper;
      LinearLayout endOfVehiclesWrapper = rootView.findViewById(id);
      if (endOfVehiclesWrapper == null) {
        break missingId;
      }

      id = R.id.smart_alert_no_results_message;
      TextView smartAlertNoResultsMessage = rootView.findViewById(id);
      if (smartAlertNoResultsMessage == null) {
        break missingId;
      }

      // The root is stored as a plain View with no cast, so unlike the layout-typed bindings any
      // root view type is accepted here.
      return new SsrpNoResultsBinding(rootView, editAlertButton, endOfResultsImage,
          endOfVehiclesTextView, endOfVehiclesWrapper, smartAlertNoResultsMessage);
    }
    // getResourceName turns the failing numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
