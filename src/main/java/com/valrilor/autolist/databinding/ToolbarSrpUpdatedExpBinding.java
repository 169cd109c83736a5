/*
 * Binds a toolbar layout whose root is a Toolbar containing a guide-me button and a search button,
 * both MaterialButton. bind looks up the two ids below the root in order and reports the first
 * missing one by resource name through Checks.fail. Once both are found, the root is cast to
 * Toolbar, and getRoot returns it.
 */
package com.valrilor.autolist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.valrilor.autolist.R;
import com.google.android.material.button.MaterialButton;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class ToolbarSrpUpdatedExpBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final MaterialButton guideMeButton;

  @NonNull
  public final MaterialButton searchButton;

  private ToolbarSrpUpdatedExpBinding(@NonNull Toolbar rootView,
      @NonNull MaterialButton guideMeButton, @NonNull MaterialButton searchButton) {
    this.rootView = rootView;
    this.guideMeButton = guideMeButton;
    this.searchButton = searchButton;
  }

  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSrpUpdatedExpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guideMeButton;
      MaterialButton guideMeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (guideMeButton == null) {
        break missingId;
      }

      id = R.id.searchButton;
      MaterialButton searchButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // The root cast happens only after both buttons are found, so a root of another type throws
      // ClassCastException instead of reaching Checks.fail.
      return new ToolbarSrpUpdatedExpBinding((Toolbar) rootView, guideMeButton, searchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
