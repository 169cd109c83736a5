/*
 * Binds the fragment_network_settings layout, whose ScrollView root holds one required
 * SettingsTile. inflate builds the tree, optionally adds it to a parent and delegates to bind,
 * which fails if that tile is absent.
 */
package com.valrilor.autolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valrilor.autolist.R;
import com.valrilor.autolist.views.SettingsTile;

import unnamed.Checks;
import androidx.viewbinding.ViewBindings;

public final class FragmentNetworkSettingsBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SettingsTile imageLoadingSetting;

  private FragmentNetworkSettingsBinding(@NonNull ScrollView rootView,
      @NonNull SettingsTile imageLoadingSetting) {
    this.rootView = rootView;
    this.imageLoadingSetting = imageLoadingSetting;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the ScrollView root; a true attach flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_network_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With a single lookup, any failure reports image_loading_setting.
      id = R.id.image_loading_setting;
      SettingsTile imageLoadingSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageLoadingSetting == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView.
      return new FragmentNetworkSettingsBinding((ScrollView) rootView, imageLoadingSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
