/*
 * Links a CardView-rooted alert item to its title text, background image and create-alert button.
 * Callers pass an already inflated view to bind(). bind() looks up the three children by id in
 * that order and builds the binding only if all are found.
 */
package com.valrilor.autolist.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ALButton;
import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBindings;

@Instrumented
public final class MidSrpAlertItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ALButton createAlertButton;

  private MidSrpAlertItemBinding(@NonNull CardView rootView, @NonNull TextView alertTitle,
      @NonNull ImageView backgroundImage, @NonNull ALButton createAlertButton) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
    this.backgroundImage = backgroundImage;
    this.createAlertButton = createAlertButton;
  }

  @NonNull
  public static MidSrpAlertItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.alertTitle;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // This child's id resource is create_alert_button, unlike the field name, so a missing
      // button is reported under that name.
      id = R.id.create_alert_button;
      ALButton createAlertButton = ViewBindings.findChildViewById(rootView, id);
      if (createAlertButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new MidSrpAlertItemBinding((CardView) rootView, alertTitle, backgroundImage,
          createAlertButton);
    }
    // Runs only after a break; getResourceName turns the failing id into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
