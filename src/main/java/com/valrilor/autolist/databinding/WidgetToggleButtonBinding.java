/*
 * Binds a two-option toggle made of a left text, a right text and a divider view. inflate attaches
 * the toggle layout to a parent and binds against that parent. bind checks the divider, then the
 * left text, then the right text, and a missing id sends its resource name to Checks.fail.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class WidgetToggleButtonBinding {
  private final View rootView;

  @NonNull
  public final View toggleButtonDivider;

  @NonNull
  public final TextView toggleButtonLeft;

  @NonNull
  public final TextView toggleButtonRight;

  private WidgetToggleButtonBinding(@NonNull View rootView, @NonNull View toggleButtonDivider,
      @NonNull TextView toggleButtonLeft, @NonNull TextView toggleButtonRight) {
    this.rootView = rootView;
    this.toggleButtonDivider = toggleButtonDivider;
    this.toggleButtonLeft = toggleButtonLeft;
    this.toggleButtonRight = toggleButtonRight;
  }

  @NonNull
  public static WidgetToggleButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toggleButtonDivider;
      // Kept as a plain View, since bind casts nothing for this id.
      View toggleButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonDivider == null) {
        break missingId;
      }

      id = R.id.toggleButtonLeft;
      TextView toggleButtonLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonLeft == null) {
        break missingId;
      }

      id = R.id.toggleButtonRight;
      TextView toggleButtonRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonRight == null) {
        break missingId;
      }

      return new WidgetToggleButtonBinding(rootView, toggleButtonDivider, toggleButtonLeft,
          toggleButtonRight);
    }
    // Runs only when a break left the labeled block; with the divider and left text found but the
    // right one absent, the message names toggleButtonRight.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }

  @NonNull
  public static WidgetToggleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent != null) {
      inflater.inflate(R.layout.widget_toggle_button, parent);
      return bind(parent);
    }
    // Reached when parent is null; the parameter name is the failure message, and null is returned
    // if Checks.fail comes back.
    Checks.fail("parent");
    return null;
  }
}
