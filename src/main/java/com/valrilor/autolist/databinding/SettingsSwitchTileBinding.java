/*
 * Binds a row made of a nested tile, bound through SettingsTileBinding, and a SwitchMaterial
 * control, with a LinearLayout root. The child with ID settingsTile is found first and handed to
 * SettingsTileBinding.bind. That child must therefore itself be a RelativeLayout holding titleView
 * and subtitleView. The switch is looked up afterward.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrilor.autolist.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding representing an XML layout file.
 *
 * Contains direct references to all views that have an ID. This binding can
 * be used to access views in a layout without having to call
 * {@link android.view.View#findViewById(int)}.
 */
public final class SettingsSwitchTileBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a binding rather than a view: its getRoot gives the nested RelativeLayout, and its
   * fields give the title and subtitle views.
   */
  @NonNull
  public final SettingsTileBinding settingsTile;

  @NonNull
  public final SwitchMaterial switchControl;

  private SettingsSwitchTileBinding(@NonNull LinearLayout rootView,
      @NonNull SettingsTileBinding settingsTile, @NonNull SwitchMaterial switchControl) {
    this.rootView = rootView;
    this.settingsTile = settingsTile;
    this.switchControl = switchControl;
  }

  @NonNull
  public static SettingsSwitchTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it;
    // otherwise parent only supplies layout params.
    View root = inflater.inflate(R.layout.settings_switch_tile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSwitchTileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.settingsTile;
      View settingsTile = ViewBindings.findChildViewById(rootView, id);
      if (settingsTile == null) {
        break missingId;
      }
      // The nested bind runs before switchControl is checked, so a missing title or subtitle
      // inside the tile is reported by SettingsTileBinding before a missing switch would be.
      SettingsTileBinding binding_settingsTile = SettingsTileBinding.bind(settingsTile);

      id = R.id.switchControl;
      SwitchMaterial switchControl = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switchControl == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new SettingsSwitchTileBinding((LinearLayout) rootView, binding_settingsTile, switchControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
