/*
 * Binds the welcome_survey_location_layout, a LocationEntryView and a submit button that are
 * inflated straight into the caller's parent, so bind works on that parent and getRoot returns it.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.LocationEntryView;

public final class WelcomeSurveyLocationLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LocationEntryView locationEntryWidget;

  @NonNull
  public final Button submitLocationButton;

  private WelcomeSurveyLocationLayoutBinding(@NonNull View rootView,
      @NonNull LocationEntryView locationEntryWidget, @NonNull Button submitLocationButton) {
    this.rootView = rootView;
    this.locationEntryWidget = locationEntryWidget;
    this.submitLocationButton = submitLocationButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeSurveyLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation alone does not stop a null argument, so the check is explicit.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.welcome_survey_location_layout, parent);
    // parent now contains the inflated children, so binding it finds them; if it already held
    // views with the same IDs, those may be found instead.
    return bind(parent);
  }

  @NonNull
  public static WelcomeSurveyLocationLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both lookups must succeed. If one fails, id still holds the ID that was not found, and it
      // is turned into a resource name for the NullPointerException.
      id = R.id.location_entry_widget;
      LocationEntryView locationEntryWidget = ViewBindings.findChildViewById(rootView, id);
      if (locationEntryWidget == null) {
        break missingId;
      }

      id = R.id.submitLocationButton;
      Button submitLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (submitLocationButton == null) {
        break missingId;
      }

      return new WelcomeSurveyLocationLayoutBinding(rootView, locationEntryWidget,
          submitLocationButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
