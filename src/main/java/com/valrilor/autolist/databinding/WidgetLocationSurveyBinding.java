/*
 * Binds a location search widget: a border, an error text, a search button image, a search text
 * and a small progress bar. inflate adds the widget's views to the given parent and binds against
 * that parent, so getRoot returns the parent rather than a separately inflated view. bind looks up
 * the five ids in a fixed order and reports the first missing one by resource name through
 * Checks.fail.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class WidgetLocationSurveyBinding {
  private final View rootView;

  @NonNull
  public final View border;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView searchLocationButton;

  @NonNull
  public final TextView searchLocationText;

  @NonNull
  public final ProgressBar smallProgressBar;

  private WidgetLocationSurveyBinding(@NonNull View rootView, @NonNull View border,
      @NonNull TextView errorText, @NonNull ImageView searchLocationButton,
      @NonNull TextView searchLocationText, @NonNull ProgressBar smallProgressBar) {
    this.rootView = rootView;
    this.border = border;
    this.errorText = errorText;
    this.searchLocationButton = searchLocationButton;
    this.searchLocationText = searchLocationText;
    this.smallProgressBar = smallProgressBar;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLocationSurveyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.border;
      // No cast, so border may be any View type; only its presence is checked.
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.search_location_button;
      ImageView searchLocationButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchLocationButton == null) {
        break missingId;
      }

      id = R.id.search_location_text;
      TextView searchLocationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchLocationText == null) {
        break missingId;
      }

      id = R.id.smallProgressBar;
      ProgressBar smallProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (smallProgressBar == null) {
        break missingId;
      }

      return new WidgetLocationSurveyBinding(rootView, border, errorText, searchLocationButton,
          searchLocationText, smallProgressBar);
    }
    // id still holds the value from the step that broke out, for example search_location_text when
    // the first three lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  @NonNull
  public static WidgetLocationSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent != null) {
      // Attaches the inflated children to parent; the return value of inflate is not used because
      // bind searches parent directly.
      inflater.inflate(R.layout.widget_location_survey, parent);
      return bind(parent);
    }
    Checks.fail("parent");
    return null;
  }
}
