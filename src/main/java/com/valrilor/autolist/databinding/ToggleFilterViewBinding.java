/*
 * Inflates a toggle filter row into a given parent and exposes its switch and its label. inflate
 * attaches the layout's views to parent and then calls bind on parent, so the switch and text are
 * looked up as descendants of that parent. bind can also be used alone on any view that already
 * contains both ids.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class ToggleFilterViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SwitchMaterial toggle;

  @NonNull
  public final TextView toggleText;

  private ToggleFilterViewBinding(@NonNull View rootView, @NonNull SwitchMaterial toggle,
      @NonNull TextView toggleText) {
    this.rootView = rootView;
    this.toggle = toggle;
    this.toggleText = toggleText;
  }

  @NonNull
  public static ToggleFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      Checks.fail("parent");
      return null;
    }
    // Order matters here: the views must be attached before bind runs, since bind only searches
    // what is already under parent.
    inflater.inflate(R.layout.toggle_filter_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ToggleFilterViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast assumes the view under R.id.toggle is a SwitchMaterial; a view of another type
      // there throws ClassCastException instead of being reported as missing.
      id = R.id.toggle;
      SwitchMaterial toggle = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.toggleText;
      TextView toggleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toggleText == null) {
        break missingId;
      }

      return new ToggleFilterViewBinding(rootView, toggle, toggleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
