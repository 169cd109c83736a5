/*
 * Binds the setting_toggle_button_tile layout, whose root is a LinearLayout holding an included
 * settings tile and a ToggleButtonView. inflate creates the tree and delegates to bind. bind finds
 * both children and wraps the included tile in its own SettingsTileBinding. It builds the instance
 * only when both lookups succeed; otherwise it throws, naming the first missing id.
 */
package com.valrilor.autolist.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.ToggleButtonView;

public final class SettingToggleButtonTileBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included tile, so its inner views are reached through settingsTile
   * instead of appearing as fields here.
   */
  @NonNull
  public final SettingsTileBinding settingsTile;

  @NonNull
  public final ToggleButtonView toggleButtonView;

  private SettingToggleButtonTileBinding(@NonNull LinearLayout rootView,
      @NonNull SettingsTileBinding settingsTile, @NonNull ToggleButtonView toggleButtonView) {
    this.rootView = rootView;
    this.settingsTile = settingsTile;
    this.toggleButtonView = toggleButtonView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingToggleButtonTileBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // As in other bindings, inflates unattached and adds manually so bind gets the LinearLayout
    // root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.setting_toggle_button_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingToggleButtonTileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.settings_tile;
      View settingsTile = ViewBindings.findChildViewById(rootView, id);
      if (settingsTile == null) {
        break missingId;
      }
      // Built before the toggle is looked up, so any exception raised by SettingsTileBinding.bind
      // escapes before the toggle check runs.
      SettingsTileBinding binding_settingsTile = SettingsTileBinding.bind(settingsTile);

      id = R.id.toggleButtonView;
      // Here the id resolves to the custom ToggleButtonView, so the view in this layout must be of
      // that class or the cast fails.
      ToggleButtonView toggleButtonView = (ToggleButtonView) ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonView == null) {
        break missingId;
      }

      return new SettingToggleButtonTileBinding((LinearLayout) rootView, binding_settingsTile,
          toggleButtonView);
    }
    // id names whichever lookup failed: settings_tile if the tile is absent, otherwise
    // toggleButtonView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
